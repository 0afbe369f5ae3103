package com.valmenex.database;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One offer of the SDK, a row of the Room table PartnerApps (see PartnerAppsInsertionAdapter for
 * the columns). currency_name and offer_points only come with the latest ongoing offer that the
 * notification shows, so they are not columns.
 */
@Entity(tableName = "PartnerApps")
public class PartnerApps {
    /**
     * The primary key, so the table holds one row per task_offer_id.
     */
    @PrimaryKey
    public int task_offer_id;
    public String task_offer_name;
    public String package_id;
    public int is_installed;
    public String install_time;
    public int conversion_id;
    public String last_completion_time;
    public String offer_type_id;
    public int is_completed;
    /** When the offer was clicked, in ms. */
    public long click_time;
    @Ignore
    public String currency_name;
    @Ignore
    public String offer_points;

    /**
     * The constructor Room uses. click_time is not a parameter, so Room fills it through the
     * public field.
     */
    public PartnerApps(int task_offer_id, String task_offer_name, String package_id, int is_installed, String install_time,
                       int conversion_id, String last_completion_time, String offer_type_id, int is_completed) {
        this.task_offer_id = task_offer_id;
        this.task_offer_name = task_offer_name;
        this.package_id = package_id;
        this.is_installed = is_installed;
        this.install_time = install_time;
        this.conversion_id = conversion_id;
        this.last_completion_time = last_completion_time;
        this.offer_type_id = offer_type_id;
        this.is_completed = is_completed;
    }

    /** The latest ongoing offer, as stored in the preference LATEST_ONGOING_OFFER. */
    @Ignore
    public PartnerApps(int task_offer_id, String task_offer_name, String package_id, String currency_name, String offer_points) {
        // Only the id, name and package are set; every other column keeps 0 or null.
        this.task_offer_id = task_offer_id;
        this.task_offer_name = task_offer_name;
        this.package_id = package_id;
        this.currency_name = currency_name;
        this.offer_points = offer_points;
    }
}
