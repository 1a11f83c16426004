/*
 * Exposes the app configuration as JSON strings (merged, NM and App Studio) and as parsed objects.
 * Also answers build-type questions and supplies default retention periods. Configuration can be
 * refreshed on demand, on app update, from custom server settings, or from an OTA file Uri with
 * its scheme.
 */
package com.beldero.android.core.contract

import android.net.Uri

import com.beldero.android.core.model.Diagnostic.NMParameters
import com.beldero.android.core.model.configuration.NM.Config
import com.beldero.android.core.model.configuration.NM.LogonEntry

interface IConfigService {
    fun getMergedConfigJson(): String
    fun getNmConfigJson(): String
    fun getAppStudioConfigJson(): String
    /**
     * getConfig, getNMParameters and both logon-entry getters return nullable types, so callers
     * must handle a missing value.
     */
    fun getConfig(): Config?
    fun getNMParameters(): NMParameters?
    fun getSPFxConfigAccount(): LogonEntry?
    fun getO365ConfigAccount(): LogonEntry?
    fun refresh(forceRefresh: Boolean)
    fun isProductionBuild(): Boolean
    fun isCorporateBrandingBuild(): Boolean
    fun isValidCorporateBrandingBuild(): Boolean
    /**
     * Both default retention periods are returned as plain Ints, with no unit stated in the
     * signature.
     */
    fun getDefaultCachedDataRetentionPeriod(): Int
    fun getDefaultSentItemsRetentionPeriod(): Int
    fun isCustomO365ServerConfigExists(): Boolean
    fun handleCustomServerConfigs()
    /**
     * Refresh the config after an app update
     * @return true - need refresh / or just return
     */
    fun refreshConfigOnAppUpdate(): Boolean
    fun handleOTAConfigs(fileUri: Uri, scheme: String)

}
