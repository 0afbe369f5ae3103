package high.reward.coin.fiesta.winprize.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import high.reward.coin.fiesta.winprize.Controller.CF_AppController;

/**
 * The app's one SharedPreferences store, "winprize". The String setters and getters
 * (putString/setString/setValue, getString/getValue) all read and write the same keys. A missing
 * key reads as "", false or 0.
 */
public class CF_SharedPrefs {

    private static CF_SharedPrefs instance;

    public final Context context;
    public final SharedPreferences prefs;

    private CF_SharedPrefs(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("winprize", Context.MODE_PRIVATE);
    }

    /**
     * The store of the running application; a new application instance gets a new wrapper.
     */
    public static synchronized CF_SharedPrefs getInstance() {
        // The wrapper is compared by identity with CF_AppController.app and rebuilt when that
        // changes, so it never keeps the context of an earlier application instance.
        if (instance == null || instance.context != CF_AppController.app) {
            instance = new CF_SharedPrefs(CF_AppController.app);
        }
        return instance;
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getString sees the new value even before the write is done.
        prefs.edit().putString(key, value).apply();
    }

    public void setString(String key, String value) {
        putString(key, value);
    }

    public String getValue(String key) {
        return getString(key);
    }

    public void setValue(String key, String value) {
        putString(key, value);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * Stores a Boolean, Integer, Long, Float or String under its own type; anything else as its
     * String value.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            // Long and Float values must be read back with their own getters; getInt on such a key
            // throws ClassCastException.
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value is stored with putString(key, null), which removes the key, so it then
            // reads as "".
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * The user's coin balance, as last stored by the server replies (pref "EarnedPoints"); "0"
     * before any reply stored one.
     */
    public String getBalance() {
        String balance = getString("EarnedPoints");
        // A missing key reads as "", which shows here as "0".
        return CF_Common.isBlank(balance) ? "0" : balance;
    }

    public String getWalletBalance() {
        return getBalance();
    }
}
