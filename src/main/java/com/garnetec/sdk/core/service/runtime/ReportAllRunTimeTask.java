/*
 * Walks every stored app run-time record and reports each one whose accumulated ranTime has
 * reached its targetTime, using RunTimeTaskManager.reportRunTime. The pass is skipped when no
 * appId is configured. An exception stops the remaining records and is only logged.
 */
package com.garnetec.sdk.core.service.runtime;

import android.text.TextUtils;
import android.util.Log;

import offerwall.sdk.core.lib.SdkConfig;
import sdk.offers.wall.core.storage.dao.AppRunningTimeDao;
import sdk.offers.wall.core.storage.model.AppRunningTime;

import java.util.ArrayList;
import java.util.Iterator;

public class ReportAllRunTimeTask implements Runnable {
    public final RunTimeTaskManager reporter;

    public ReportAllRunTimeTask(RunTimeTaskManager reporter) {
        this.reporter = reporter;
    }

    public final void run() {
        try {
            Log.i("sampleOffersWall", "Report all app run time.");
            String appId = SdkConfig.getInstance().appId;
            if (!TextUtils.isEmpty(appId)) {
                ArrayList runTimes = AppRunningTimeDao.queryAll();
                Iterator it = runTimes.iterator();

                while (it.hasNext()) {
                    AppRunningTime runTime = (AppRunningTime)it.next();
                    // Equality counts as reached, so ranTime 60000 with targetTime 60000 is
                    // reported; records still below their target are left untouched.
                    if (runTime.ranTime >= runTime.targetTime) {
                        RunTimeTaskManager.reportRunTime(this.reporter, runTime);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("sampleOffersWall", "Report all app run time throw exception.", e);
        }
    }
}
