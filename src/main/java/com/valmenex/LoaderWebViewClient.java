package com.valmenex;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Client of WebLoaderRunnable's loader WebView, which follows an offer link through its redirects.
 * Every address it reaches becomes PlaytimeUtils.pendingUrl, which handlePendingUrl opens when the
 * loader's 8 s are up. An address the WebView cannot show (an intent: or market: link, ...) ends the
 * redirects, so it is handed to handlePendingUrl at once.
 */
public final class LoaderWebViewClient extends WebViewClient {

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Set on every page start, so the last page of the redirect chain wins.
        PlaytimeUtils.pendingUrl = url;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // false lets the WebView load web pages itself, so the redirects go on.
            return false;
        }
        PlaytimeUtils.pendingUrl = url;
        PlaytimeUtils.handlePendingUrl();
        // true keeps the WebView from loading an address it cannot show.
        return true;
    }
}
