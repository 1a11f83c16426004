/*
 * Declares remote configuration keyed by Enums.RemoteConfigKey. Values are typed Any, so callers
 * must cast them. Other members return a restrictions Bundle and filter a raw map down to known
 * keys.
 */
package com.beldero.android.core.contract

import android.os.Bundle

import com.beldero.android.core.model.Enums

interface IRemoteConfigHelper {

    fun isRemoteConfigKeyManaged(key: Enums.RemoteConfigKey): Boolean

    fun valueForRemoteConfigKey(key: Enums.RemoteConfigKey): Any

    fun processRemoteConfiguration()

    fun getApplicationRestrictions(): Bundle

    fun getFilteredConfigurationWithKnownKeys(rawConfiguration: Map<String, Any>): Map<String, Any>


}
