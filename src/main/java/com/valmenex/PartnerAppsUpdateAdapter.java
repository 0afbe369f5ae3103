/*
 * Binds one PartnerApps entity to a Room UPDATE statement that rewrites every stored column of the
 * row whose task_offer_id equals the entity's own. Room prepares the statement from createQuery
 * and calls bind with each entity before running it. OR ABORT makes a constraint conflict fail the
 * update instead of skipping or replacing the row.
 */
package com.valmenex;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmenex.database.AppDatabase;
import com.valmenex.database.PartnerApps;

public final class PartnerAppsUpdateAdapter extends EntityDeletionOrUpdateAdapter<PartnerApps> {
    public PartnerAppsUpdateAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        // The eleven placeholders are filled by position in bind: the first ten set the columns in
        // the listed order, and the eleventh is the WHERE key.
        return "UPDATE OR ABORT `PartnerApps` SET `task_offer_id` = ?,`task_offer_name` = ?,`package_id` = ?,`is_installed` = ?,`install_time` = ?,`conversion_id` = ?,`last_completion_time` = ?,`offer_type_id` = ?,`is_completed` = ?,`click_time` = ? WHERE `task_offer_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, PartnerApps partnerApps) {
        // The key goes in at index 1 and again at 11, so the row keeps its id and an entity with
        // no matching row changes nothing.
        supportSQLiteStatement.bindLong(1, partnerApps.task_offer_id);
        // Each String field is checked for null and bound with bindNull, which writes SQL NULL
        // into the column; int and long fields are bound directly.
        if (partnerApps.task_offer_name == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, partnerApps.task_offer_name);
        }
        if (partnerApps.package_id == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, partnerApps.package_id);
        }
        supportSQLiteStatement.bindLong(4, partnerApps.is_installed);
        if (partnerApps.install_time == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, partnerApps.install_time);
        }
        supportSQLiteStatement.bindLong(6, partnerApps.conversion_id);
        if (partnerApps.last_completion_time == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, partnerApps.last_completion_time);
        }
        if (partnerApps.offer_type_id == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, partnerApps.offer_type_id);
        }
        supportSQLiteStatement.bindLong(9, partnerApps.is_completed);
        supportSQLiteStatement.bindLong(10, partnerApps.click_time);
        supportSQLiteStatement.bindLong(11, partnerApps.task_offer_id);
    }
}
