/*
 * Declares storing Apache HttpClient cookies and clearing or retrieving them by source URL.
 */
package com.beldero.android.core.contract

import org.apache.http.cookie.Cookie

interface ICookieStoreHelper {

    fun storeCookies(cookies: List<Cookie>): String

    fun clearCookies(sourceUrl: String)

    fun retrieveCookies(sourceUrl: String): List<Cookie>
}
