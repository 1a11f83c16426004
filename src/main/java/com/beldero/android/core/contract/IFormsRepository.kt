/*
 * Declares the form repository, built on IInstanceRepository and IQueueRequestExecuter so one
 * implementation also serves instances and queued requests. It adds form retrieval and refresh,
 * state and favourite flags, and the sent, draft and outbox lists of cached instances.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.Form
import com.beldero.android.core.model.RepositoryResponse
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.cachingmodel.CachedFormInstance

interface IFormsRepository : IInstanceRepository, IQueueRequestExecuter {
    /**
     * The response wrapper is nullable, so callers must handle a null result as well as the
     * wrapper itself.
     */
    fun getForm(accountSetting: Account, id: String, isForceRefresh: Boolean, instanceId: Int): RepositoryResponse<Form>?
    fun refreshFormWithNewDefinition(formId: String, accountId: Int, instanceId: Int): String?
    fun updateFormState(id: String, state: Enums.ItemState)
    fun saveFormAsFavourite(form: Form, isFavourite: Boolean)
    fun getFormsFromDatabase(runSynchronously: Boolean, retrieveListingOnly: Boolean): List<Form>
    fun getSentForms(): List<CachedFormInstance>
    fun getDraftForms(): List<CachedFormInstance>
    fun getOutboxForms(): List<CachedFormInstance>
}
