/*
 * Extends IQueueRequestExecuter with cached SQL requests: a nullable String fetch per form, a
 * refresh of expired cached data with a nullable force flag, and caching from on-prem SQL request
 * metadata.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataOnPrem

interface IZincSqlRequestService : IQueueRequestExecuter {
	fun getSqlRequest(account: Account, formId: String, requestJson: String, isFormOpening: Boolean, force: Boolean): String?

	fun updateExpiredCachedData(force: Boolean?)

	fun cacheData(account: Account, formId: String, sqlRequests: List<ZincDefinitionMetadataOnPrem.SqlRequest>)
}
