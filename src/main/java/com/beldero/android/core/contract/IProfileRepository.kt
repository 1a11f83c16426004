/*
 * Declares profile storage and session operations. Deletion, logout and account removal are keyed
 * by an integer profile id. Other members check PIN and biometric state, save and load a Profile
 * by name or with no argument, and record each PIN attempt with its outcome.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.cachingmodel.Profile

interface IProfileRepository {

    fun deleteWithProfileId(profileId: Int)

    fun deleteLocalStorageWithProfileId(profileId: Int)

    fun logoutWithProfileId(profileId: Int)

    fun removeAllAccountsWithProfileId(profileId: Int)

    fun isProfilePinLockSet(): Boolean

    fun isProfilePinSet(): Boolean

    fun isProfileBiometricSet(): Boolean

    fun getProfilePinHashed(name: String): String

    fun clearCachedProfile()

    fun isLoggedIn(): Boolean

    fun setLoggedInUserProfileId(emailAddress: String)

    fun save(profileSetting: Profile)

    fun get(name: String): Profile

    /**
     * This get and getLastLoggedInProfile both return a non-null Profile, so an implementer must
     * supply one or throw.
     */
    fun get(): Profile

    fun getLastLoggedInProfile(): Profile

    fun recordPinAttempt(profileSetting: Profile, success: Boolean)
}
