/*
 * Concrete Room database for the apps and elements tables at schema version 2. createOpenHelper
 * builds a RoomOpenHelper delegate that creates, drops and validates the tables, then hands it as
 * the callback to the configured SQLite helper factory. The open callback stores the live database
 * and starts the invalidation tracker that watches both tables. The two DAO getters each build
 * their DAO once, lazily, against this database.
 */
package com.prinonix.supervr.model.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.prinonix.supervr.model.database.cache.AppDao;
import com.prinonix.supervr.model.database.cache.AppDaoImpl;
import com.prinonix.supervr.model.database.cache.ElementDao;
import com.prinonix.supervr.model.database.cache.ElementDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class MapsDataBase_Impl extends MapsDataBase {
  /**
   * Volatile so that the unlocked null check in appDao() sees a fully built instance published by
   * another thread.
   */
  private volatile AppDao _appDao;

  private volatile ElementDao _elementDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Version 2 is the schema version; opening a file at another version goes through migration,
    // which ContentDaoImpl's builder turns into a destructive rebuild.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both data tables are dropped so that a rebuild starts empty; room_master_table is kept
        // and createAllTables overwrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `apps`");
        _db.execSQL("DROP TABLE IF EXISTS `elements`");
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps existing tables. Names, types, nullability and key position must
        // match the checks in validateMigration() exactly, or opening throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `icon` TEXT, `store_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `elements` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `image` TEXT, `type` TEXT, `url` TEXT, `desc` TEXT, `images` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps a single row that REPLACE overwrites, and the hash equals the
        // identity hash passed to RoomOpenHelper below, which Room compares on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1472ecfd50fc9ebf7c6a2bd447004b52\")");
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database first, so the tracker and the callbacks that follow work
        // against it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        // Registered callbacks run in order, after the tracker is ready; a null list means there
        // are none to run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after createAllTables, so these callbacks
        // already see the tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape of apps: id is the only non-null column and sits at primary key position
        // 1, while the other columns are nullable TEXT outside the key, with no foreign keys or
        // indices.
        final HashMap<String, TableInfo.Column> _columnsApps = new HashMap<String, TableInfo.Column>(4);
        _columnsApps.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsApps.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsApps.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsApps.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApps = new TableInfo("apps", _columnsApps, _foreignKeysApps, _indicesApps);
        final TableInfo _existingApps = TableInfo.read(_db, "apps");
        // Any difference, such as a missing column or changed nullability, stops the open and puts
        // both table descriptions in the message.
        if (! _infoApps.equals(_existingApps)) {
          throw new IllegalStateException("Migration didn't properly handle apps(com.prinonix.supervr.model.entity.App).\n"
                  + " Expected:\n" + _infoApps + "\n"
                  + " Found:\n" + _existingApps);
        }
        // The same check for elements, which has seven columns.
        final HashMap<String, TableInfo.Column> _columnsElements = new HashMap<String, TableInfo.Column>(7);
        _columnsElements.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsElements.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsElements.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsElements.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsElements.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsElements.put("desc", new TableInfo.Column("desc", "TEXT", false, 0));
        _columnsElements.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysElements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesElements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoElements = new TableInfo("elements", _columnsElements, _foreignKeysElements, _indicesElements);
        final TableInfo _existingElements = TableInfo.read(_db, "elements");
        if (! _infoElements.equals(_existingElements)) {
          throw new IllegalStateException("Migration didn't properly handle elements(com.prinonix.supervr.model.entity.Element).\n"
                  + " Expected:\n" + _infoElements + "\n"
                  + " Found:\n" + _existingElements);
        }
      }
    }, "1472ecfd50fc9ebf7c6a2bd447004b52", "dbcf6501f109b8e18776c2f1977e4297");
    // The helper gets Room's configured name, and _openHelper receives the open, create and
    // upgrade callbacks.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openHelper)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // The writable database is opened before the transaction starts. The transaction makes both
    // deletes apply together or not at all, and endTransaction in finally rolls back if either
    // delete fails.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `apps`");
      _db.execSQL("DELETE FROM `elements`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both table names are registered, so a write to either table notifies the observers of that
    // table.
    return new InvalidationTracker(this, "apps","elements");
  }

  @Override
  public AppDao appDao() {
    // Double-checked locking: once the DAO is set, the fast path skips the lock, and the second
    // check inside the lock stops two threads from each building a DAO.
    if (_appDao != null) {
      return _appDao;
    } else {
      synchronized(this) {
        if(_appDao == null) {
          _appDao = new AppDaoImpl(this);
        }
        return _appDao;
      }
    }
  }

  @Override
  public ElementDao elementDao() {
    // The same lazy, once-only construction as appDao().
    if (_elementDao != null) {
      return _elementDao;
    } else {
      synchronized(this) {
        if(_elementDao == null) {
          _elementDao = new ElementDaoImpl(this);
        }
        return _elementDao;
      }
    }
  }
}
