/*
 * Extends IQueueRequestExecuter with user profile lookups: a nullable String fetch whose request
 * JSON may be null, a refresh of expired cached data, and caching from O365 profile lookup
 * metadata.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataO365

interface IZincUserProfileLookupService : IQueueRequestExecuter {
	fun getUserProfile(account: Account, requestJson: String?, formId: String, isFormOpening: Boolean, force: Boolean): String?

	fun updateExpiredCachedData(force: Boolean?)

	fun cacheData(account: Account, formId: String, userProfileLookups: List<ZincDefinitionMetadataO365.UserProfileLookup>)
}
