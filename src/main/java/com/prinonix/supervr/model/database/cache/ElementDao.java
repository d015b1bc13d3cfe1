/*
 * Contract for the cached Content elements: read all, insert a batch, clear, and count rows.
 */
package com.prinonix.supervr.model.database.cache;

import com.prinonix.supervr.model.entity.Content;

import java.util.List;

public interface ElementDao {

    List<Content> getElements();

    void insertElements(List<Content> elements);

    void deleteElements();

    int countElements();
}
