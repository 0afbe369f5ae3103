package com.valmenex.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.valmenex.PartnerAppDaoImpl;

/**
 * The SDK's Room database, one table PartnerApps (the offers of the sync and the clicks, installs
 * and completions of the user); Room builds it as AppDatabase_Impl.
 */
@Database(entities = {PartnerApps.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;
    private static Context instanceContext;

    public abstract PartnerAppDaoImpl partnerAppDao();

    public static synchronized AppDatabase getInstance(Context context) {
        // One database per application (a host that starts a new application gets a new one).
        if (instance == null || instanceContext != context.getApplicationContext()) {
            instanceContext = context.getApplicationContext();
            // build() does not open the file; the first query does, and Room rejects main-thread
            // queries by default. With no migrations added, raising version 1 makes opening fail.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "valmenex_offers.db").build();
        }
        return instance;
    }
}
