/*
 * Background task that checks the partner-app table for pending offers. It schedules the periodic
 * usage check if any exist and cancels usage tracking if none do. The database work runs off the
 * main thread through AsyncTask.
 */
package com.valmenex;

import android.os.AsyncTask;

import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.valmenex.database.AppDatabase;

import java.util.Calendar;

public final class CheckOfferTask extends AsyncTask {
    public final PlaytimeOfferWallActivity activity;

    public CheckOfferTask(PlaytimeOfferWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        PlaytimeOfferWallActivity activity = this.activity;
        try {
            // The 300000 ms window is five minutes, so a clicked offer stays pending for five
            // minutes after its click time even if it is not installed.
            if (!AppDatabase.getInstance(activity).partnerAppDao().getPendingApps(300000, Calendar.getInstance().getTimeInMillis()).isEmpty()) {
                UsageTrackingScheduler.scheduleUsageCheck(activity);
                return null;
            }
            UsageTrackingScheduler.cancelUsageTracking(activity);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
