package com.prinonix.supervr.model.database.cache;

import android.arch.b.a.f;
import android.arch.b.b.b_2;
import android.arch.b.b.e;
import android.arch.b.b.h;
import android.arch.b.b.i;
import android.database.Cursor;

import com.prinonix.supervr.model.entity.MoreApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Columns are looked up by name, so the order of columns in the table does not matter here.
 */
@SuppressWarnings("unchecked")
public class AppDaoImpl implements AppDao {
    private final e db;

    private final b_2<MoreApp> insertionAdapter;

    private final i deleteStatement;

    public AppDaoImpl(e database) {
        this.db = database;
        this.insertionAdapter = new b_2<MoreApp>(database) {
            @Override
            public String a() {
                // nullif stores an id of 0 as NULL. INSERT OR REPLACE overwrites any row that
                // conflicts on a unique column instead of failing.
                return "INSERT OR REPLACE INTO `apps`(`id`,`title`,`icon`,`store_id`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void a(f supportSQLiteStatement, MoreApp apps) {
                // Parameter indexes 1 to 4 must follow the column list in the INSERT string.
                supportSQLiteStatement.a(1, apps.getId());
                // A null title takes the one-argument branch, so the column keeps null and not the
                // text "null". The same holds for icon and market id.
                if (apps.getTitle() == null) {
                    supportSQLiteStatement.a(2);
                } else {
                    supportSQLiteStatement.a(2, apps.getTitle());
                }
                if (apps.getIcon() == null) {
                    supportSQLiteStatement.a(3);
                } else {
                    supportSQLiteStatement.a(3, apps.getIcon());
                }
                // The market id is stored in the store_id column.
                if (apps.getMarketId() == null) {
                    supportSQLiteStatement.a(4);
                } else {
                    supportSQLiteStatement.a(4, apps.getMarketId());
                }
            }
        };
        this.deleteStatement = new i(database) {
            @Override
            public String a() {
                return "delete from apps";
            }
        };
    }

    @Override
    public List<MoreApp> getApps() {
        h sqlQuery = h.a("select * from apps", 0);
        Cursor query = this.db.a(sqlQuery);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing. This
            // happens before any row is read.
            int idColumn = query.getColumnIndexOrThrow("id");
            int titleColumn = query.getColumnIndexOrThrow("title");
            int iconColumn = query.getColumnIndexOrThrow("icon");
            int storeIdColumn = query.getColumnIndexOrThrow("store_id");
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
            // Cleanup sits in finally so it runs even when a column lookup or a read throws.
            query.close();
            sqlQuery.b();
        }
    }

    @Override
    public void insertApps(List<MoreApp> list) {
        // The call after the insert runs only if every row was inserted. The finally call runs
        // either way.
        this.db.f();
        try {
            this.insertionAdapter.a(list);
            this.db.h();
        } finally {
            this.db.g();
        }
    }

    @Override
    public void deleteApps() {
        // The statement is obtained before the try and handed back in finally, even if execution
        // fails.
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
}
