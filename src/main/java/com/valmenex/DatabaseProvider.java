/*
 * Opens the app database through AppDatabase.getInstance and keeps its partner-app DAO. It also
 * stores the given context in a static field, which each new instance overwrites for all readers.
 */
package com.valmenex;

import android.content.Context;

import com.valmenex.database.AppDatabase;

public final class DatabaseProvider {
    public static Context appContext;
    public final PartnerAppDaoImpl dao;

    public DatabaseProvider(Context context) {
        AppDatabase database = AppDatabase.getInstance(context);
        this.dao = database.partnerAppDao();
        appContext = context;
    }
}
