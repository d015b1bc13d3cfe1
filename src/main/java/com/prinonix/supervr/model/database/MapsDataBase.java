/*
 * Room database exposing the two table DAOs; MapsDataBase_Impl supplies the schema, the table
 * checks and the lazily built DAO instances.
 */
package com.prinonix.supervr.model.database;

import android.arch.persistence.room.RoomDatabase;

import com.prinonix.supervr.model.database.cache.AppDao;
import com.prinonix.supervr.model.database.cache.ElementDao;

public abstract class MapsDataBase extends RoomDatabase {
    public abstract AppDao appDao();
    public abstract ElementDao elementDao();
}
