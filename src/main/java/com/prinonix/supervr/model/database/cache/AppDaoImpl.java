/*
 * Hand-written Room access for the apps table. The insert adapter and the delete statement are
 * built once in the constructor and reused on every call. Reads rebuild MoreApp objects from a
 * cursor column by column. Both writes run inside a database transaction, so an insert batch that
 * fails partway leaves the table unchanged.
 */
package com.prinonix.supervr.model.database.cache;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.prinonix.supervr.model.entity.MoreApp;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class AppDaoImpl implements AppDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<MoreApp> insertionAdapter;

    private final SharedSQLiteStatement deleteStatement;

    public AppDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<MoreApp>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite can assign a key instead of storing
                // 0. OR REPLACE makes a row that breaks a uniqueness constraint, such as a
                // repeated key, overwrite the stored row rather than fail.
                return "INSERT OR REPLACE INTO `apps`(`id`,`title`,`icon`,`store_id`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, MoreApp apps) {
                supportSQLiteStatement.bindLong(1, apps.getId());
                // Null fields are bound with bindNull, because bindString does not accept null.
                if (apps.getTitle() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, apps.getTitle());
                }
                if (apps.getIcon() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, apps.getIcon());
                }
                if (apps.getMarketId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, apps.getMarketId());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from apps";
            }
        };
    }

    @Override
    public List<MoreApp> getApps() {
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("select * from apps", 0);
        Cursor query = this.db.query(sqlQuery);
        try {
            // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow
            // fails at once if a column is missing.
            int idColumn = query.getColumnIndexOrThrow("id");
            int titleColumn = query.getColumnIndexOrThrow("title");
            int iconColumn = query.getColumnIndexOrThrow("icon");
            int storeIdColumn = query.getColumnIndexOrThrow("store_id");
            // Sized to the row count. An empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                MoreApp apps = new MoreApp();
                apps.setId(query.getInt(idColumn));
                apps.setTitle(query.getString(titleColumn));
                apps.setIcon(query.getString(iconColumn));
                apps.setMarketId(query.getString(storeIdColumn));
                arrayList.add(apps);
            }
            return arrayList;
        } finally {
            // Runs on both success and exception, closing the cursor and returning the pooled
            // query.
            query.close();
            sqlQuery.release();
        }
    }

    @Override
    public void insertApps(List<MoreApp> list) {
        // The whole list shares one transaction. If any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of the batch.
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteApps() {
        // The shared statement is acquired for each call and released in finally, after the
        // transaction ends, so the next delete can reuse it.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteStatement.release(statement);
        }
    }
}
