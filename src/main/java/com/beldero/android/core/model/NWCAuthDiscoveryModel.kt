/*
 * Holds auth discovery settings from client id to API base URL; Gson fills domain from the JSON
 * key oidcDomain.
 */
package com.beldero.android.core.model

import com.google.gson.annotations.SerializedName

data class NWCAuthDiscoveryModel(
        val clientId: String,
        @SerializedName("oidcDomain")
        val domain: String,
        val scope: String,
        val audience: String,
        val connection: String,
        val apimBaseUrl: String
)
