package com.garnetec.sdk.core.data.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.garnetec.sdk.core.data.model.AppRunTime;

import java.util.ArrayList;

import offerwall.sdk.core.internal.db.DbManager;

/**
 * Static access to the rows of youmi_app_running_time (one per user and package); every method
 * releases the shared connection through DbManager in finally.
 */
public class AppRunTimeDao {
    private static final String TABLE_NAME = "youmi_app_running_time";

    /**
     * Rows of all users; an empty list when there are none or the query fails.
     */
    public static ArrayList<AppRunTime> queryAll() {
        ArrayList<AppRunTime> list = new ArrayList<>();
        SQLiteDatabase db = DbManager.getInstance().openReadableDatabase();
        Cursor c = null;
        try {
            c = db.query(TABLE_NAME, null, null, null, null, null, null);
            while (c.moveToNext()) {
                list.add(read(c));
            }
        } catch (Exception e) {
            Log.e("sampleOffersWall", "Query all app run time failed.", e);
        } finally {
            if (c != null) {
                c.close();
            }
            DbManager.getInstance().closeDatabase();
        }
        return list;
    }

    /**
     * The row of one user and package, or null for an empty key, no row or a failed query.
     */
    public static AppRunTime queryByUser(String userId, String packageName) {
        AppRunTime data = null;
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(packageName)) {
            return data;
        }
        SQLiteDatabase db = DbManager.getInstance().openReadableDatabase();
        Cursor c = null;
        try {
            c = db.query(TABLE_NAME, null, "userId=? and packageName=?",
                    new String[]{userId, packageName}, null, null, null);
            if (c.moveToFirst()) {
                data = read(c);
            }
        } catch (Exception e) {
            Log.e("sampleOffersWall", "Query app run time failed: " + userId + ", " + packageName, e);
        } finally {
            if (c != null) {
                c.close();
            }
            DbManager.getInstance().closeDatabase();
        }
        return data;
    }

    /**
     * Writes every field but the key (userId, packageName) to the row with that key; no row means
     * no write.
     */
    public static void update(AppRunTime data) {
        SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("ranTime", data.ranTime);
            values.put("targetTime", data.targetTime);
            values.put("reportId", data.reportId);
            values.put("taskId", data.taskId);
            values.put("adId", data.adId);
            values.put("stepId", data.stepId);
            values.put("step", data.step);
            db.update(TABLE_NAME, values, "userId=? and packageName=?",
                    new String[]{data.userId, data.packageName});
        } catch (Exception e) {
            Log.e("sampleOffersWall", "Update app run time failed: " + data.userId + ", " + data.packageName, e);
        } finally {
            DbManager.getInstance().closeDatabase();
        }
    }

    private static AppRunTime read(Cursor c) {
        AppRunTime data = new AppRunTime();
        data.userId = c.getString(c.getColumnIndexOrThrow("userId"));
        data.packageName = c.getString(c.getColumnIndexOrThrow("packageName"));
        data.ranTime = c.getLong(c.getColumnIndexOrThrow("ranTime"));
        data.targetTime = c.getLong(c.getColumnIndexOrThrow("targetTime"));
        data.reportId = c.getString(c.getColumnIndexOrThrow("reportId"));
        data.taskId = c.getLong(c.getColumnIndexOrThrow("taskId"));
        data.adId = c.getLong(c.getColumnIndexOrThrow("adId"));
        data.stepId = c.getLong(c.getColumnIndexOrThrow("stepId"));
        data.step = c.getInt(c.getColumnIndexOrThrow("step"));
        return data;
    }
}
