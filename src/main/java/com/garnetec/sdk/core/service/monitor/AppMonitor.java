package com.garnetec.sdk.core.service.monitor;

import android.util.Log;

/**
 * Monitor of the offer apps' run time; RunTimeTaskManager.updateMonitor asks it to update. How the
 * SDK measures run time is not in its code (nothing in the tree raises ranTime), so an update only
 * logs.
 */
public final class AppMonitor {
    /**
     * The single shared instance; the private constructor keeps it the only one.
     */
    public static final AppMonitor instance = new AppMonitor();

    private AppMonitor() {
    }

    public void update() {
        Log.i("sampleOffersWall", "Update app monitor.");
    }
}
