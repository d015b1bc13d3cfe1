/*
 * Hand-written Room access for the elements table, which stores Content objects. The list of
 * preview URLs is kept as one JSON text column through Converters, written on insert and parsed
 * back on read. The insert adapter and the delete statement are prepared once and reused.
 * getElements rebuilds each Content row by row, and countElements asks SQLite for the total
 * without loading any rows. Inserts and deletes each run in their own transaction.
 */
package com.prinonix.supervr.model.database.cache;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.prinonix.supervr.model.entity.Content;
import com.prinonix.supervr.model.database.converter.Converters;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ElementDaoImpl implements ElementDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<Content> insertionAdapter;

    private final SharedSQLiteStatement deleteStatement;

    public ElementDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<Content>(database) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL through nullif, so SQLite assigns the key. OR REPLACE
                // lets a conflicting row, such as one with an existing key, overwrite the stored
                // one.
                return "INSERT OR REPLACE INTO `elements`(`id`,`title`,`image`,`type`,`url`,`desc`,`images`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Content config) {
                // Bind indexes start at 1 and follow the column order of the INSERT above. The id
                // is always bound, and nullif decides whether it is stored.
                supportSQLiteStatement.bindLong(1, config.getId());
                // Each nullable string is bound with bindNull when absent, because bindString does
                // not accept null.
                if (config.getTitle() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, config.getTitle());
                }
                if (config.getImage() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, config.getImage());
                }
                if (config.getType() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, config.getType());
                }
                if (config.getDownloadUrl() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, config.getDownloadUrl());
                }
                if (config.getDescription() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, config.getDescription());
                }
                // The preview URL list is stored as one JSON string. Whatever toJson returns is
                // bound as-is, and a null result is stored as NULL.
                final String json = Converters.toJson(config.getPreviewUrls());
                if (json == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, json);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from elements";
            }
        };
    }

    @Override
    public List<Content> getElements() {
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("select * from elements", 0);
        Cursor query = this.db.query(sqlQuery);
        try {
            // Column indexes are resolved by name once, before the loop; a missing column throws
            // at once.
            int idColumn = query.getColumnIndexOrThrow("id");
            int titleColumn = query.getColumnIndexOrThrow("title");
            int imageColumn = query.getColumnIndexOrThrow("image");
            int typeColumn = query.getColumnIndexOrThrow("type");
            int urlColumn = query.getColumnIndexOrThrow("url");
            int descColumn = query.getColumnIndexOrThrow("desc");
            int imagesColumn = query.getColumnIndexOrThrow("images");
            // Sized to the row count. With no rows the result is an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                Content config = new Content();
                config.setId(query.getInt(idColumn));
                config.setTitle(query.getString(titleColumn));
                config.setImage(query.getString(imageColumn));
                config.setType(query.getString(typeColumn));
                config.setDownloadUrl(query.getString(urlColumn));
                config.setDescription(query.getString(descColumn));
                // The JSON text is parsed back into the list with Converters.fromJson, the reverse
                // of the toJson call used when binding.
                config.setPreviewUrls(Converters.fromJson(query.getString(imagesColumn)));
                arrayList.add(config);
            }
            return arrayList;
        } finally {
            // Closes the cursor and returns the pooled query even when building a row throws.
            query.close();
            sqlQuery.release();
        }
    }

    @Override
    public void insertElements(List<Content> list) {
        // One transaction covers the whole list. If any row fails, success is never marked, and
        // endTransaction rolls back every row of the batch.
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteElements() {
        // The shared statement is released only after the transaction has ended, which makes it
        // free for the next call.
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

    @Override
    public int countElements() {
        // Stays 0 if the cursor has no first row.
        int i = 0;
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("select COUNT(*) from elements", 0);
        Cursor query = this.db.query(sqlQuery);
        try {
            // COUNT(*) yields a single row whose column 0 holds the total, e.g. 12 for twelve
            // stored elements.
            if (query.moveToFirst()) {
                i = query.getInt(0);
            }
            return i;
        } finally {
            query.close();
            sqlQuery.release();
        }
    }
}
