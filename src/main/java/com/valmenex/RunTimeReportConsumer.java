/*
 * Handles the server's reply to one run-time report. The user, package, ran time and click id are
 * captured at construction for logging, and the user and package also pick the row to delete on
 * success. The deletion is queued as a DeleteRunTimeTask on the manager's executor and does not
 * run inside accept.
 */
package com.valmenex;

import android.util.Log;

import com.garnetec.sdk.core.service.runtime.DeleteRunTimeTask;
import com.garnetec.sdk.core.service.runtime.RunTimeTaskManager;

import io.reactivex.functions.Consumer;

import offerwall.sdk.core.internal.http.ApiResponse;

/**
 * Runs once a run-time report (RunTimeTaskManager.reportRunTime) returns: code 0 is success, and the
 * reported row is deleted; any other code is logged as an error.
 */
public final class RunTimeReportConsumer implements Consumer<ApiResponse<Object>> {
    public final RunTimeTaskManager manager;
    public final String userId;
    public final String packageName;
    public final long ranTime;
    public final String clickId;

    public RunTimeReportConsumer(RunTimeTaskManager manager, String userId, String packageName, long ranTime, String clickId) {
        this.manager = manager;
        this.userId = userId;
        this.packageName = packageName;
        this.ranTime = ranTime;
        this.clickId = clickId;
    }

    @Override
    public void accept(ApiResponse<Object> response) {
        if (response.getCode() == 0) {
            Log.i("sampleOffersWall", "Report app run time success: " + userId + ", " + packageName + ", " + ranTime + ", " + clickId);
            // Only userId and packageName reach the delete task; ranTime and clickId are used for
            // logging only.
            manager.executor.execute(new DeleteRunTimeTask(userId, packageName));
        } else {
            // With a non-zero code the row stays in place, because nothing here deletes it.
            Log.e("sampleOffersWall", "Report app run time error: " + userId + ", " + packageName + ", " + ranTime + ", " + clickId + ", " + response.getCode());
        }
    }
}
