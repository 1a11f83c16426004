/*
 * Declares storage of form instances per account and profile. It covers serializing a BaseForm,
 * saving and syncing instances, counting drafts, outbox and sent items, and fetching, deleting,
 * flagging and draft-saving instances. getItemType reports which Enums.DbItemType an
 * implementation serves.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.BaseForm
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.ItemIdResponse
import com.beldero.android.core.model.RepositoryResponse
import com.beldero.android.core.model.SyncResult
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.cachingmodel.CachedFormInstance
import com.beldero.android.core.model.control.BaseControlModel

interface IInstanceRepository {
    fun serializeBaseObject(item: BaseForm): String
    /**
     * Both json and draftJson are nullable, but the result is a non-null CachedFormInstance.
     */
    fun saveItemInstance(account: Account, item: BaseForm, json: String?, draftJson: String?, instanceId: Int, forceNew: Boolean): CachedFormInstance
    fun syncItems(account: Account, existingItems: List<ItemIdResponse>, newItemsJson: String, deleteItemInstances: Boolean, itemType: Enums.DbItemType): SyncResult
    fun refreshItems(forceRefresh: Boolean, runSync: Boolean, retrieveListingOnly: Boolean): RepositoryResponse<ItemIdResponse>
    fun getDraftCount(profileId: Int): Int
    fun getOutboxCount(profileId: Int): Int
    fun getSentCount(profileId: Int): Int
    /**
     * Both getInstance overloads are declared non-null, so callers get no null to test for a
     * missing instance.
     */
    fun getInstance(instanceId: Int): CachedFormInstance
    fun getInstance(accountId: Int, itemId: String, profileId: Int): CachedFormInstance
    fun getSubmittedInstances(profileId: Int, deleted: Boolean): List<CachedFormInstance>
    fun deleteInstance(instanceId: Int)
    /**
     * Unlike the Int overload, this one takes the instance itself plus flags for instances still
     * submitting and for their attachments.
     */
    fun deleteInstance(instance: CachedFormInstance, deleteIfSubmitting: Boolean, deleteAttachments: Boolean)
    fun setInstanceAsDeleted(instanceId: Int)
    fun purgeSentItems()
    fun saveDraft(instanceId: Int, form: BaseForm, profileId: Int)
    fun saveDraft(instance: CachedFormInstance)
    fun saveDraftName(instance: CachedFormInstance)
    /**
     * Returns a Boolean, unlike the other setters here, so callers can check the outcome.
     */
    fun setInstanceEditing(instanceId: Int, b: Boolean): Boolean
    fun getSerializedControls(controls: List<BaseControlModel>, serializeAttachments: Boolean, form: BaseForm): String
    fun updateUiCounter()
    fun deleteItemDefinition(accountId: Int, profileId: Int, itemType: Enums.DbItemType, formToDeleteId: String)
    fun getItemType(): Enums.DbItemType
}
