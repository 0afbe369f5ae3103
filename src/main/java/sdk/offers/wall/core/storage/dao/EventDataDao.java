/*
 * Keeps event records in one SQLite table keyed by uid: insert adds one row, queryEventsByUid
 * reads all rows for a uid, and deleteByUid removes them. Each method swallows exceptions thrown
 * inside its try and logs them, so callers see no error; the open call itself sits before the try.
 */
package sdk.offers.wall.core.storage.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

import offerwall.sdk.core.internal.db.DbManager;
import sdk.offers.wall.core.storage.model.EventData;

/**
 * Static helpers over one table of event records keyed by uid; each call opens the database
 * through DbManager and hands it back in finally.
 */
public class EventDataDao {

	private static final String TABLE_NAME = "youmi_event_data_record";
	
	/**
	 * An empty uid returns an empty list without opening the database; uid on each result comes
	 * from the argument and eventTime is read as text.
	 */
	public static ArrayList queryEventsByUid(String uid){
		ArrayList list = new ArrayList();
		if (TextUtils.isEmpty(uid)) {
			return list;
		}
		
		SQLiteDatabase db = DbManager.getInstance().openReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.query(TABLE_NAME, null,
					"uid=?", new String[] { uid }, null, null, null);
			while (cursor.moveToNext()) {
				EventData data = new EventData();
				data.uid = uid;
				data.aid = cursor.getLong(cursor.getColumnIndex("aid"));
				data.oid = cursor.getLong(cursor.getColumnIndex("oid"));
				data.eventFrom = cursor.getInt(cursor.getColumnIndex("eventFrom"));
				data.event = cursor.getInt(cursor.getColumnIndex("event"));
				data.pkg = cursor.getString(cursor.getColumnIndex("pkg"));
				data.eventTime = cursor.getString(cursor.getColumnIndex("eventTime"));

				list.add(data);
			}
		} catch (Exception e) {
			// Events read before the failure remain in the returned list.
			Log.e("AdWallLog", "ym_if.ym_if.ym_if.ym_if.ym_float.ym_double.ym_else", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			DbManager.getInstance().closeDatabase();
		}
		
		return list;
	}
	
	/**
	 * The uid is passed as given with no empty check; every row with that uid is removed.
	 */
	public static void deleteByUid(String uid) {
		SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
		try {

			db.delete(TABLE_NAME, "uid=?", new String[] { uid });
			// Logged after any delete that did not throw, including one that matched no rows.
			Log.i("AdWallLog","EventDataSession delete :" + uid + " success");
		} catch (Exception e) {
			Log.e("AdWallLog", "ym_if.ym_if.ym_if.ym_if.ym_float.ym_double.ym_else", e);
		} finally {
			DbManager.getInstance().closeDatabase();
		}
		
	}
	
	/**
	 * Each call adds a new row with no duplicate check, so inserting the same event twice stores
	 * two rows.
	 */
	public static void insert(EventData data) {
		SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("uid", data.uid);
			values.put("aid", data.aid);
			values.put("oid", data.oid);
			values.put("eventFrom", data.eventFrom);
			values.put("event", data.event);
			values.put("pkg", data.pkg);
			values.put("eventTime", data.eventTime);

			// The row id returned here is ignored, so the success log below follows any call that
			// did not throw.
			db.insert(TABLE_NAME, null, values);
			Log.i("AdWallLog","EventDataSession insert :"+data.aid+","+data.uid+","+data.oid+","+data.eventFrom+","+data.event+","+data.pkg+","+data.eventTime + " success");
		} catch (Exception e) {
			Log.e("AdWallLog", "ym_if.ym_if.ym_if.ym_if.ym_float.ym_double.ym_else", e);
		} finally {
			DbManager.getInstance().closeDatabase();
		}
	}
}
