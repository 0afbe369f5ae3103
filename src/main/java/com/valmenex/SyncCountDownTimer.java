/*
 * Each tick checks the IS_SYNC_IN_PROGRESS flag and TIMER_SYNC_ATTEMPT count in the preferences
 * named by getPName(). These values are written through LocalStorage and are also read by the
 * alarm receiver. The owner's sdk supplies the context, and finishing clears that sdk's timer
 * field.
 */
package com.valmenex;

import android.content.Context;
import android.os.CountDownTimer;

/**
 * Runs for 30 minutes and, every minute while connected, triggers an offer sync
 * (or counts the attempt when a sync is already in progress) and refreshes the
 * ongoing notification.
 */


public final class SyncCountDownTimer extends CountDownTimer {
    public final TimerOwner owner;

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            if (PlaytimeUtils.isNetworkConnected(owner.sdk.context)) {
                boolean isSyncInProgress = owner.sdk.context.getSharedPreferences(
                        ValmeNex.getInstance().getPName(),
                        Context.MODE_PRIVATE
                ).getBoolean("IS_SYNC_IN_PROGRESS", false);
                if (!isSyncInProgress) {
                    new OfferSyncFinisher().syncOffers(owner.sdk.context);
                } else {
                    //failsafe for tracking
                    new LocalStorage(owner.sdk.context).putInt(
                            "TIMER_SYNC_ATTEMPT",
                            owner.sdk.context.getSharedPreferences(
                                    ValmeNex.getInstance().getPName(),
                                    Context.MODE_PRIVATE
                            ).getInt("TIMER_SYNC_ATTEMPT", 0) + 1
                    );
                    // The count is read back after the increment. Starting from 0, the fourth tick
                    // in a row that finds the flag set reaches 4, which is above 3, so the flag is
                    // cleared and the count reset to let the next connected tick sync again.
                    if (owner.sdk.context.getSharedPreferences(
                            ValmeNex.getInstance().getPName(),
                            Context.MODE_PRIVATE
                    ).getInt("TIMER_SYNC_ATTEMPT", 0) > 3) {
                        new LocalStorage(owner.sdk.context).putBoolean("IS_SYNC_IN_PROGRESS", false);
                        new LocalStorage(owner.sdk.context).putInt("TIMER_SYNC_ATTEMPT", 0);

                    }
                }
            }

            PlaytimeUtils.showOngoingNotification(owner.sdk.context);


        } catch (Exception e) {
            // Exceptions are only printed, so one failing sync or notification does not stop later
            // ticks.
            e.printStackTrace();

        }
    }


    public SyncCountDownTimer(TimerOwner owner) {
        super(1800000L, 60000L);

        this.owner = owner;
    }

    @Override
    public void onFinish() {
        // Drops the owner's reference so a null check on that field sees no running timer.
        owner.sdk.timer = null;
    }
}
