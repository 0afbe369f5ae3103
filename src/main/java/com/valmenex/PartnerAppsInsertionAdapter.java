/*
 * Room insertion adapter that writes one PartnerApps entity as a row. bind fills the ten
 * placeholders of createQuery's statement in column order, so the column list and the bind indexes
 * must be changed together.
 */
package com.valmenex;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmenex.database.AppDatabase;
import com.valmenex.database.PartnerApps;

public final class PartnerAppsInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        PartnerApps apps = (PartnerApps)entity;
        statement.bindLong(1, apps.task_offer_id);
        // Nullable string fields are bound as SQL NULL explicitly, while numeric fields are bound
        // directly.
        if (apps.task_offer_name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, apps.task_offer_name);
        }

        if (apps.package_id == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, apps.package_id);
        }

        statement.bindLong(4, apps.is_installed);
        if (apps.install_time == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, apps.install_time);
        }

        statement.bindLong(6, apps.conversion_id);
        if (apps.last_completion_time == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, apps.last_completion_time);
        }

        if (apps.offer_type_id == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, apps.offer_type_id);
        }

        statement.bindLong(9, apps.is_completed);
        statement.bindLong(10, apps.click_time);
    }

    public PartnerAppsInsertionAdapter(AppDatabase database) {
        super(database);
    }

    public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key replaces the old row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `PartnerApps` (`task_offer_id`,`task_offer_name`,`package_id`,`is_installed`,`install_time`,`conversion_id`,`last_completion_time`,`offer_type_id`,`is_completed`,`click_time`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
