/*
 * Declares one discovery-endpoint check that takes an Account and returns a Boolean.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.cachingmodel.Account

interface IAPIMBaseUrlHelper {
    fun getDiscoveryEndpoint(account: Account): Boolean
}
