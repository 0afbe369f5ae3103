/*
 * Reads the packages text stored for one user through the counted connection of DbManager.
 */
package offerwall.sdk.core.internal.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import offerwall.sdk.core.internal.db.DbManager;

public class InstalledPackagesDao {

    /**
     * Returns null when no row matches userId or when the query throws. The cursor and the counted
     * open are released in finally in both cases. Only the first row is read, and the userId key
     * allows no second one.
     */
    public static String queryInstalledPackages(String userId) {
        SQLiteDatabase database = DbManager.getInstance().openReadableDatabase();
        Cursor cursor = null;
        String packageStr = null;
        try {
            cursor = database.query("youmi_installed_packages", new String[]{"packages"}, "userId=?", new String[]{userId}, null, null, null);
            if (cursor.moveToFirst()) {
                packageStr = cursor.getString(cursor.getColumnIndex("packages"));
            }
        } catch (Exception e) {
            Log.e("rewardTaskSdk", "ym_if.ym_if.ym_if.ym_if.ym_float.ym_double.ym_double", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            DbManager.getInstance().closeDatabase();
        }
        return packageStr;
    }
}
