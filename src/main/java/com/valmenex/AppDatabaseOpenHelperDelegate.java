/*
 * Room open-helper delegate for a one-table database: it creates and drops the PartnerApps table,
 * checks on open that the table on disk matches the expected columns, and passes create, open and
 * destructive-migration events to the callbacks held by the AppDatabase_Impl it was built with.
 * RoomOpenHelper calls createAllTables and onCreate for a new file, dropAllTables for a
 * destructive migration, onPreMigrate before migration steps and onValidateSchema to check the
 * result. onOpen first stores the live database on the owner, then starts its invalidation
 * tracker, and only then runs the open callbacks.
 */
package com.valmenex;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.valmenex.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    public AppDatabaseOpenHelperDelegate(AppDatabase_Impl database) {
        // The 1 is the schema version that RoomOpenHelper compares with the version stored in the
        // file to choose between create, migrate or keep.
        super(1);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Column names, types and NOT NULL flags here must agree with the TableInfo built in
        // onValidateSchema, or validation reports a mismatch.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `PartnerApps` (`task_offer_id` INTEGER NOT NULL, `task_offer_name` TEXT, `package_id` TEXT, `is_installed` INTEGER NOT NULL, `install_time` TEXT, `conversion_id` INTEGER NOT NULL, `last_completion_time` TEXT, `offer_type_id` TEXT, `is_completed` INTEGER NOT NULL, `click_time` INTEGER NOT NULL, PRIMARY KEY(`task_offer_id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper compares this stored identity hash with its expected hash on open, and
        // INSERT OR REPLACE on the fixed id keeps a single row.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb142d6d8d0aefb7ed574ef7baadb509')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        List callbacks;
        // Only the data table is dropped here; the onDestructiveMigration callbacks then run on
        // the emptied database.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `PartnerApps`");
        // The owner may hold no callback list, so each callback loop checks for null first.
        callbacks = AppDatabase_Impl.getDropCallbacks(this.database);
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        List callbacks;
        callbacks = AppDatabase_Impl.getCreateCallbacks(this.database);
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        List callbacks;
        // The owner must hold the opened database before the tracker is set up and before any open
        // callback runs.
        AppDatabase_Impl.setOpenDatabase(this.database, supportSQLiteDatabase);
        this.database.internalInitInvalidationTracker(supportSQLiteDatabase);
        callbacks = AppDatabase_Impl.getOpenCallbacks(this.database);
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Room's helper removes FTS sync triggers so they cannot interfere with migration steps.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Each Column gives name, type, NOT NULL, primary-key position (1 for task_offer_id, 0 for
        // the rest), no default and a created-from flag of 1; the capacity 10 matches the column
        // count.
        HashMap columns = new HashMap(10);
        columns.put("task_offer_id", new TableInfo.Column("task_offer_id", "INTEGER", true, 1, null, 1));
        columns.put("task_offer_name", new TableInfo.Column("task_offer_name", "TEXT", false, 0, null, 1));
        columns.put("package_id", new TableInfo.Column("package_id", "TEXT", false, 0, null, 1));
        columns.put("is_installed", new TableInfo.Column("is_installed", "INTEGER", true, 0, null, 1));
        columns.put("install_time", new TableInfo.Column("install_time", "TEXT", false, 0, null, 1));
        columns.put("conversion_id", new TableInfo.Column("conversion_id", "INTEGER", true, 0, null, 1));
        columns.put("last_completion_time", new TableInfo.Column("last_completion_time", "TEXT", false, 0, null, 1));
        columns.put("offer_type_id", new TableInfo.Column("offer_type_id", "TEXT", false, 0, null, 1));
        columns.put("is_completed", new TableInfo.Column("is_completed", "INTEGER", true, 0, null, 1));
        columns.put("click_time", new TableInfo.Column("click_time", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are expected, so equality with the table read from disk
        // depends on the columns alone.
        TableInfo tableInfo = new TableInfo("PartnerApps", columns, new HashSet(0), new HashSet(0));
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "PartnerApps");
        if (tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // Room raises an exception with this text, and because it prints both the expected and the
        // found table, the differing column can be spotted.
        return new RoomOpenHelper.ValidationResult(false, "PartnerApps(com.valmenex.database.PartnerApps).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
    }
}
