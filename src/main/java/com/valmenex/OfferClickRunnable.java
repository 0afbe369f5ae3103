package com.valmenex;

import android.util.Log;

import com.valmenex.activity.PlaytimeOfferWallActivity;

/**
 * Reports an offer click that OpenCustomTabRunnable has opened in a custom tab, with the offer's
 * reward, title and position on the wall. The SDK's code names no request for it, so the report
 * goes to the log.
 */
public final class OfferClickRunnable implements Runnable {
    public final PlaytimeOfferWallActivity activity;
    public final int reward;
    public final String title;
    public final int position;

    public OfferClickRunnable(PlaytimeOfferWallActivity activity, int reward, String title, int position) {
        this.activity = activity;
        this.reward = reward;
        this.title = title;
        this.position = position;
    }

    @Override
    public void run() {
        // String concatenation prints a null title as "null", so a missing title never throws
        // here; the report only goes to the log, never to the server.
        Log.i("ValmeNex", "Offer clicked: " + title + ", reward " + reward + ", position " + position);
    }
}
