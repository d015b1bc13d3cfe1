/*
 * Storage contract for two cached lists, apps and content elements, plus a check for whether any
 * cached content exists.
 */
package com.prinonix.supervr.model.database;

import com.prinonix.supervr.model.entity.Content;
import com.prinonix.supervr.model.entity.MoreApp;

import java.util.List;

public interface ContentDao {

    void insertApps(List<MoreApp> apps);

    boolean hasData();

    List<MoreApp> getApps();

    void insertElements(List<Content> elements);

    List<Content> getElements();
}
