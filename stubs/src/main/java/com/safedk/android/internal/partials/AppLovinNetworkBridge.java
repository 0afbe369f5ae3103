// Stand-in for SafeDK's AppLovinNetworkBridge (injected by AppLovin's SafeDK build plugin; no registry serves it).
// SafeDK wraps network calls to watch them; the stand-in passes each call straight through.
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import retrofit2.Call;
import retrofit2.Callback;

public final class AppLovinNetworkBridge {
    private AppLovinNetworkBridge() {
    }

    public static void webviewLoadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static <T> void retrofitCall_enqueue(Call<T> call, Callback<T> callback) {
        call.enqueue(callback);
    }
}
