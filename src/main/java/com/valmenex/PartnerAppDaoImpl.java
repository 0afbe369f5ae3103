/*
 * Room-style data access for the PartnerApps table. Both queries bind their parameters, run
 * through DBUtil, and map each row column by column into a PartnerApps object. The cursor and
 * pooled query are released in a finally block. deleteAll runs a shared prepared statement inside
 * a transaction. All the adapters and statements are built over the one AppDatabase passed to the
 * constructor.
 */
package com.valmenex;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmenex.database.AppDatabase;
import com.valmenex.database.PartnerApps;

import java.util.ArrayList;

public final class PartnerAppDaoImpl {
    /**
     * The database every query and statement here runs against.
     */
    public final AppDatabase __db;
    public final PartnerAppsInsertionAdapter __insertionAdapterOfPartnerApps;
    public final PartnerAppsUpdateAdapter __updateAdapterOfPartnerApps;
    /**
     * Shared prepared statement used by deleteAll; it is acquired and released for each call.
     */
    public final DeleteInstalledAppsStatement __preparedStmtOfDeleteAll;

    /**
     * Each adapter and statement is constructed over the same database, and only some of them are
     * kept in fields.
     */
    public PartnerAppDaoImpl(AppDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPartnerApps = new PartnerAppsInsertionAdapter(database);
        new PartnerAppsDeletionAdapter(database);
        this.__updateAdapterOfPartnerApps = new PartnerAppsUpdateAdapter(database);
        new MarkAppWithoutRewardStatement(database);
        this.__preparedStmtOfDeleteAll = new DeleteInstalledAppsStatement(database);
        new DeleteOldRecordsStatement(database);
    }

    /**
     * Returns offers of type 2 or 3 that are not completed and are either installed or were
     * clicked within windowMillis milliseconds before time now. With windowMillis=300000, a row clicked 4
     * minutes ago qualifies because 240000 + 300000 >= 300000 + 240000.
     */
    public final ArrayList getPendingApps(long windowMillis, long now) {
        // The SQL has two placeholders, hence the argument count of 2. acquire takes the query
        // from Room's shared pool, so it must be released when done.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PartnerApps WHERE (is_installed = 1 OR ((click_time + ?) >= ?)) AND is_completed = 0 AND offer_type_id IN(3,2)", 2);
        // Binding positions start at 1: the first placeholder receives the window added to
        // click_time, and the second receives the current time it is compared against.
        query.bindLong(1, windowMillis);
        query.bindLong(2, now);
        // Room throws here if the call is made from a thread that is inside a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor into memory, and null means no cancellation
        // signal, so rows are read lazily from the live cursor.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column positions are resolved once by name before the loop; a column absent from the
            // result throws IllegalArgumentException instead of reading the wrong column.
            int indexTaskOfferId = CursorUtil.getColumnIndexOrThrow(cursor, "task_offer_id");
            int indexTaskOfferName = CursorUtil.getColumnIndexOrThrow(cursor, "task_offer_name");
            int indexPackageId = CursorUtil.getColumnIndexOrThrow(cursor, "package_id");
            int indexIsInstalled = CursorUtil.getColumnIndexOrThrow(cursor, "is_installed");
            int indexInstallTime = CursorUtil.getColumnIndexOrThrow(cursor, "install_time");
            int indexConversionId = CursorUtil.getColumnIndexOrThrow(cursor, "conversion_id");
            int indexLastCompletionTime = CursorUtil.getColumnIndexOrThrow(cursor, "last_completion_time");
            int indexOfferTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "offer_type_id");
            int indexIsCompleted = CursorUtil.getColumnIndexOrThrow(cursor, "is_completed");
            int indexClickTime = CursorUtil.getColumnIndexOrThrow(cursor, "click_time");
            // The list is presized to the row count; an empty result returns an empty list, never
            // null.
            ArrayList apps = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int taskOfferId = cursor.getInt(indexTaskOfferId);
                // offer_type_id is read with an explicit null check, which matches the ternaries
                // used for the other nullable text columns.
                String offerTypeId = null;
                // Text columns that may be SQL NULL are checked with isNull first, so a missing
                // value becomes a Java null instead of being read as a string.
                String taskOfferName = cursor.isNull(indexTaskOfferName) ? null : cursor.getString(indexTaskOfferName);
                String packageId = cursor.isNull(indexPackageId) ? null : cursor.getString(indexPackageId);
                int isInstalled = cursor.getInt(indexIsInstalled);
                String installTime = cursor.isNull(indexInstallTime) ? null : cursor.getString(indexInstallTime);
                int conversionId = cursor.getInt(indexConversionId);
                String lastCompletionTime = cursor.isNull(indexLastCompletionTime) ? null : cursor.getString(indexLastCompletionTime);
                if (!cursor.isNull(indexOfferTypeId)) {
                    offerTypeId = cursor.getString(indexOfferTypeId);
                }
                // Arguments follow the PartnerApps constructor order. is_completed is read inline,
                // and click_time is not a constructor parameter, so it is assigned to the field
                // afterwards.
                PartnerApps partnerApps = new PartnerApps(taskOfferId, taskOfferName, packageId, isInstalled, installTime, conversionId, lastCompletionTime, offerTypeId, cursor.getInt(indexIsCompleted));
                partnerApps.click_time = cursor.getLong(indexClickTime);
                apps.add(partnerApps);
            }
            return apps;
        } finally {
            // The cursor is closed and the query returned to the pool even when mapping throws, so
            // neither leaks.
            cursor.close();
            query.release();
        }
    }

    /**
     * Runs the shared prepared statement in its own transaction and returns nothing; the number of
     * affected rows is discarded.
     */
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        try {
            // setTransactionSuccessful is called only after the update succeeds. If
            // executeUpdateDelete throws, endTransaction rolls the change back.
            this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Release happens in the outer finally, so the statement goes back to the shared
            // holder whether or not the transaction commits.
            this.__preparedStmtOfDeleteAll.release(statement);
        }
    }

    /**
     * Returns every non-completed offer of type 2 or 3, with no install or click-time condition.
     * The query has no placeholders, hence an argument count of 0.
     */
    public final ArrayList getIncompleteApps() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PartnerApps WHERE is_completed = 0 AND offer_type_id IN(3,2)", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int indexTaskOfferId = CursorUtil.getColumnIndexOrThrow(cursor, "task_offer_id");
            int indexTaskOfferName = CursorUtil.getColumnIndexOrThrow(cursor, "task_offer_name");
            int indexPackageId = CursorUtil.getColumnIndexOrThrow(cursor, "package_id");
            int indexIsInstalled = CursorUtil.getColumnIndexOrThrow(cursor, "is_installed");
            int indexInstallTime = CursorUtil.getColumnIndexOrThrow(cursor, "install_time");
            int indexConversionId = CursorUtil.getColumnIndexOrThrow(cursor, "conversion_id");
            int indexLastCompletionTime = CursorUtil.getColumnIndexOrThrow(cursor, "last_completion_time");
            int indexOfferTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "offer_type_id");
            int indexIsCompleted = CursorUtil.getColumnIndexOrThrow(cursor, "is_completed");
            int indexClickTime = CursorUtil.getColumnIndexOrThrow(cursor, "click_time");
            ArrayList apps = new ArrayList(cursor.getCount());
            // Row mapping is identical to getPendingApps, so a change to the PartnerApps columns
            // or constructor must be made in both loops.
            while (cursor.moveToNext()) {
                int taskOfferId = cursor.getInt(indexTaskOfferId);
                String offerTypeId = null;
                String taskOfferName = cursor.isNull(indexTaskOfferName) ? null : cursor.getString(indexTaskOfferName);
                String packageId = cursor.isNull(indexPackageId) ? null : cursor.getString(indexPackageId);
                int isInstalled = cursor.getInt(indexIsInstalled);
                String installTime = cursor.isNull(indexInstallTime) ? null : cursor.getString(indexInstallTime);
                int conversionId = cursor.getInt(indexConversionId);
                String lastCompletionTime = cursor.isNull(indexLastCompletionTime) ? null : cursor.getString(indexLastCompletionTime);
                if (!cursor.isNull(indexOfferTypeId)) {
                    offerTypeId = cursor.getString(indexOfferTypeId);
                }
                PartnerApps partnerApps = new PartnerApps(taskOfferId, taskOfferName, packageId, isInstalled, installTime, conversionId, lastCompletionTime, offerTypeId, cursor.getInt(indexIsCompleted));
                partnerApps.click_time = cursor.getLong(indexClickTime);
                apps.add(partnerApps);
            }
            return apps;
        } finally {
            cursor.close();
            query.release();
        }
    }

}
