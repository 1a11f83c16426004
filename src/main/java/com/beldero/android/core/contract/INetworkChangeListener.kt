/*
 * Declares the single callback that INetworkHelper's register and unregister methods take.
 */
package com.beldero.android.core.contract

interface INetworkChangeListener {
    fun onNetworkChange()
}
