/*
 * Holds connectivity state for one context. The constructor records the system ConnectivityManager
 * and whether the network was connected at creation, and the field initializer creates a
 * VpnNetworkCallback bound to this monitor.
 */
package com.valmenex;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkMonitor {
    public final Context context;
    public final ConnectivityManager connectivityManager;
    public boolean connectionChecked = false;
    public boolean isConnected;
    public final VpnNetworkCallback stateCallback = new VpnNetworkCallback(this);
    public final ActivityHolder host;

    public NetworkMonitor(Context context, ActivityHolder host) {
        this.context = context;
        this.host = host;
        // This is a snapshot taken once at construction and keeps that value until other code
        // updates it.
        this.isConnected = PlaytimeUtils.isNetworkConnected(context);
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
