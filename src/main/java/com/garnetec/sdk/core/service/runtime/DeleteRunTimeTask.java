/*
 * Deletes the stored run-time row for one user and package from the youmi_app_running_time table,
 * logging and swallowing any failure.
 */
package com.garnetec.sdk.core.service.runtime;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import offerwall.sdk.core.internal.db.DbManager;

public class DeleteRunTimeTask implements Runnable {
    public final String userId;
    public final String packageName;

    public DeleteRunTimeTask(String userId, String packageName) {
        this.userId = userId;
        this.packageName = packageName;
    }

    public final void run() {
        try {
            SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
            try {
                String[] whereArgs = new String[]{userId, packageName};
                // Both userId and packageName must match; if no row matches, delete removes
                // nothing and no error is raised.
                db.delete("youmi_app_running_time", "userId=? and packageName=?", whereArgs);
            } catch (Exception e) {
                Log.e("sampleOffersWall", "ym_if.ym_if.ym_if.ym_if.ym_float.ym_double.ym_if", e);
            } finally {
                // Closing in finally releases the database opened above whether or not the delete
                // throws.
                DbManager.getInstance().closeDatabase();
            }
        } catch (Exception e2) {
            Log.e("sampleOffersWall", "Delete app run time record throw exception.", e2);
        }
    }
}
