/*
 * Declares one lookup that fetches the sources for a given account and returns them wrapped in a
 * RepositoryResponse of Source.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.RepositoryResponse
import com.beldero.android.core.model.Source
import com.beldero.android.core.model.cachingmodel.Account

interface ISourcesRepository {
	fun getSources(accountSetting: Account): RepositoryResponse<Source>
}
