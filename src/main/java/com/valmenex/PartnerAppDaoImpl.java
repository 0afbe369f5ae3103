package com.valmenex;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmenex.database.AppDatabase;
import com.valmenex.database.PartnerApps;

import java.util.ArrayList;

/**
 * Reads and writes the PartnerApps table through Room. The deletion adapter and two prepared
 * statements are built and then dropped, so only the insert, update and delete-all paths are kept
 * on this instance.
 */
public final class PartnerAppDaoImpl {
    public final AppDatabase __db;
    public final PartnerAppsInsertionAdapter __insertionAdapterOfPartnerApps;
    public final PartnerAppsUpdateAdapter __updateAdapterOfPartnerApps;
    public final DeleteInstalledAppsStatement __preparedStmtOfDeleteAll;

    public PartnerAppDaoImpl(AppDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfPartnerApps = new PartnerAppsInsertionAdapter(roomDatabase);
        new PartnerAppsDeletionAdapter(roomDatabase);
        this.__updateAdapterOfPartnerApps = new PartnerAppsUpdateAdapter(roomDatabase);
        new MarkAppWithoutRewardStatement(roomDatabase);
        this.__preparedStmtOfDeleteAll = new DeleteInstalledAppsStatement(roomDatabase);
        new DeleteOldRecordsStatement(roomDatabase);
    }

    /**
     * Returns offers of type 2 or 3 that are not completed and are either installed or were
     * clicked within j milliseconds before time j2. With j=300000 and j2=now, a row clicked 4
     * minutes ago qualifies because 240000 + 300000 >= 300000 + 240000.
     */
    public final ArrayList getPendingApps(long j, long j2) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM PartnerApps WHERE (is_installed = 1 OR ((click_time + ?) >= ?)) AND is_completed = 0 AND offer_type_id IN(3,2)", 2);
        acquire.bindLong(1, j);
        acquire.bindLong(2, j2);
        // Room refuses a blocking query inside a suspending transaction, so this check has to come
        // before the query.
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "task_offer_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "task_offer_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "package_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "is_installed");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "install_time");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "conversion_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "last_completion_time");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "offer_type_id");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "is_completed");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "click_time");
            // The list is sized to the row count up front. An empty result gives an empty list,
            // never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Integer columns read as 0 when null because getInt is not guarded. Only the text
                // columns keep null.
                int i = query.getInt(columnIndexOrThrow);
                String str = null;
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                int i2 = query.getInt(columnIndexOrThrow4);
                String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                int i3 = query.getInt(columnIndexOrThrow6);
                String string4 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                if (!query.isNull(columnIndexOrThrow8)) {
                    str = query.getString(columnIndexOrThrow8);
                }
                PartnerApps partnerApps = new PartnerApps(i, string, string2, i2, string3, i3, string4, str, query.getInt(columnIndexOrThrow9));
                // click_time is not a constructor argument, so it is set after the object is
                // built.
                partnerApps.click_time = query.getLong(columnIndexOrThrow10);
                arrayList.add(partnerApps);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query is released even if a column lookup throws, so
            // the pooled RoomSQLiteQuery goes back to its pool.
            query.close();
            acquire.release();
        }
    }

    /**
     * Runs the shared delete-all statement inside a transaction. The statement is released in the
     * outer finally whether or not the delete succeeds.
     */
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Without this call, endTransaction rolls back the delete.
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    /**
     * Same row mapping as getPendingApps, but with no install or click-time filter: every
     * incomplete offer of type 2 or 3.
     */
    public final ArrayList getIncompleteApps() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM PartnerApps WHERE is_completed = 0 AND offer_type_id IN(3,2)", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "task_offer_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "task_offer_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "package_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "is_installed");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "install_time");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "conversion_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "last_completion_time");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "offer_type_id");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "is_completed");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "click_time");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int i = query.getInt(columnIndexOrThrow);
                String str = null;
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                int i2 = query.getInt(columnIndexOrThrow4);
                String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                int i3 = query.getInt(columnIndexOrThrow6);
                String string4 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                if (!query.isNull(columnIndexOrThrow8)) {
                    str = query.getString(columnIndexOrThrow8);
                }
                PartnerApps partnerApps = new PartnerApps(i, string, string2, i2, string3, i3, string4, str, query.getInt(columnIndexOrThrow9));
                partnerApps.click_time = query.getLong(columnIndexOrThrow10);
                arrayList.add(partnerApps);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

}
