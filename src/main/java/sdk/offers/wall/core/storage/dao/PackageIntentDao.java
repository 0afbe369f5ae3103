/*
 * Reads and rewrites the stored intent and its report and step fields for one userId and
 * packageName pair. Both methods open the database through DbManager and close it in finally, and
 * errors inside the try are only logged.
 */
package sdk.offers.wall.core.storage.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import offerwall.sdk.core.internal.db.DbManager;
import sdk.offers.wall.core.storage.model.PackageIntent;

public class PackageIntentDao {

	/**
	 * Both methods use this table and match rows on userId and packageName.
	 */
	private static final String TABLE_NAME = "youmi_package_intent";
	
	/**
	 * Returns null when either key is empty, no row matches, or the query fails; only the first
	 * matching row is read.
	 */
	public static PackageIntent queryIntent(String userId,
			String packageName) {
		PackageIntent data = null;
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
				data  = new PackageIntent();
				data.userId = userId;
				data.packageName = packageName;
				// The intent is kept and returned as a plain string column.
				data.intent = cursor.getString(cursor.getColumnIndex("intent"));
				data.reportId = cursor.getString(cursor.getColumnIndex("reportId"));
				data.taskId = cursor.getLong(cursor.getColumnIndex("taskId"));
				data.adId = cursor.getLong(cursor.getColumnIndex("adId"));
				data.stepId = cursor.getLong(cursor.getColumnIndex("stepId"));
				data.step = cursor.getInt(cursor.getColumnIndex("step"));
			}
		} catch (Exception e) {
			Log.e("AdWallLog", "ym_if.ym_if.ym_if.ym_if.ym_float.ym_double.ym_float", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			DbManager.getInstance().closeDatabase();
		}
		return data;
	}
	
	/**
	 * Changes only rows already present for the pair; when none match, nothing is written and no
	 * error is raised.
	 */
	public static void update(PackageIntent data) {
		SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("intent", data.intent);
			values.put("reportId", data.reportId);
			values.put("taskId", data.taskId);
			values.put("adId", data.adId);
			values.put("stepId", data.stepId);
			values.put("step", data.step);

			db.update(TABLE_NAME, values, "userId=? and packageName=?",
					new String[] { data.userId, data.packageName });
		} catch (Exception e) {
			Log.e("AdWallLog", "ym_if.ym_if.ym_if.ym_if.ym_float.ym_double.ym_float", e);
		} finally {
			DbManager.getInstance().closeDatabase();
		}
	}
	
}
