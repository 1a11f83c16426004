/*
 * Stores one cached account: server addresses, credentials, tokens, sync stamps per item type and
 * error state. A few predicates read these fields to decide how the account logs on and whether
 * its service version is automatic. The last-updated getter and setter route Task and Form stamps
 * to separate fields.
 */
package com.beldero.android.core.model.cachingmodel

import com.beldero.android.core.model.Constants
import com.beldero.android.core.model.Enums
import com.beldero.android.extension.StringExtensions

import java.text.MessageFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

open class Account {
    @JvmField var accountId = 0
    @JvmField var data: String? = null
    @JvmField var lastUpdatedTasks: String? = null
    @JvmField var lastUpdatedForms: String? = null
    @JvmField var color: String? = null
    @JvmField var displayUrl: String? = null
    @JvmField var displayName: String? = null
    @JvmField var sourceId: String? = null
    @JvmField var corporateBrandingFiltersLastUpdated: Date = Constants.Filters.NotEnabledFiltersLastUpdatedAsUtc
    @JvmField var authenticationType = Enums.AuthenticationType.Corporate
    var language: String = "en-US"
    @JvmField var userName: String = StringExtensions.empty()
    @JvmField var password: String = StringExtensions.empty()
    @JvmField var jwtDecodedUser: String? = null
    @JvmField var refreshToken: String = StringExtensions.empty()
    @JvmField var webServiceUrl: String = StringExtensions.empty()
    @JvmField var profileId = 0
    /**
     * A fresh random UUID is made for each instance, so each new Account gets its own identifier
     * unless it is overwritten.
     */
    @JvmField var accountIdentifier: String = UUID.randomUUID().toString()
    @JvmField var authenticationIdentity: String? = StringExtensions.empty()
    @JvmField var serviceVersion: String? = StringExtensions.empty()
    @JvmField var enabled = true
    @JvmField var errorMessage: String? = null
    @JvmField var errorCode: String? = null
    @JvmField var isZincSupported = false
    @JvmField var cookies: String? = null
    @JvmField var pushRegistrationId: String? = null
    @JvmField var tenantId: String? = null
    @JvmField var APIMBaseUrl: String? = null

    init {
        val regionCode = Locale.getDefault().country
        val languageCode = Locale.getDefault().language
        // Builds language-REGION from the default locale, with a fallback for each part. A locale
        // with language fr and no country gives fr-US. The en-US field default is always replaced
        // here.
        language = MessageFormat.format("{0}-{1}", if (StringExtensions.isNullOrWhiteSpace(languageCode)) "en" else languageCode, if (StringExtensions.isNullOrWhiteSpace(regionCode)) "US" else regionCode)
    }

    /**
     * True when serviceVersion is null or empty. The field defaults to empty, so a new account
     * returns true.
     */
    fun isAutomaticServiceVersion(): Boolean {
        return serviceVersion.isNullOrEmpty()
    }

    /**
     * A new account has an empty authenticationIdentity, so this returns false until an identity
     * is set.
     */
    fun isTokenBasedLogon(): Boolean {
        return !authenticationIdentity.isNullOrEmpty()
    }

    fun hasCookies(): Boolean {
        return !StringExtensions.isNullOrEmpty(cookies)
    }

    /**
     * Both Corporate and CorporateFba count, and Corporate is the default type.
     */
    fun isOnPremiseAccount(): Boolean {
        return authenticationType == Enums.AuthenticationType.Corporate || authenticationType == Enums.AuthenticationType.CorporateFba
    }

    /**
     * Any type other than Form, not only Task, reads lastUpdatedTasks.
     */
    fun getLastUpdated(itemType: Enums.DbItemType): String? {
        return if (itemType == Enums.DbItemType.Form) lastUpdatedForms else lastUpdatedTasks
    }

    /**
     * Types other than Task and Form change nothing here, though getLastUpdated maps them to the
     * task stamp.
     */
    fun setLastUpdated(itemType: Enums.DbItemType, lastUpdated: String?) {
        if (itemType == Enums.DbItemType.Task) {
            lastUpdatedTasks = lastUpdated
        } else if (itemType == Enums.DbItemType.Form) {
            lastUpdatedForms = lastUpdated
        }
    }
}
