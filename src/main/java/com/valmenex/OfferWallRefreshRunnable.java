/*
 * Polls the foreground package for the offer wall activity, then reposts itself on the activity's
 * handler, so it keeps repeating until its callbacks are removed from that handler.
 */
package com.valmenex;

import com.valmenex.activity.PlaytimeOfferWallActivity;

public final class OfferWallRefreshRunnable implements Runnable {
    public final PlaytimeOfferWallActivity activity;

    public OfferWallRefreshRunnable(PlaytimeOfferWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlaytimeUtils.getForegroundPackage(this.activity);
        // Reschedules itself every 15 seconds
        this.activity.handler.postDelayed(this, 15000L);
    }
}
