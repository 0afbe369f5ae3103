/*
 * Runnable that compares a URL with the activity's blocked-URL list. If the URL contains any
 * entry, the web view is switched to the bundled no-internet page.
 */
package com.valmenex;

import com.safedk.android.internal.partials.AppLovinNetworkBridge;

public final class NoInternetRedirect implements Runnable {
    public final OfferWallHolder holder;
    public final String url;

    public NoInternetRedirect(OfferWallHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            // The check is skipped for a blank URL, when the web view has no current URL, or when
            // it already shows the no-internet page, so that page is never reloaded over itself.
            if (!PlaytimeUtils.isBlank(url) && holder.activity.webView.getUrl() != null && !holder.activity.webView.getUrl().equals("file:///android_asset/no_internet.html")) {
                for (int i = 0; i < holder.activity.blockedUrls.size(); i++) {
                    // This is a case-insensitive substring test. For example, the entry "Ads"
                    // matches a URL containing "/ads/". The first matching entry loads the page
                    // and ends the loop.
                    if (url.toLowerCase().contains(((String) holder.activity.blockedUrls.get(i)).toLowerCase())) {
                        AppLovinNetworkBridge.webviewLoadUrl(holder.activity.webView, "file:///android_asset/no_internet.html");
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Failures, such as a null list or web view, are printed and otherwise ignored.
            e.printStackTrace();
        }
    }
}
