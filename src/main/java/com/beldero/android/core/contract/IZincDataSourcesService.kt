/*
 * Extends IQueueRequestExecuter with a nullable String data-source fetch per form and a builder
 * that wraps a URL, request JSON and form id into a WebDataEngineRequest.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.webData.WebDataEngineRequest

interface IZincDataSourcesService : IQueueRequestExecuter {

	fun getDataSource(account: Account, requestJson: String, formId: String, isFormOpening: Boolean, force: Boolean): String?

	fun generateWebDataWebRequest(webRequestUrl: String, requestJson: String, formId: String): WebDataEngineRequest
}
