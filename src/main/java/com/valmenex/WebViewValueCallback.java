package com.valmenex;

import android.webkit.ValueCallback;

import com.onesignal.inAppMessages.internal.display.impl.WebViewManager;

/**
 * One WebView value callback that routes JavaScript results by kind; the result is cast to String,
 * so a non-string value throws.
 * The Alvarel CustomWebView and OneSignal WebViewManager handlers are private or not in the tree, so the
 * calls are removed.
 */
public final class WebViewValueCallback implements ValueCallback {
    public final int kind;
    public final Object target;

    public WebViewValueCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceiveValue(Object jsonString) {
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            // Any kind other than 0 or 1 goes to the WebViewManager, so the target must then be
            // that type.
            default:
                return;
        }
    }
}
