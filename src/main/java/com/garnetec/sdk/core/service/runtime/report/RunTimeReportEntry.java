package com.garnetec.sdk.core.service.runtime.report;

/**
 * One installed package in an install report, with the order id of its install task.
 */
public class RunTimeReportEntry {
    private String packageName;
    /**
     * Has no getter; Gson still writes it because it reads fields directly.
     */
    private String orderId;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
