/*
 * Declares account lookup by tenant id and a set of Boolean queries for feature switches, warnings
 * and background-lock modes. goingToBackground is the only member that returns nothing.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.cachingmodel.Account

interface IProfileService {

    fun getAccountByTenantId(tenantId: String): Account

    fun isFormsEnabled(): Boolean

    fun isTasksEnabled(): Boolean

    fun isSentEnabled(): Boolean

    fun showMicrosoftAccountWarningMessage(): Boolean

    fun showMicrosoftAccountDeprecatedMessage(): Boolean

    fun backgroundLockEnabled(): Boolean

    fun backgroundLockActive(): Boolean

    fun backgroundLockOnPin(): Boolean

    fun backgroundLockOnFingerprint(): Boolean

    fun goingToBackground()
}
