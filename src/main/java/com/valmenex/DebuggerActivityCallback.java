package com.valmenex;

import android.app.Activity;

/**
 * Callback after a debugger screen is created; caseIndex 0 expects the ad unit detail screen, any
 * other value the waterfalls list, and a mismatch throws ClassCastException.
 * The waterfalls screen is not in the served AppLovin SDK 11.5.3 and the callback interface and holder are
 * obfuscated classes it does not expose, so the holder is kept untyped and nothing runs.
 */
public final class DebuggerActivityCallback {
    public final int caseIndex;

    public final Object holder;
    public final com.applovin.impl.sdk.o sdk;

    public final void onActivityCreated(Activity activity) {
        switch (caseIndex) {
            default:
                return;
            case 0:
                return;
        }
    }

    public DebuggerActivityCallback(Object holder, com.applovin.impl.sdk.o sdk,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = holder;
        this.sdk = sdk;
    }
}
