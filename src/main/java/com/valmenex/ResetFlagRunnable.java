/*
 * Runnable that sets the activity's flag field back to false when run, so the reset can be posted
 * for later.
 */
package com.valmenex;

import com.valmenex.activity.PlaytimeOfferWallActivity;

public final class ResetFlagRunnable implements Runnable {

    public final PlaytimeOfferWallActivity activity;

    public ResetFlagRunnable(PlaytimeOfferWallActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.flag = false;
    }
}
