/*
 * Declares storage operations over Account records: saving, deleting, assigning to a profile,
 * blanking push registration details, and looking accounts up. Lookups are overloaded by parameter
 * list, so a caller picks one by identity, source and type, by URL and user name, by id, or by
 * identity, type and URL.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.cachingmodel.Account

interface IAccountSettingRepository {
    fun assignAccountToProfile(account: Account)
    fun deleteAccount(account: Account, deleteLocalStorage: Boolean)
    fun blankAllPushRegistrationDetails()
    fun get(): List<Account>
    fun getAll(): List<Account>
    /**
     * These has-account checks and isSPFxAccountDisabled return Boolean?, so callers must handle
     * null as well as true and false.
     */
    fun hasNWCAccount(): Boolean?
    fun hasO365Account(): Boolean?
    fun hasSPFxAccount(): Boolean?
    fun hasOnPremAccount(): Boolean?
    fun save(account: Account)
    /**
     * Unlike the list getters above, each single-account get returns a non-null Account.
     */
    fun get(authenticationIdentity: String, sourceId: String, authenticationType: Enums.AuthenticationType): Account
    fun get(webServiceUrl: String, userName: String): Account
    fun get(id: Int): Account
    fun get(authenticationIdentity: String, authenticationType: Enums.AuthenticationType, webServiceUrl: String): Account
    fun isExistingUrl(webServiceUrl: String): Boolean
    fun deleteLocalStorageWithAccountId(profileId: Int, id: Int)
    fun clearCachedAccountSettings()
    fun isSPFxAccountDisabled(): Boolean?
    fun getK(profileId: Int, accountId: Int): String
    fun getI(profileId: Int, accountId: Int): String
    fun getApimBaseUrlForNwcAccount(account: Account): Int
}
