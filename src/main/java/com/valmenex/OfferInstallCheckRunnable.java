/*
 * Loads an offer page into the holder's activity web view with an install flag appended to its
 * URL. Loading runs only when that activity reports a network connection. It first marks the
 * activity as loading, then looks up the offer's package. Offline, it shows a toast and loads
 * nothing.
 */
package com.valmenex;

import android.content.pm.PackageManager;

import com.safedk.android.internal.partials.AppLovinNetworkBridge;

public final class OfferInstallCheckRunnable implements Runnable {
    public final String baseUrl;
    public final String packageName;
    public final OfferWallHolder holder;

    @Override
    public final void run() {
        if (PlaytimeUtils.isNetworkConnected(this.holder.activity)) {
            this.holder.activity.isUrlLoading = true;
            // 1 when the offer's package is installed, otherwise 0
            int installed = 1;
            try {
                this.holder.activity.getPackageManager().getPackageInfo(this.packageName, PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package throws here and leaves the flag at 0; the package info itself
                // is never used.
                installed = 0;
            }
            // The flag is joined with '&' after whatever baseUrl holds, so base "x?a=1" becomes
            // "x?a=1&is_offer_installed=0".
            AppLovinNetworkBridge.webviewLoadUrl(this.holder.activity.webView, this.baseUrl + "&is_offer_installed=" + installed);
            return;
        }
        PlaytimeUtils.showToast(this.holder.activity, "No internet connection");
    }

    public OfferInstallCheckRunnable(OfferWallHolder offerWallHolder, String offerUrl, String offerPackage) {
        holder = offerWallHolder;
        baseUrl = offerUrl;
        packageName = offerPackage;
    }
}
