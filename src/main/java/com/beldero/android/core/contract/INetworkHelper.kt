/*
 * Declares connectivity state and change notification. Listeners register, or unregister with a
 * nullable argument, and state covers online status, metering, network type and a forced outage
 * flag.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.Enums

interface INetworkHelper {
    fun registerForNetworkChangeEvent(listener: INetworkChangeListener)
    fun unregisterForNetworkChangeEvent(listener: INetworkChangeListener?)
    fun onMeteredNetwork(): Boolean
    val isOnline: Boolean
    fun onNetworkUpdate()
    fun forceNetworkOutage(flag: Boolean)
    val connectedNetworkType: Enums.NetworkConnectivityType
    fun IsNetworkAvailable(): Boolean
}
