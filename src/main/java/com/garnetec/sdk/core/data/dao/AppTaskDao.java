/*
 * Reads and deletes install-task rows keyed by user id and package name. Once a method has opened
 * the database through DbManager, it releases it with closeDatabase in its finally block, even
 * when the query throws. Errors are logged and not thrown, so callers see them only as null, a
 * short or empty list, or a delete that did nothing.
 */
package com.garnetec.sdk.core.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.garnetec.sdk.core.data.model.AppTask;

import java.util.ArrayList;

import offerwall.sdk.core.internal.db.DbManager;

/**
 * Static access to youmi_install_task_info (one install task per user and package) over the shared
 * DbManager connection.
 */
public class AppTaskDao {
    private static final String TABLE_NAME = "youmi_install_task_info";

    /** The install task of a user and package, or null. */
    public static AppTask query(String userId, String packageName) {
        SQLiteDatabase db = DbManager.getInstance().openReadableDatabase();
        // Try-with-resources closes the cursor before the finally block releases the database.
        // Only reportId is read, and if several rows match the pair, the first row wins.
        try (Cursor c = db.query(TABLE_NAME, new String[]{"reportId"}, "userId=? and packageName=?",
                new String[]{userId, packageName}, null, null, null)) {
            if (c.moveToFirst()) {
                AppTask task = new AppTask();
                task.orderId = c.getString(0);
                return task;
            }
        } catch (Exception e) {
            Log.e("sampleOffersWall", "Query install task failed: " + userId + ", " + packageName, e);
        } finally {
            DbManager.getInstance().closeDatabase();
        }
        // Reached both when no row matches and when the query failed, so a null result does not
        // tell the two apart.
        return null;
    }

    /** The packages of a user's install tasks. */
    public static ArrayList<String> queryPackages(String userId) {
        ArrayList<String> packages = new ArrayList<>();
        SQLiteDatabase db = DbManager.getInstance().openReadableDatabase();
        try (Cursor c = db.query(TABLE_NAME, new String[]{"packageName"}, "userId=?",
                new String[]{userId}, null, null, null)) {
            // If reading fails partway through, the packages read so far are still returned. A
            // user with no tasks gets an empty list, never null, and duplicate rows give duplicate
            // names.
            while (c.moveToNext()) {
                packages.add(c.getString(0));
            }
        } catch (Exception e) {
            Log.e("sampleOffersWall", "Query install tasks failed: " + userId, e);
        } finally {
            DbManager.getInstance().closeDatabase();
        }
        return packages;
    }

    public static void delete(String userId, String packageName) {
        SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
        try {
            // Removes every row that matches the pair. Both zero matches and a failure end
            // silently.
            db.delete(TABLE_NAME, "userId=? and packageName=?", new String[]{userId, packageName});
        } catch (Exception e) {
            Log.e("sampleOffersWall", "Delete install task failed: " + userId + ", " + packageName, e);
        } finally {
            DbManager.getInstance().closeDatabase();
        }
    }
}
