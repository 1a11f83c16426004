/*
 * Checks each stored account for a newer Zinc package and passes every version it finds to the
 * manager for that account's authentication type. checkLatestZincVersionAndDownload drives the
 * work: it loads the accounts, checkForLatestZincPackageVersion fills a caller-owned list of
 * account/version pairs from HTTP responses, and updateZincDownloadPackages reads that same list.
 * When more than one pair is found, discardLowerZincPackageVersion prunes the list in place so
 * that each authentication type keeps only pairs at its highest version. For NWC accounts, the
 * chosen version depends on the running app version, which getAppVersion resolves.
 */
package com.beldero.android.ui.code

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Pair
import com.beldero.android.core.contract.IAccountSettingRepository
import com.beldero.android.core.contract.IConstantHelper
import com.beldero.android.core.contract.IHttpServiceHelper
import com.beldero.android.core.contract.IJsonHelper
import com.beldero.android.core.contract.INetworkHelper
import com.beldero.android.core.contract.INotificationService
import com.beldero.android.core.contract.IWebServiceUrlHelper
import com.beldero.android.core.contract.IZincManagerNWC
import com.beldero.android.core.contract.IZincManagerO365
import com.beldero.android.core.contract.IZincManagerSPFx
import com.beldero.android.core.contract.IZincPackageHelper
import com.beldero.android.core.model.Constants
import com.beldero.android.core.model.Enums.AuthenticationType
import com.beldero.android.core.model.NACLatestRuntimeVersions
import com.beldero.android.core.model.ZincVersion
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.httpclientmodel.HttpGetRequest
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult
import io.github.g00fy2.versioncompare.Version
import javax.inject.Inject

/**
 * All collaborators are injected and the class keeps no mutable state of its own, so results pass
 * between methods only through the list the caller supplies.
 */
class ZincPackageHelper @Inject constructor(
    private val networkHelper: INetworkHelper,
    private val webServiceUrlHelper: IWebServiceUrlHelper,
    private val constantHelper: IConstantHelper,
    private val httpServiceHelper: IHttpServiceHelper,
    private val jsonHelper: IJsonHelper,
    private val zincManagerNWC: IZincManagerNWC,
    private val zincManagerO365: IZincManagerO365,
    private val zincManagerSPFx: IZincManagerSPFx,
    private val notificationService: INotificationService,
    private val accountSettingRepository: IAccountSettingRepository
) : IZincPackageHelper {

    override fun discardLowerZincPackageVersion(
        packagesToUpdate: ArrayList<Pair<Account, ZincVersion>>
    ) {
        // Maps each authentication type to the highest doubleValue version seen for it, filled in
        // a first pass before any removal.
        val hashPackages = HashMap<AuthenticationType, ZincVersion?>()

        for (item in packagesToUpdate) {
            if (hashPackages.containsKey(item.first.authenticationType)) {
                // Example: Office365 accounts at 1.5 and 2.0 leave 2.0 in the map whatever their
                // order in the list.
                if (item.second.doubleValue > (hashPackages[item.first.authenticationType]?.doubleValue ?: 0.0)) {
                    hashPackages[item.first.authenticationType] = item.second
                }
            } else {
                hashPackages[item.first.authenticationType] = item.second
            }
        }

        // The second pass removes through the iterator because removing from the list while
        // iterating over it with for-in would throw. Pairs that tie the maximum all survive, so
        // two Office365 accounts both at 2.0 are both kept, while one at 1.5 is dropped.
        val iterator = packagesToUpdate.iterator()
        while (iterator.hasNext()) {
            val temp = iterator.next()
            if (hashPackages[temp.first.authenticationType]?.doubleValue != temp.second.doubleValue) {
                iterator.remove()
            }
        }
    }

    override fun checkForLatestZincPackageVersion(
        accounts: List<Account>,
        packagesToUpdate: ArrayList<Pair<Account, ZincVersion>>,
        context: Context,
        displayAppVersion: String
    ) {
        // Clearing first means the list holds only the results of this call, even if the caller
        // reuses it.
        packagesToUpdate.clear()

        for (account in accounts) {
            if (account.authenticationType == AuthenticationType.Corporate ||
                account.authenticationType == AuthenticationType.CorporateFba) continue

            // Connectivity is checked again for each account, so a lost connection skips only the
            // accounts that remain.
            if (!networkHelper.isOnline) continue // Skip when there is no internet

            val request = HttpGetRequest()
            request.serviceUrl = webServiceUrlHelper.getZincEngineLatestUrl(account)
            request.customHttpHeaders = HashMap()
            request.accountSetting = account

            // Only the header name differs by type: NWC sends NM-AppVersion, while the others send
            // X-NTX-Forms-Mobile-Version, both carrying the current application version.
            if (account.authenticationType == AuthenticationType.NWC) {
                request.customHttpHeaders!!.put(
                    "NM-AppVersion",
                    constantHelper.currentApplicationVersion()!!
                )
            } else if (account.authenticationType == AuthenticationType.Office365) {
                request.customHttpHeaders!!.put(
                    "X-NTX-Forms-Mobile-Version",
                    constantHelper.currentApplicationVersion()!!
                )
            } else if (account.authenticationType == AuthenticationType.SPFx) {
                request.customHttpHeaders!!.put(
                    "X-NTX-Forms-Mobile-Version",
                    constantHelper.currentApplicationVersion()!!
                )
            } else if (account.authenticationType == AuthenticationType.Corporate ||
                account.authenticationType == AuthenticationType.CorporateFba) {
                request.customHttpHeaders!!.put(
                    "X-NTX-Forms-Mobile-Version",
                    constantHelper.currentApplicationVersion()!!
                )
            }

            val result: HttpRequestResult? = httpServiceHelper.get(request)
            // Only status 200 counts as success, and it also marks the passed-in account object as
            // supporting Zinc.
            if (result != null && result.statusCode == 200) {
                if (!account.isZincSupported) account.isZincSupported = true

                if (result?.responseString != null) {
                    val appVersion = getAppVersion(context, displayAppVersion)
                    val compatibleVersion = getCompatibleZincVersion(account, appVersion, result!!.responseString!!)
                    if (compatibleVersion != null) {
                        // A null version means the response body could not be parsed, so that
                        // account adds no pair.
                        packagesToUpdate.add(Pair(account, compatibleVersion))
                    }
                }
            } else if (result != null && result.statusCode == Constants.HttpStatusCodeType.Unauthorized) {
                // A 401 posts an authorization notification and adds nothing; any other status is
                // ignored.
                notificationService.post("AccountNotification_AuthorizationError")
            }
        }

        // Pruning is skipped for zero or one pair because there is nothing to compare.
        if (packagesToUpdate.size > 1) discardLowerZincPackageVersion(packagesToUpdate)
    }

    override fun updateZincDownloadPackages(
        packagesToUpdate: ArrayList<Pair<Account, ZincVersion>>
    ) {
        for (item in packagesToUpdate) {
            if (item.second == null) continue

            val latestVersion = item.second.version

            // Pairs without a version string are skipped rather than passed to a manager.
            if (latestVersion == null) continue

            if (item.first.authenticationType == AuthenticationType.NWC) {
                zincManagerNWC.updateToLatestVersion(latestVersion, item.first)
            } else if (item.first.authenticationType == AuthenticationType.Office365) {
                zincManagerO365.updateToLatestVersion(latestVersion, item.first)
            } else if (item.first.authenticationType == AuthenticationType.SPFx) {
                zincManagerSPFx.updateToLatestVersion(latestVersion, item.first)
            } else if (item.first.authenticationType == AuthenticationType.Corporate ||
                item.first.authenticationType == AuthenticationType.CorporateFba) {
                // Corporate accounts have no Zinc manager to update
            }
        }
    }

    /**
     * Order matters: the check fills packagesToUpdate, and the update then reads it.
     */
    override fun checkLatestZincVersionAndDownload(context: Context, displayAppVersion: String) {
        val accounts = accountSettingRepository.get()
        val packagesToUpdate = ArrayList<Pair<Account, ZincVersion>>()
        checkForLatestZincPackageVersion(accounts, packagesToUpdate, context, displayAppVersion)
        updateZincDownloadPackages(packagesToUpdate)
    }

    override fun getCompatibleZincVersion(
        account: Account,
        appVersion: String?,
        versionJsonString: String
    ): ZincVersion? {
        // Only NWC responses are matched against the app version; every other type parses the body
        // directly as a ZincVersion.
        if (account.authenticationType == AuthenticationType.NWC) {
            if (appVersion == null) return getZincVersion(versionJsonString)

            try {
                // The top-level version is the default when no entry in versions applies.
                val zincVersions = jsonHelper.deserializeObjectNoCase(versionJsonString, NACLatestRuntimeVersions::class.java) as NACLatestRuntimeVersions
                var zincVersion = zincVersions.version

                // Each entry whose mobileAppVersion is at or below the app version overwrites the
                // result, so the last qualifying entry in list order wins. Example: for app
                // version 5.2 with entries for 5.0, 5.1 and 6.0, the 5.1 entry is chosen.
                for (item in zincVersions.versions) {
                    if (Version(appVersion).compareTo(Version(item.mobileAppVersion)) >= 0) {
                        zincVersion = item.version
                    }
                }
                // Any exception, whether from parsing or from version comparison, falls through to
                // the plain ZincVersion parse below.
                return ZincVersion(zincVersion)
            } catch (exception: Exception) {
                // Ignore
            }

            return getZincVersion(versionJsonString)
        }
        return getZincVersion(versionJsonString)
    }

    /**
     * Returns null instead of throwing when the string cannot be deserialized into a ZincVersion.
     */
    private fun getZincVersion(versionJsonString: String): ZincVersion? {
        var zincVersion: ZincVersion? = null
        try {
            zincVersion = jsonHelper.deserializeObjectNoCase(versionJsonString, ZincVersion::class.java) as ZincVersion
        } catch (exception: Exception) {
            // Ignore
        }
        return zincVersion
    }

    override fun getAppVersion(context: Context, displayAppVersion: String): String {
        try {
            // The placeholder means the build did not inject a display version; use the package's versionName
            if (displayAppVersion.contains("_Gradle_DisplayAppVersion_")) {
                val pm = context.packageManager
                val packageName = context.packageName

                // API level 33 and above need the PackageInfoFlags overload, while older levels
                // take an int flags value.
                val packageInfo: PackageInfo = if (Build.VERSION.SDK_INT >= 33) {
                    pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
                } else {
                    pm.getPackageInfo(packageName, 0)
                }
                // A missing versionName yields an empty string, so this method never returns null.
                return packageInfo.versionName ?: ""
            }
            return displayAppVersion
        } catch (exception: Exception) {
            // Any failure, such as a package lookup error, also yields an empty string rather than
            // propagating.
            return ""
        }
    }
}
