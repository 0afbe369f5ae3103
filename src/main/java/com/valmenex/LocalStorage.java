/*
 * Reads and writes int, string and boolean values in one private preferences file. Each put uses
 * apply, which updates the in-memory values at once and writes to disk in the background. Reads
 * fall back to 0 or an empty string when a key is missing.
 */
package com.valmenex;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Thin wrapper over one private SharedPreferences file, named by
 * ValmeNex.getInstance().getPName().
 */
public final class LocalStorage {
    public final SharedPreferences prefs;

    public LocalStorage(Context context) {
        // The file name is read once here and the field is final, so a later change in ValmeNex's
        // name does not redirect this instance.
        this.prefs = context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE);
    }

    public final int getInt(String key) {
        return this.prefs.getInt(key, 0);
    }

    public final void putInt(String key, int count) {
        this.prefs.edit().putInt(key, count).apply();
    }

    public final void putString(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public final String getString(String key) {
        return this.prefs.getString(key, "");
    }
}
