/*
 * Declares instance operations at service level. These include saving a draft from a form
 * definition with default saved values, saving draft content and names, and recording errors and
 * state. It also covers rebuilding an instance as a BaseForm, removing definitions and draft
 * folders, serializing controls and copying an instance as a new draft.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.BaseForm
import com.beldero.android.core.model.ControlJson
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.cachingmodel.CachedFormInstance
import com.beldero.android.core.model.control.BaseControlModel

interface IInstanceService {
    fun saveItemDraftFromDefinition(item: BaseForm, accountSetting: Account, forceNew: Boolean, isDeserializationRequired: Boolean, defaultSavedValues: List<ControlJson>)
    fun saveDraft(instanceId: Int, item: BaseForm, profileId: Int, draftJson: String)
    fun saveDraftName(instanceId: Int, draftName: String)
    fun setInstanceError(instanceId: Int, errorMessage: String, profileId: Int)
    fun deleteItemDefinition(accountId: Int, profileId: Int, itemType: Enums.DbItemType, formToDeleteId: String)
    /**
     * Returns a Boolean and takes a flag for whether an instance that is submitting may be
     * updated.
     */
    fun setInstanceState(instanceId: Int, itemState: Enums.DbItemState, profileId: Int, updateIfSubmitting: Boolean): Boolean
    fun saveSubmittedStartDate(instanceId: Int)
    /**
     * The BaseForm is nullable, so callers must handle a null result.
     */
    fun getInstanceAsItem(instanceId: Int, accountSetting: Account): BaseForm?
    fun getSchemaService(form: BaseForm): ISchemaService?
    fun deleteDraftInstanceFolder(profileId: Int, accountId: Int, instanceId: Int, itemType: Enums.DbItemType)
    fun getSerializedControls(controls: List<BaseControlModel>, saving: Boolean, form: BaseForm): String
    /**
     * Returns an Int rather than the copied instance.
     */
    fun copyInstanceAsDraft(instance: CachedFormInstance): Int
    fun getItemType(): Enums.DbItemType
}
