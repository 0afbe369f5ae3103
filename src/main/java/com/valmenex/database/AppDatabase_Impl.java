/*
 * Supplies the concrete Room database behind AppDatabase. It builds the SQLite open helper around
 * AppDatabaseOpenHelperDelegate, tracks changes to its one table, PartnerApps, empties that table
 * in clearAllTables and hands out one lazily made PartnerAppDaoImpl. The static accessors at the
 * end let the delegate reach the callback list and set the open database, which are protected
 * fields of RoomDatabase.
 */
package com.valmenex.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valmenex.AppDatabaseOpenHelperDelegate;
import com.valmenex.PartnerAppDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The implementation of AppDatabase in the form Room generates it, around the present
 * AppDatabaseOpenHelperDelegate (schema, identity hash) and PartnerAppDaoImpl.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile PartnerAppDaoImpl partnerAppDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The same hash goes in as identity hash and legacy hash; RoomOpenHelper checks it against
        // the hash stored in the database file when the file opens.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new AppDatabaseOpenHelperDelegate(this),
                "fb142d6d8d0aefb7ed574ef7baadb509", "fb142d6d8d0aefb7ed574ef7baadb509");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "PartnerApps");
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread. The delete runs inside a transaction, so if
        // it fails the rows stay as they were.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `PartnerApps`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return Collections.singletonMap(PartnerAppDaoImpl.class, Collections.emptyList());
    }

    @Override
    public PartnerAppDaoImpl partnerAppDao() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each building a DAO.
        if (partnerAppDao == null) {
            synchronized (this) {
                if (partnerAppDao == null) {
                    partnerAppDao = new PartnerAppDaoImpl(this);
                }
            }
        }
        return partnerAppDao;
    }

    /** Public for AppDatabaseOpenHelperDelegate.onOpen, as in Room's generated code. */
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    public static List<RoomDatabase.Callback> getDropCallbacks(AppDatabase_Impl database) {
        // All three accessors return the same mCallbacks list, so the drop, create and open hooks
        // all reach the same registered callbacks.
        return database.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCreateCallbacks(AppDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbacks(AppDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static void setOpenDatabase(AppDatabase_Impl database, SupportSQLiteDatabase db) {
        database.mDatabase = db;
    }
}
