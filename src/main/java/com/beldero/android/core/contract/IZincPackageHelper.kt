/*
 * Declares the steps for finding and applying Zinc package updates across accounts, handing work
 * between steps as a mutable list of android.util.Pair of Account and ZincVersion. Checking can
 * start from a Context alone or from an explicit list of accounts. Version parsing takes a JSON
 * string and a nullable app version, and getAppVersion yields a nullable String from a Context and
 * display version.
 */
package com.beldero.android.core.contract

import android.content.Context
import android.util.Pair
import com.beldero.android.core.model.ZincVersion
import com.beldero.android.core.model.cachingmodel.Account

interface IZincPackageHelper {
    /**
     * Takes only a Context and display version, while the overload-like check below also takes
     * accounts and the list to fill.
     */
    fun checkLatestZincVersionAndDownload(context: Context, displayAppVersion: String)
    fun checkForLatestZincPackageVersion(accounts: List<Account>, packagesToUpdate: ArrayList<Pair<Account, ZincVersion>>, context: Context, displayAppVersion: String)
    /**
     * Both take the list that checkForLatestZincPackageVersion fills.
     */
    fun discardLowerZincPackageVersion(packagesToUpdate: ArrayList<Pair<Account, ZincVersion>>)
    fun updateZincDownloadPackages(packagesToUpdate: ArrayList<Pair<Account, ZincVersion>>)
    /**
     * Null when the version cannot be read from the server's answer.
     */
    fun getCompatibleZincVersion(account: Account, appVersion: String?, versionJsonString: String): ZincVersion?
    fun getAppVersion(context: Context, displayAppVersion: String): String?
}
