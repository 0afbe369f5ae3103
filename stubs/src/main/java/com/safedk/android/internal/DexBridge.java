// Stand-in for SafeDK's DexBridge (injected by AppLovin's SafeDK build plugin; no registry serves it).
// SafeDK starts its monitoring here; the stand-in only logs the call.
package com.safedk.android.internal;

import android.content.Context;

import com.safedk.android.utils.Logger;

public final class DexBridge {
    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Context context) {
        Logger.d("application onCreate: " + context.getPackageName());
    }
}
