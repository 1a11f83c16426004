/*
 * Looks up an account's APIM base URL through a discovery request and stores it on the account.
 * getDiscoveryEndpoint builds the discovery URL from the account's web service URL and passes it
 * to the HTTP helper with a listener. The listener parses the body with Gson and, on success,
 * writes apimBaseUrl onto the Account, which the method then reads for its result.
 */
package com.beldero.android.helper

import com.google.gson.Gson
import com.beldero.android.core.contract.IAPIMBaseUrlHelper
import com.beldero.android.core.contract.IHttpServiceHelper
import com.beldero.android.core.contract.ILocalStorageHelper
import com.beldero.android.core.contract.INetworkRequestListener
import com.beldero.android.core.contract.IWebServiceUrlHelper
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.NWCAuthDiscoveryModel
import com.beldero.android.core.model.NetworkResponse
import com.beldero.android.core.model.Status
import com.beldero.android.core.model.cachingmodel.Account
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class APIMBaseUrlHelper @Inject constructor(
    val localStorageHelper: ILocalStorageHelper,
    val webServiceUrlHelper: IWebServiceUrlHelper,
    val httpServiceHelper: IHttpServiceHelper) : IAPIMBaseUrlHelper {

    private val log : Logger = LoggerFactory.getLogger(APIMBaseUrlHelper::class.java)

    /**
     * Returns true when account.APIMBaseUrl is non-null at return time, which reflects this
     * request only if the listener has already run inside get.
     */
    override fun getDiscoveryEndpoint(account: Account): Boolean {

        val url = webServiceUrlHelper.getNWCAuthDiscoveryUrl(account.webServiceUrl)

        httpServiceHelper.get(url, object : INetworkRequestListener {
            override fun onComplete(response: NetworkResponse<*>?) {
                val json = response!!.data.toString()
                // Parsing runs before the status check, so error bodies are parsed too.
                val nwcAuthDiscoveryModel = createNWCAuthDiscoveryModel(json)

                when (response.status) {
                    Status.SUCCESS -> {
                        log.trace(NTXLog.format(Enums.LoggingTag.GetDiscoveryEndpoint, "Get Discovery Endpoint: Success"))
                        // A null model or a body without apimBaseUrl sets APIMBaseUrl to null, so
                        // the later check reads false.
                        account.APIMBaseUrl = nwcAuthDiscoveryModel?.apimBaseUrl
                    }
                    Status.ERROR -> log.error(NTXLog.format(Enums.LoggingTag.GetDiscoveryEndpoint, String.format("Get Discovery Endpoint: Error %s", response.message)))
                    else -> {}
                }
            }
        })

        return account.APIMBaseUrl != null
    }

    private fun createNWCAuthDiscoveryModel(jsonString: String): NWCAuthDiscoveryModel? {
        val nwcAuthDiscoveryModel: NWCAuthDiscoveryModel?
        val gson = Gson()
        nwcAuthDiscoveryModel = gson.fromJson(jsonString, NWCAuthDiscoveryModel::class.java)
        return nwcAuthDiscoveryModel
    }
}
