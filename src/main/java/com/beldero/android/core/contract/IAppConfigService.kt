/*
 * Reads and writes debug settings keyed by Enums.AppDebug: Boolean and String values plus enabled
 * and visible state. Each setter has a persistValue flag, and clearCached takes no key, so it acts
 * across all keys.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.Enums

interface IAppConfigService {
    fun getAppConfigValue(key: Enums.AppDebug): Boolean
    fun getAppConfigValueString(key: Enums.AppDebug): String
    fun setAppConfigValue(key: Enums.AppDebug, enable: Boolean, persistValue: Boolean)
    fun setAppConfigValueString(key: Enums.AppDebug, value: String, persistValue: Boolean)
    fun getAppConfigEnabled(key: Enums.AppDebug): Boolean
    fun getAppConfigVisible(key: Enums.AppDebug): Boolean
    fun setAppConfigValueVisible(key: Enums.AppDebug, visible: Boolean, persistValue: Boolean)
    fun clearCached()
}
