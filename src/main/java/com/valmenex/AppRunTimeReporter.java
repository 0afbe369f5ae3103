/*
 * Consumer for the API response to a run-time report. It logs success or failure using the values
 * captured at construction. On success with a non-empty app name and id, it queues a
 * RunTimeReportTask on the reporter's executor. On either outcome it then disposes the reporter's
 * subscription and clears it.
 */
package com.valmenex;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.functions.Consumer;

import offerwall.sdk.core.internal.http.ApiResponse;
import offerwall.sdk.core.internal.service.report.RunTimeReportTask;
import offerwall.sdk.core.internal.service.report.RunTimeReporter;

public final class AppRunTimeReporter implements Consumer {
    public final RunTimeReporter reporter;
    public final String appName;
    public final String appId;
    public final long runTime;
    public final String timestamp;

    public AppRunTimeReporter(RunTimeReporter reporter, String appName, String appId, long runTime, String timestamp) {
        this.reporter = reporter;
        this.appName = appName;
        this.appId = appId;
        this.runTime = runTime;
        this.timestamp = timestamp;
    }

    @Override
    public void accept(Object result) {
        final ApiResponse data = (ApiResponse) result;
        // Only response code 0 counts as success; any other code takes the error branch and also
        // logs the code.
        if (data.getCode() == 0) {
            Log.i("youmiOffersWall", "Report app run time success: " + this.appName + ", " + this.appId + ", " + this.runTime + ", " + this.timestamp);
            // The follow-up task runs only when both the name and the id are non-empty; a
            // successful response with an empty id is only logged.
            if (!TextUtils.isEmpty(this.appName) && !TextUtils.isEmpty(this.appId)) {
                reporter.executor.execute(new RunTimeReportTask(this.appName, this.appId));
            }
        } else {
            Log.e("youmiOffersWall", "Report app run time error: " + this.appName + ", " + this.appId + ", " + this.runTime + ", " + this.timestamp + ", " + data.getCode());
        }
        // This runs after both branches, so the reporter must still hold a subscription when the
        // response arrives. Clearing it afterwards keeps the finished subscription from being
        // disposed again.
        reporter.subscription.dispose();
        reporter.subscription = null;
    }
}
