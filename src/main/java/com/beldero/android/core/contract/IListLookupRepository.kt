package com.beldero.android.core.contract

import com.beldero.android.core.model.BaseForm
import com.beldero.android.core.model.BooleanClass
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.RepositoryResponse
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.control.ListLookupControlModel

/**
 * Boolean flags are nullable throughout, so each implementation decides how a null force or
 * enqueue is treated.
 */
interface IListLookupRepository : IQueueRequestExecuter {
    /**
     * Queues list lookup control models associated with the form for retrieve from server
     */
    fun <T : BaseForm> getLookupListsForForm(form: T, accountSetting: Account, force: Boolean?, enqueue: Boolean?, isSubForm: Boolean?)

    /**
     * Queues all list lookup control models associated with the users profile for retrieve from server
     */
    fun getLookupListsForProfile(accountSetting: Account, force: Boolean?)

    /**
     * Queues list lookup control models associated with the form for retrieve from server
     */
    fun <T : BaseForm> getLookupListsForSerializedForm(formXml: String?, account: Account, itemType: Enums.DbItemType, force: Boolean?)
    fun getLookupListByListKey(
        accountSetting: Account,
        listLookupControlModel: ListLookupControlModel,
        searchFilter: String,
        force: Boolean?,
        enqueue: Boolean?,
        listUnchanged: BooleanClass?
    ): RepositoryResponse<ListLookupControlModel>

    /**
     * This takes only ids, with no Account, unlike the retrieval methods.
     */
    fun deleteListsForForm(profileId: Int, accountId: Int, formId: String)
}
