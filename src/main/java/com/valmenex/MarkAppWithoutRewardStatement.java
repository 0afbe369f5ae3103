package com.valmenex;

import androidx.room.SharedSQLiteStatement;

import com.valmenex.database.AppDatabase;

/**
 * Marks one offer (task_offer_id, the statement's only parameter) completed without a reward.
 */
public final class MarkAppWithoutRewardStatement extends SharedSQLiteStatement {
    public MarkAppWithoutRewardStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        // Only is_completed changes; an id that matches no row updates nothing.
        return "UPDATE PartnerApps SET is_completed = 1 WHERE task_offer_id = ?";
    }
}
