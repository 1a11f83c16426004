package com.beldero.android.core.contract

import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.webData.WebDataCacheEntry
import com.beldero.android.core.model.webData.WebDataEngineRequest
import com.beldero.android.core.model.webData.WebDataEngineResponse

/**
 * isCachedDataLapseRetentionPeriod returns a nullable Boolean, so callers must handle null as its
 * own case.
 */
interface IWebDataService {

    /**
     * Determines if the given cached webData entry is lapsed.
     * A lapsed entry is one that:
     * - has exceeded the retention period from its creation date.
     */
    fun isCachedDataLapseRetentionPeriod(cachedDataEntry: WebDataCacheEntry, cachedDataRetentionLengthInMinutes: Int): Boolean?


    fun generateSignature(webDataEngineRequest: WebDataEngineRequest): String

    /**
     * Three Boolean flags follow the request in a row. Pass them by name, since a swapped order
     * still compiles.
     */
    fun getData(account: Account, webDataRequest: WebDataEngineRequest, isFormOpening: Boolean, isTokenBasedDataRefresh: Boolean, force: Boolean): WebDataEngineResponse
}
