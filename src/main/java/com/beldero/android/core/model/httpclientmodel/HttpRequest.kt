/*
 * Holds the request settings shared by the GET and POST subclasses: URL, content type, timeout,
 * change token, authentication flags, account and extra headers. It also defines value equality
 * over them. Headers are compared entry by entry and the account by its id only. hashCode mixes a
 * subset of the compared fields, so equal requests still hash alike.
 */
package com.beldero.android.core.model.httpclientmodel

import com.beldero.android.core.model.Constants
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.extension.StringExtensions

open class HttpRequest {
    @JvmField var serviceUrl: String? = null
    @JvmField var contentType: Enums.HtmlRequestContentType = Enums.HtmlRequestContentType.Json
    @JvmField var timeout: Int = Constants.General.DefaultHttpClientTimeout
    @JvmField var changeToken: String? = null
    @JvmField var isAuthenticationCheckDisabled: Boolean = false
    @JvmField var isAnonymousRequest: Boolean = false
    @JvmField var accountSetting: Account? = null
    @JvmField var customHttpHeaders: HashMap<String, String>? = null

    override fun equals(other: Any?): Boolean {
        var areEqual = true
        val httpRequest = other as HttpRequest

        // Two null header maps count as a match, while exactly one null map makes the requests
        // differ.
        if (httpRequest.customHttpHeaders == null || customHttpHeaders == null) {
            if (httpRequest.customHttpHeaders != null || customHttpHeaders != null) {
                areEqual = false
            }
        } else {
            // A size mismatch already settles inequality. With equal sizes, the loop checking that
            // every key here exists in the other map with the same value proves both maps hold the
            // same entries.
            if (customHttpHeaders!!.size != httpRequest.customHttpHeaders!!.size) {
                areEqual = false
            }
            for (key in customHttpHeaders!!.keys) {
                if (!httpRequest.customHttpHeaders!!.containsKey(key) || httpRequest.customHttpHeaders!![key] != customHttpHeaders!![key]) {
                    areEqual = false
                    break
                }
            }
        }

        // Accounts match by accountId alone, so two Account objects with one id are equal, and so
        // are two null accounts.
        areEqual =
            areEqual && accountSetting?.accountId == httpRequest.accountSetting?.accountId &&
                contentType == httpRequest.contentType &&
                StringExtensions.compare(serviceUrl, httpRequest.serviceUrl) == 0 &&
                timeout == httpRequest.timeout &&
                StringExtensions.compare(changeToken, httpRequest.changeToken) == 0 &&
                isAuthenticationCheckDisabled == httpRequest.isAuthenticationCheckDisabled

        return areEqual
    }

    override fun hashCode(): Int {
        // A null map or account id hashes to 0 through Kotlin's nullable hashCode, in line with
        // equals treating two nulls as equal. serviceUrl and changeToken are compared but not
        // hashed.
        var result = customHttpHeaders.hashCode()
        result = 31 * result + accountSetting?.accountId.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + timeout
        result = 31 * result + isAuthenticationCheckDisabled.hashCode()
        return result
    }
}
