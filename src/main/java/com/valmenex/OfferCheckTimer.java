/*
 * Polls for foreground use of the tracked app. On each tick it asks PlaytimeUtils how long
 * tracker.packageName was in the foreground between startTime and endTime. At the first positive
 * result it cancels the tracker's timer and creates an OfferCompletionHandler for the offer's
 * task_offer_id.
 */
package com.valmenex;

import android.os.CountDownTimer;

public final class OfferCheckTimer extends CountDownTimer {

    public final long startTime;
    public final OfferTracker tracker;
    public final long endTime;

    /**
     * If no foreground time is seen within the 60 seconds, the timer simply ends and nothing more
     * happens.
     */
    @Override // android.os.CountDownTimer
    public void onFinish() {
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        try {
            long foregroundTime = PlaytimeUtils.getForegroundTime(tracker.context, startTime, endTime, tracker.packageName);
            if (foregroundTime > 0) {
                // Cancelling stops further ticks, and clearing the field shows the tracker that no
                // check is running; the handler object is created and not stored.
                tracker.timer.cancel();
                tracker.timer = null;
                new OfferCompletionHandler(tracker.context, tracker.packageName, tracker.partnerApps.task_offer_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OfferCheckTimer(final OfferTracker offerTracker, long startTime, long endTime) {
        // A 60000 ms total with a 2000 ms interval gives roughly 30 checks.
        super(60000L, 2000L);
        this.tracker = offerTracker;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
