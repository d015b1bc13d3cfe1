/*
 * Room-backed ContentDao: the constructor opens the database and keeps its two DAOs, and every
 * call delegates to one of them. The insert methods delete a table's rows before inserting, so
 * each call replaces the whole table.
 */
package com.prinonix.supervr.model.database;

import android.arch.persistence.room.Room;
import android.content.Context;

import com.prinonix.supervr.model.entity.Content;
import com.prinonix.supervr.model.entity.MoreApp;
import com.prinonix.supervr.model.database.cache.AppDao;
import com.prinonix.supervr.model.database.cache.ElementDao;

import java.util.List;

public class ContentDaoImpl implements ContentDao {

    private AppDao appDao;
    private ElementDao elementDao;

    ContentDaoImpl(Context context, String dbName) {

        // No migrations are supplied, so a version change drops and recreates the tables and loses
        // the cached rows instead of failing to open.
        MapsDataBase database = Room.databaseBuilder(context, MapsDataBase.class, dbName).fallbackToDestructiveMigration().build();
        appDao = database.appDao();
        elementDao = database.elementDao();
    }

    @Override
    public void insertApps(List<MoreApp> apps) {
        appDao.deleteApps();
        appDao.insertApps(apps);
    }

    @Override
    public boolean hasData() {
        // Only the elements table is counted, so cached apps alone still report no data.
        return elementDao.countElements() > 0;
    }

    @Override
    public List<MoreApp> getApps() {
        return appDao.getApps();
    }

    @Override
    public void insertElements(List<Content> elements) {
        elementDao.deleteElements();
        elementDao.insertElements(elements);
    }

    @Override
    public List<Content> getElements() {
        return elementDao.getElements();
    }

}
