/*
 * Holds a single PlaytimeOfferWallActivity reference in a public final field, set once by the
 * constructor.
 */
package com.valmenex;

import com.valmenex.activity.PlaytimeOfferWallActivity;

public final class ActivityHolder {
    public final PlaytimeOfferWallActivity activity;

    public ActivityHolder(PlaytimeOfferWallActivity activity) {
        this.activity = activity;
    }
}
