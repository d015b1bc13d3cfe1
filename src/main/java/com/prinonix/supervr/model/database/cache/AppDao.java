/*
 * Contract for the cached MoreApp list: read all rows, insert a batch, and clear the table.
 */
package com.prinonix.supervr.model.database.cache;

import com.prinonix.supervr.model.entity.MoreApp;

import java.util.List;

public interface AppDao {

    List<MoreApp> getApps();

    void insertApps(List<MoreApp> apps);

    void deleteApps();
}
