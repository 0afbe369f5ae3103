package com.garnetec.sdk.core.service.runtime;

import android.text.TextUtils;
import android.util.Log;

import com.garnetec.sdk.core.SdkConfig;
import com.garnetec.sdk.core.data.dao.AppRunTimeDao;
import com.garnetec.sdk.core.data.model.AppRunTime;

import java.util.ArrayList;
import java.util.Iterator;

public class ReportAllRunTimeTask implements Runnable {
    public final RunTimeTaskManager reporter;

    public ReportAllRunTimeTask(RunTimeTaskManager reporter) {
        this.reporter = reporter;
    }

    /**
     * Reports only rows whose run time has reached their target, for all users; an empty appId
     * skips the whole pass.
     */
    public final void run() {
        try {
            Log.i("sampleOffersWall", "Report all app run time.");
            String appId = SdkConfig.getInstance().appId;
            if (!TextUtils.isEmpty(appId)) {
                ArrayList runTimes = (ArrayList) AppRunTimeDao.queryAll();
                Iterator it = runTimes.iterator();

                while (it.hasNext()) {
                    AppRunTime runTime = (AppRunTime)it.next();
                    // Equal counts as reached: ranTime 30000 with targetTime 30000 is reported.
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
