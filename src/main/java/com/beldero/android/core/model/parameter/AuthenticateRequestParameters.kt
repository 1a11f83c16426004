/*
 * Serializable sign-in inputs: URL, email, authentication type and an updating flag, plus a host
 * derived from the URL.
 */
package com.beldero.android.core.model.parameter

import android.net.Uri
import com.beldero.android.core.model.Enums
import com.beldero.android.extension.StringExtensions
import java.io.Serializable

class AuthenticateRequestParameters : Serializable {
    @JvmField var updatingSignInDetails: Boolean = false
    @JvmField var url: String? = null
    @JvmField var email: String? = null

    @JvmField var AuthenticationType: Enums.AuthenticationType? = null

    /**
     * Recomputed on every read through Uri.parse. A string without a scheme and authority parses
     * to a null host.
     */
    val host: String?
        get() = if (StringExtensions.isNullOrEmpty(url)) StringExtensions.empty() else Uri.parse(url).host
}
