/*
 * Room shared statement that deletes every PartnerApps row with is_installed = 1; it is compiled
 * once and reused on each run against the app database.
 */
package com.valmenex;

import androidx.room.SharedSQLiteStatement;

import com.valmenex.database.AppDatabase;

public final class DeleteInstalledAppsStatement extends SharedSQLiteStatement {
    public DeleteInstalledAppsStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM PartnerApps WHERE is_installed = 1";
    }
}
