/*
 * Tells whether the active network runs over a VPN by checking its capabilities through
 * ConnectivityManager; a static helper with no state.
 */
package io.melrafen.offerwall.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class VPNUtil {

    private VPNUtil() {
    }

    /**
     * True when the active network goes through a VPN. Reading it needs ACCESS_NETWORK_STATE.
     */
    public static boolean isVpnActive(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service nothing can be checked, so the answer falls back to
        // false.
        if (connectivityManager == null) {
            return false;
        }
        Network network = connectivityManager.getActiveNetwork();
        // When offline, capabilities stay null and false is returned.
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
