/*
 * Mirrors connectivity events into NetworkMonitor's isConnected flag and sets connectionChecked
 * after each event, so readers can tell a real state has arrived.
 */
package com.valmenex;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Keeps NetworkMonitor's connection state current once it is registered with the connectivity
 * manager.
 */
public final class VpnNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;

    public VpnNetworkCallback(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        monitor.isConnected = true;
        monitor.connectionChecked = true;
    }

    @Override
    public void onLost(Network network) {
        // Losing one network can leave another one connected, so the state is asked for afresh
        // instead of being set to false.
        monitor.isConnected = PlaytimeUtils.isNetworkConnected(monitor.context);
        monitor.connectionChecked = true;
    }
}
