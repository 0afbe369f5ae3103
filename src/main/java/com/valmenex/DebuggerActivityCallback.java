package com.valmenex;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

/**
 * Callback after a debugger screen is created; caseIndex 0 expects the ad unit detail screen, any
 * other value the waterfalls list, and a mismatch throws ClassCastException.
 */
public final class DebuggerActivityCallback implements com.applovin.impl.sdk.utils.b_2.a_2 {
    public final int caseIndex;

    public final com.applovin.impl.mediation.debugger.b.a.a_2 holder;
    public final com.applovin.impl.sdk.o sdk;

    @Override
    public final void onActivityCreated(Activity activity) {
        switch (caseIndex) {
            default:
                com.applovin.impl.mediation.debugger.ui.a.d.d(holder, sdk, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
                return;
            case 0:
                com.applovin.impl.mediation.debugger.ui.a.d.b(holder, sdk, (MaxDebuggerAdUnitDetailActivity) activity);
                return;
        }
    }

    public DebuggerActivityCallback(com.applovin.impl.mediation.debugger.b.a.a_2 holder, com.applovin.impl.sdk.o sdk,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = holder;
        this.sdk = sdk;
    }
}
