/*
 * Reads and rewrites per-user, per-package running-time rows in one SQLite table. The four read
 * methods open a readable database and update opens a writable one, and the open call sits before
 * each try, so an exception while opening reaches the caller without a matching close. Failures
 * inside a try are logged and swallowed, so callers get an empty or partial list, zero, or null
 * instead of an exception. Rows are matched on the pair of userId and packageName, and update
 * changes only rows that already exist for that pair.
 */
package sdk.offers.wall.core.storage.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

import offerwall.sdk.internal.core.report.ErrorReporter;
import offerwall.sdk.core.internal.db.DbManager;
import sdk.offers.wall.core.storage.model.AppRunningTime;

/**
 * Static access to per-user, per-package running-time rows; every method releases the database
 * through DbManager in finally.
 */
public class AppRunningTimeDao {

	/**
	 * Every query and the update in this class target this one table.
	 */
	private static final String TABLE_NAME = "youmi_app_running_time";
	
	/**
	 * Returns only userId and packageName per row; the time, report and step fields keep their
	 * defaults. An empty userId returns an empty list without opening the database.
	 */
	public static ArrayList queryByUser(String userId) {
		ArrayList list = new ArrayList();
		if (TextUtils.isEmpty(userId)) {
			return list;
		}
		SQLiteDatabase db = DbManager.getInstance().openReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.query(TABLE_NAME, null, "userId=?",
					new String[] { userId }, null, null, null);
			while (cursor.moveToNext()) {
				AppRunningTime data  = new AppRunningTime();
				// Taken from the argument, since the where clause guarantees every row has this
				// userId.
				data.userId = userId;
				data.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
				list.add(data);
			}
		} catch (Exception e) {
			// Rows added before the failure stay in the list, so the caller can receive a partial
			// result.
			Log.e("AdWallLog", "ym_if.ym_if.ym_if.ym_if.ym_float.ym_double.ym_if", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			// In finally so the open above is matched by a close on both the normal and the
			// failing path.
			DbManager.getInstance().closeDatabase();
		}
		return list;
	}
	
	
	/**
	 * Counts in SQL with a count(*) projection instead of loading rows; returns 0 for an empty id,
	 * a failed query or no result row.
	 */
	public static int countByUser(String userId) {
		int count = 0;
		if (TextUtils.isEmpty(userId)) {
			return count;
		}
		SQLiteDatabase db = DbManager.getInstance().openReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db
					.query(TABLE_NAME,
							new String[] { "count(*)" }, "userId=?",
							new String[] { userId }, null, null, null);
			if (cursor.moveToFirst()) {
				// The aggregate query yields one row whose only column is the count.
				count = cursor.getInt(0);
			}
		} catch (Exception e) {
			Log.e("AdWallLog", "ym_if.ym_if.ym_if.ym_if.ym_float.ym_double.ym_if", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			DbManager.getInstance().closeDatabase();
		}
		return count;
	}
	
	/**
	 * Loads every column of every row for all users, reading userId from the cursor because no
	 * filter applies.
	 */
	public static ArrayList queryAll() {
		ArrayList list = new ArrayList();
		SQLiteDatabase db = DbManager.getInstance().openReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.query(TABLE_NAME, null,
					null, null, null, null, null);
			while (cursor.moveToNext()) {
				AppRunningTime data = new AppRunningTime();
				data.userId = cursor.getString(cursor.getColumnIndex("userId"));
				data.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
				data.ranTime = cursor.getLong(cursor.getColumnIndex("ranTime"));
				data.targetTime = cursor.getLong(cursor.getColumnIndex("targetTime"));
				data.reportId = cursor.getString(cursor.getColumnIndex("reportId"));
				data.taskId = cursor.getLong(cursor.getColumnIndex("taskId"));
				data.adId = cursor.getLong(cursor.getColumnIndex("adId"));
				data.stepId = cursor.getLong(cursor.getColumnIndex("stepId"));
				data.step = cursor.getInt(cursor.getColumnIndex("step"));
				list.add(data);
			}
		} catch (Exception e) {
			Log.e("AdWallLog", "ym_if.ym_if.ym_if.ym_if.ym_float.ym_double.ym_if", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			DbManager.getInstance().closeDatabase();
		}
		return list;
	}
	
	
	
	/**
	 * Returns null when either key is empty, no row matches, or the query fails; if several rows
	 * share the pair, only the first is read.
	 */
	public static AppRunningTime queryRunningTime(
			String userId, String packageName) {
		AppRunningTime data = null;
		if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(packageName)) {
			return data;
		}

		SQLiteDatabase db = DbManager.getInstance()
				.openReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.query(TABLE_NAME, null,
					"userId=? and packageName=?",
					new String[] { userId, packageName }, null, null, null);
			if (cursor.moveToFirst()) {
				data = new AppRunningTime();
				data.userId = userId;
				data.packageName = packageName;
				data.ranTime = cursor.getLong(cursor.getColumnIndex("ranTime"));
				data.targetTime = cursor.getLong(cursor.getColumnIndex("targetTime"));
				data.reportId = cursor.getString(cursor.getColumnIndex("reportId"));
				data.taskId = cursor.getLong(cursor.getColumnIndex("taskId"));
				data.adId = cursor.getLong(cursor.getColumnIndex("adId"));
				data.stepId = cursor.getLong(cursor.getColumnIndex("stepId"));
				data.step = cursor.getInt(cursor.getColumnIndex("step"));
			}
		} catch (Exception e) {
			Log.e("AdWallLog", "ym_if.ym_if.ym_if.ym_if.ym_float.ym_double.ym_if", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			DbManager.getInstance().closeDatabase();
		}
		return data;
	}

	
	/**
	 * Overwrites every non-key column of the rows matching data's userId and packageName. Keys are
	 * not checked for emptiness, a null data throws inside the try and is caught, and zero matched
	 * rows writes nothing without any error.
	 */
	public static void update(AppRunningTime data) {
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

			db.update(TABLE_NAME, values,
					"userId=? and packageName=?", new String[] { data.userId, data.packageName });
		} catch (Exception e) {
			// Unlike the reads, a failed write is also passed to ErrorReporter with the exception
			// message.
			ErrorReporter.report("ym_if.ym_if.ym_if.ym_if.ym_float.ym_double.ym_if", e.getMessage());
			Log.e("AdWallLog", "ym_if.ym_if.ym_if.ym_if.ym_float.ym_double.ym_if", e);
		} finally {
			DbManager.getInstance().closeDatabase();
		}
	}
}
