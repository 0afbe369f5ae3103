/*
 * Runs on an AsyncTask background thread. It looks up the PartnerApps rows for one package id,
 * newest click_time first, and keeps the first match in partnerApp. When that row's package_id is
 * non-blank and equals the requested id, it constructs an OfferTracker with the app context, the
 * id, the row and its task_offer_id. Each column read below must exist in the table, because
 * getColumnIndexOrThrow throws otherwise.
 */
package com.valmenex;

import android.database.Cursor;
import android.os.AsyncTask;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valmenex.database.PartnerApps;

public final class PartnerAppQueryTask extends AsyncTask<String, Void, Void> {
    public String packageId;
    public PartnerApps partnerApp;
    public final PartnerAppDaoImpl dao;


  public PartnerAppQueryTask(PartnerAppDaoImpl dao) {
        this.dao = dao;
    }


    @Override
    public final Void doInBackground(String... params) {
        // execute must be given at least one argument; with none, params[0] throws
        // ArrayIndexOutOfBoundsException.
        String id = params[0];
        this.packageId = id;

        // Latest click record for the package
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PartnerApps WHERE package_id = ? ORDER BY click_time DESC",
                1);
        // A null id is bound as NULL. In SQL, package_id = NULL matches no row, so the cursor is
        // empty and partnerApp ends up null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        RoomDatabase database = dao.__db;
        // Room throws here if the call is made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        // The cursor is not copied into memory, and no cancellation signal is passed.
        Cursor cursor = DBUtil.query(database, query, false, null);
        PartnerApps apps;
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
            // Only the first row, the latest click, is read; older rows for the same package are
            // ignored.
            if (cursor.moveToFirst()) {
                int taskOfferId = cursor.getInt(indexTaskOfferId);
                String taskOfferName = cursor.isNull(indexTaskOfferName) ? null : cursor.getString(indexTaskOfferName);
                String rowPackageId = cursor.isNull(indexPackageId) ? null : cursor.getString(indexPackageId);
                int isInstalled = cursor.getInt(indexIsInstalled);
                String installTime = cursor.isNull(indexInstallTime) ? null : cursor.getString(indexInstallTime);
                int conversionId = cursor.getInt(indexConversionId);
                String lastCompletionTime = cursor.isNull(indexLastCompletionTime) ? null : cursor.getString(indexLastCompletionTime);
                String offerTypeId = cursor.isNull(indexOfferTypeId) ? null : cursor.getString(indexOfferTypeId);
                int isCompleted = cursor.getInt(indexIsCompleted);
                apps = new PartnerApps(taskOfferId, taskOfferName, rowPackageId, isInstalled, installTime, conversionId,
                        lastCompletionTime, offerTypeId, isCompleted);
                // click_time is not a constructor argument, so it is set on the built object
                // afterwards.
                apps.click_time = cursor.getLong(indexClickTime);
            } else {
                apps = null;
            }
        } finally {
            // The cursor is closed and the pooled query is released even if a column lookup
            // throws.
            cursor.close();
            query.release();
        }
       this.partnerApp = apps;


      if (this.partnerApp != null) {
            if (!PlaytimeUtils.isBlank(partnerApp.package_id)) {
                // The stored id must be non-blank and equal to the requested one before an
                // OfferTracker is created.
                if (partnerApp.package_id.equals(packageId)) {
                    new OfferTracker(DatabaseProvider.appContext, packageId, partnerApp, partnerApp.task_offer_id);
                }

            }
        }

       // The result is kept in the packageId and partnerApp fields rather than passed on to
       // onPostExecute.
       return null;
    }

}
