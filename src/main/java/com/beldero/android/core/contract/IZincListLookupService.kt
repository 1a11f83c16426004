/*
 * Extends IQueueRequestExecuter with list lookups for a form: a nullable filtered-list fetch, a
 * recache check per account, and caching either one list from ZincListParameters or every
 * list-lookup control from O365 metadata.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.ZincListParameters
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataO365

interface IZincListLookupService : IQueueRequestExecuter {

	fun getFilteredList(account: Account, formId: String, requestJson: String, isFormOpening: Boolean): String?

	fun checkAndRecacheAllListsIfNeeded(account: Account)

	fun enqueueCacheList(account: Account, formId: String, zincListParameters: ZincListParameters)

	fun cacheAllLists(account: Account, formId: String, listLookupControls: List<ZincDefinitionMetadataO365.ListLookupControl>)
}
