package com.valmenex;

import com.valmenex.activity.PlaytimeOfferWallActivity;

/**
 * The offer wall activity that the page's runnables act on (ConnectionCheckRunnable,
 * NoInternetRedirect, OfferInstallCheckRunnable, OpenCustomTabRunnable, ShowOfferMessageRunnable,
 * WebLoaderRunnable).
 */
public final class OfferWallHolder {
    public final PlaytimeOfferWallActivity activity;

    public OfferWallHolder(PlaytimeOfferWallActivity activity) {
        this.activity = activity;
    }
}
