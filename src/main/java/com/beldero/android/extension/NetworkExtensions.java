package com.beldero.android.extension;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.beldero.android.core.model.Enums;

/**
 * Network Extensions class
 */
public class NetworkExtensions {

    /**
     * Names the type of the active connection, the way NetworkHelper classes it: "None" without a
     * usable network, "MobileData" on a metered one and "Wifi" on any other.
     *
     * @param context Any context.
     * @return The name of the {@link Enums.NetworkConnectivityType}.
     */
    public static String getNetworkConnectionTypeString(Context context) {
        Enums.NetworkConnectivityType type = Enums.NetworkConnectivityType.None;
        ConnectivityManager cm = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network net = cm.getActiveNetwork();
            NetworkCapabilities nc = net == null ? null : cm.getNetworkCapabilities(net);
            if (nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                type = nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                        ? Enums.NetworkConnectivityType.Wifi : Enums.NetworkConnectivityType.MobileData;
            }
        }
        return type.name();
    }
}
