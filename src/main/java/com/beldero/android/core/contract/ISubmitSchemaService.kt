/*
 * Declares the submit contract that the Classic, Cobalt and Nwc interfaces inherit: a Boolean
 * validate check on a form, instance and account, and a send step that returns nothing and
 * receives the RepositoryResponse from the caller.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.BaseForm
import com.beldero.android.core.model.RepositoryResponse
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.cachingmodel.CachedFormInstance

interface ISubmitSchemaService {

	fun sendItemToServer(baseForm: BaseForm, instance: CachedFormInstance, accountSetting: Account, response: RepositoryResponse<BaseForm>)
	fun validate(baseForm: BaseForm, instance: CachedFormInstance, account: Account): Boolean
}
