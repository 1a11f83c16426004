/*
 * Reports connectivity from ConnectivityManager and passes network-change notifications on to
 * registered listeners. IsNetworkAvailable is the base check: it returns false while a forced
 * outage is set, and otherwise returns true only if the active network has internet capability.
 * onMeteredNetwork and getConnectedNetworkType build on that check, and isOnline also reads the
 * profile's useMeteredNetworks setting. onNetworkUpdate calls each listener in registration order
 * when a caller invokes it.
 */
package com.beldero.android.ui.code;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.beldero.android.core.contract.INetworkChangeListener;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.model.Enums;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NetworkHelper implements INetworkHelper {

    private List<INetworkChangeListener> networkChangeListeners;
    private Context context;
    private IProfileRepository profileRepository;

    /**
     * IsNetworkAvailable checks this first, so while it is true isOnline reports false,
     * onMeteredNetwork reports false and getConnectedNetworkType reports None.
     */
    private boolean forcedNetworkOutage = false;


    @Inject
    public NetworkHelper(@ApplicationContext Context context, IProfileRepository profileRepository) {
        this.context = context;
        this.profileRepository = profileRepository;
        this.networkChangeListeners = new ArrayList<>();
    }

    @Override
    public boolean IsNetworkAvailable() {

        if (this.forcedNetworkOutage)
            return false;

        boolean is_network_available = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();

            if (network != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null) {
                    is_network_available = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                }
            }
        }

        return is_network_available;
    }

    @Override
    public boolean isOnline() {
        // Example: with useMeteredNetworks false and an active network lacking NOT_METERED, this
        // returns false even though internet is present. Otherwise the plain availability check
        // decides.
        if (!this.profileRepository.get().useMeteredNetworks && onMeteredNetwork()) {
            return false;
        }

        return IsNetworkAvailable();
    }

    @Override
    public boolean onMeteredNetwork() {
        // Without a usable network the answer is false, so being offline is never reported as
        // metered.
        if (!IsNetworkAvailable())
            return false;

        boolean is_metered_network = false;


        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network net = cm.getActiveNetwork();
        if (net != null) {
            NetworkCapabilities nc = cm.getNetworkCapabilities(net);
            if (nc != null) {
                is_metered_network = !nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
            }
        } else {
            // If the active network disappears between the availability check and here, the
            // connection is treated as metered.
            is_metered_network = true;
        }
        return is_metered_network;
    }

    @Override
    public Enums.NetworkConnectivityType getConnectedNetworkType() {

        Enums.NetworkConnectivityType result = Enums.NetworkConnectivityType.None;

        if (IsNetworkAvailable()) {
            // The type comes only from metering. A metered Wi-Fi hotspot therefore reports
            // MobileData, and any unmetered connection reports Wifi.
            result = onMeteredNetwork() ? Enums.NetworkConnectivityType.MobileData : Enums.NetworkConnectivityType.Wifi;
        }

        return result;
    }

    /**
     * Registers for network change events.
     *
     * @param listener the listener to receive network changes
     */
    @Override
    public void registerForNetworkChangeEvent(INetworkChangeListener listener) {
        if (listener != null) {
            // Duplicates are not filtered: registering a listener twice makes it fire twice per
            // update.
            networkChangeListeners.add(listener);
        }
    }

    /**
     * Unregisters from network change events.
     *
     * @param listener the listener to remove
     */
    @Override
    public void unregisterForNetworkChangeEvent(INetworkChangeListener listener) {
        if (listener != null && networkChangeListeners.contains(listener)) {
            // List.remove drops only the first occurrence, so a listener registered twice still
            // fires once.
            networkChangeListeners.remove(listener);
        }
    }

    /**
     * Notifies the registered listeners of a network change.
     */
    @Override
    public void onNetworkUpdate() {
        // forward the update to everyone that is registered for it.
        for (INetworkChangeListener l : networkChangeListeners) {
            // The for-each iterator throws ConcurrentModificationException if a listener registers
            // or unregisters from inside onNetworkChange.
            l.onNetworkChange();
        }
    }

    /**
     * Forces a network outage to simulate without turning off the network
     *
     * @param networkOutage true to report the network as unavailable
     */
    @Override
    public void forceNetworkOutage(boolean networkOutage) {
        this.forcedNetworkOutage = networkOutage;
    }
}
