package com.valmenex;

import androidx.room.SharedSQLiteStatement;

import com.valmenex.database.AppDatabase;

/**
 * Deletes the offers clicked before a time (ms, the statement's only parameter) that were never
 * installed.
 */
public final class DeleteOldRecordsStatement extends SharedSQLiteStatement {
    public DeleteOldRecordsStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        // Strictly older: a row whose click_time equals the bound is kept, as are installed rows.
        return "DELETE FROM PartnerApps WHERE is_installed = 0 AND click_time < ?";
    }
}
