/*
 * Pairs one runtime version with its matching mobile app version string.
 */
package com.beldero.android.core.model

data class NACRuntimeVersion(
        val version: String,
        val mobileAppVersion: String
)
