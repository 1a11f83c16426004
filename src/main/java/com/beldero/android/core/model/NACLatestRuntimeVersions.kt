/*
 * Holds the latest version, mobile app version, branch and runtime version list.
 */
package com.beldero.android.core.model

data class NACLatestRuntimeVersions(
        val version: String,
        val mobileAppVersion: String,
        val buildBranch: String,
        val versions: List<NACRuntimeVersion>
)
