package com.prinonix.supervr.model.database.cache;

import android.arch.b.a.f;
import android.arch.b.b.b_2;
import android.arch.b.b.e;
import android.arch.b.b.h;
import android.arch.b.b.i;
import android.database.Cursor;

import com.prinonix.supervr.model.entity.Content;
import com.prinonix.supervr.model.database.converter.Converters;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ElementDaoImpl implements ElementDao {
    private final e db;

    private final b_2<Content> insertionAdapter;

    private final i deleteStatement;

    public ElementDaoImpl(e database) {
        this.db = database;
        this.insertionAdapter = new b_2<Content>(database) {
            @Override
            public String a() {
                // An id of 0 becomes NULL through nullif. A conflicting row is replaced.
                // Parameters 1 to 7 follow this column list.
                return "INSERT OR REPLACE INTO `elements`(`id`,`title`,`image`,`type`,`url`,`desc`,`images`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void a(f supportSQLiteStatement, Content config) {
                supportSQLiteStatement.a(1, config.getId());
                if (config.getTitle() == null) {
                    supportSQLiteStatement.a(2);
                } else {
                    supportSQLiteStatement.a(2, config.getTitle());
                }
                if (config.getImage() == null) {
                    supportSQLiteStatement.a(3);
                } else {
                    supportSQLiteStatement.a(3, config.getImage());
                }
                if (config.getType() == null) {
                    supportSQLiteStatement.a(4);
                } else {
                    supportSQLiteStatement.a(4, config.getType());
                }
                // The download URL is stored in the url column, and the description in desc.
                if (config.getDownloadUrl() == null) {
                    supportSQLiteStatement.a(5);
                } else {
                    supportSQLiteStatement.a(5, config.getDownloadUrl());
                }
                if (config.getDescription() == null) {
                    supportSQLiteStatement.a(6);
                } else {
                    supportSQLiteStatement.a(6, config.getDescription());
                }
                // The preview URL list is stored as one JSON string in the images column. A null
                // result is bound as SQL NULL.
                final String json = Converters.toJson(config.getPreviewUrls());
                if (json == null) {
                    supportSQLiteStatement.a(7);
                } else {
                    supportSQLiteStatement.a(7, json);
                }
            }
        };
        this.deleteStatement = new i(database) {
            @Override
            public String a() {
                return "delete from elements";
            }
        };
    }

    @Override
    public List<Content> getElements() {
        h sqlQuery = h.a("select * from elements", 0);
        Cursor query = this.db.a(sqlQuery);
        try {
            int idColumn = query.getColumnIndexOrThrow("id");
            int titleColumn = query.getColumnIndexOrThrow("title");
            int imageColumn = query.getColumnIndexOrThrow("image");
            int typeColumn = query.getColumnIndexOrThrow("type");
            int urlColumn = query.getColumnIndexOrThrow("url");
            int descColumn = query.getColumnIndexOrThrow("desc");
            // desc and images are looked up by name like the other columns, so the table's column
            // order does not matter.
            int imagesColumn = query.getColumnIndexOrThrow("images");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                Content config = new Content();
                config.setId(query.getInt(idColumn));
                config.setTitle(query.getString(titleColumn));
                config.setImage(query.getString(imageColumn));
                config.setType(query.getString(typeColumn));
                config.setDownloadUrl(query.getString(urlColumn));
                config.setDescription(query.getString(descColumn));
                // images is read back through fromJson, the inverse of the toJson used on insert.
                config.setPreviewUrls(Converters.fromJson(query.getString(imagesColumn)));
                arrayList.add(config);
            }
            return arrayList;
        } finally {
            query.close();
            sqlQuery.b();
        }
    }

    @Override
    public void insertElements(List<Content> list) {
        // The call after the insert is reached only if every element went in. The finally call
        // runs whether or not it fails.
        this.db.f();
        try {
            this.insertionAdapter.a(list);
            this.db.h();
        } finally {
            this.db.g();
        }
    }

    @Override
    public void deleteElements() {
        // The statement is taken before the try and returned in finally, even when the delete
        // throws.
        f statement = this.deleteStatement.c();
        this.db.f();
        try {
            statement.a();
            this.db.h();
        } finally {
            this.db.g();
            this.deleteStatement.a(statement);
        }
    }

    @Override
    public int countElements() {
        int i = 0;
        h sqlQuery = h.a("select COUNT(*) from elements", 0);
        Cursor query = this.db.a(sqlQuery);
        try {
            // moveToFirst is false if no row comes back, so i stays 0.
            if (query.moveToFirst()) {
                i = query.getInt(0);
            }
            return i;
        } finally {
            query.close();
            sqlQuery.b();
        }
    }
}
