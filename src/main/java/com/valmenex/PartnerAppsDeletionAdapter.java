/*
 * Room deletion adapter for PartnerApps rows. createQuery deletes by task_offer_id, and bind fills
 * the single placeholder from the entity, so only that key affects which row is removed.
 */
package com.valmenex;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmenex.database.AppDatabase;
import com.valmenex.database.PartnerApps;

public final class PartnerAppsDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // SQLite parameters are 1-based, so index 1 is the query's only placeholder.
        statement.bindLong(1, ((PartnerApps) entity).task_offer_id);
    }

    public PartnerAppsDeletionAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `PartnerApps` WHERE `task_offer_id` = ?";
    }
}
