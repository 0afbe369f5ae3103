package net.youmi.overseas.android;

import android.app.Application;

/**
 * Holds the application the offer-wall SDK was initialised with; its database (DbManager), device
 * checks and crash reports take their context from here. The SDK's init, which sets it, is not in
 * the tree.
 */
public final class YoumiOffersWallSdk {
    private static volatile Application app;

    private YoumiOffersWallSdk() {
    }

    /**
     * The application the SDK was initialised with, or null before its init has run.
     */
    public static Application getApp() {
        return app;
    }
}
