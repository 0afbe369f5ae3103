package com.valmenex;

import android.util.Log;

import com.garnetec.sdk.core.service.runtime.RunTimeTaskManager;

import io.reactivex.functions.Consumer;

import offerwall.sdk.core.internal.http.ApiResponse;

/**
 * Runs once a run-time report (RunTimeTaskManager.reportRunTime) returns: code 0 is success, any
 * other code is logged as an error. Either way it ends the manager's current subscription.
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
        } else {
            Log.e("sampleOffersWall", "Report app run time error: " + userId + ", " + packageName + ", " + ranTime + ", " + clickId + ", " + response.getCode());
        }
        // The reply can come before reportRunTime has stored the subscription.
        if (manager.subscription != null) {
            manager.subscription.dispose();
            manager.subscription = null;
        }
    }
}
