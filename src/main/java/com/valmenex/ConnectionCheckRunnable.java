/*
 * Opens url in the host's activity through PlaytimeUtils if the device reports a network
 * connection, and otherwise shows a "No internet connection" toast.
 */
package com.valmenex;

public final class ConnectionCheckRunnable implements Runnable {

    public final OfferWallHolder host;
    public final String url;

    public ConnectionCheckRunnable(OfferWallHolder host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public void run() {
        if (PlaytimeUtils.isNetworkConnected(host.activity)) {
            PlaytimeUtils.openUrl(host.activity, url);
        } else {
            PlaytimeUtils.showToast(host.activity, "No internet connection");
        }
    }
}
