/*
 * Handles the back key for the offerwall activity's WebView. The current URL decides whether to
 * reload the start URL in activity.x, go back in history, or require a double press to exit. The
 * first press sets activity.n and posts a ResetBackPressFlagRunnable that clears it after 2
 * seconds, so only a second press within that window finishes the activity.
 */
package com.valmenex;

import android.view.KeyEvent;
import android.view.View;

import com.safedk.android.internal.partials.AppLovinNetworkBridge;

import io.melrafen.offerwall.ui.melraFenMainActivity;

public final class BackKeyListener implements View.OnKeyListener {

    public final melraFenMainActivity activity;

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the release of BACK is handled; other keys and the down event return false so the
        // WebView gets them as usual.
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        String url = activity.m.b.getUrl();
        // A null URL does nothing, but the event is still reported as consumed.
        if (url != null) {
            if (url.contains("filter=true")) {
                if (activity.n) {
                    activity.o.dismiss();
                    activity.finish();
                } else {
                    activity.n = true;
                    activity.m.b.postDelayed(new ResetBackPressFlagRunnable(activity, 0), 2000L);
                    activity.o.show();
                }
            } else if (activity.v.booleanValue()) {
                activity.v = Boolean.FALSE;
                AppLovinNetworkBridge.webviewLoadUrl(activity.m.b, activity.x);
            } else if (url.contains("/pending") || url.contains("/completed")) {
                AppLovinNetworkBridge.webviewLoadUrl(activity.m.b, activity.x);
            } else if (url.contains("/explore")) {
                if (activity.n) {
                    activity.o.dismiss();
                    activity.finish();
                } else {
                    activity.n = true;
                    activity.m.b.postDelayed(new ResetBackPressFlagRunnable(activity, 1), 2000L);
                    activity.o.show();
                }
            } else if (activity.m.b.canGoBack() && !url.contains("/explore")) {
                activity.m.b.goBack();
            } else if (activity.n) {
                activity.finish();
            } else {
                activity.n = true;
                activity.m.b.postDelayed(new ResetBackPressFlagRunnable(activity, 2), 2000L);
            }
        }
        return true;
    }

    public BackKeyListener(melraFenMainActivity activity) {
        this.activity = activity;
    }
}
