package com.garnetec.sdk.core.data.model;

/**
 * A row of youmi_install_task_info: an offer that asks the user to install a package. orderId is the
 * row's reportId, the id its install report carries.
 */
public class AppTask {
    /**
     * Holds the row's reportId column; the table has no orderId column.
     */
    public String orderId;
}
