/*
 * Background task that inserts one PartnerApps row through the DAO's Room insertion adapter,
 * inside a transaction on the DAO's database.
 */
package com.valmenex;

import android.os.AsyncTask;

import androidx.room.RoomDatabase;

import com.valmenex.database.PartnerApps;

public final class PartnerAppInsertTask extends AsyncTask<PartnerApps, Void, Void> {
    public final PartnerAppDaoImpl dao;

    public PartnerAppInsertTask(PartnerAppDaoImpl dao) {
        this.dao = dao;
    }

    @Override // android.os.AsyncTask
    public final Void doInBackground(PartnerApps... apps) {
        // Only the first argument is inserted: any extra ones are ignored, and an empty call
        // throws an index exception.
        PartnerApps partnerApps = apps[0];
        // Room throws here if the thread is inside a suspending transaction.
        dao.__db.assertNotSuspendingTransaction();
        RoomDatabase database = dao.__db;
        database.beginTransaction();
        try {
            dao.__insertionAdapterOfPartnerApps.insertAndReturnId(partnerApps);
            // The transaction is marked successful only after the insert returns. endTransaction
            // in finally then commits it, or rolls it back if the insert threw.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return null;
    }
}
