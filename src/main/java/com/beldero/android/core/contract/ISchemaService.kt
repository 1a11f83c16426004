/*
 * Declares the schema-dependent operations shared by the classic and zinc services, both of which
 * extend this interface. These cover serializing controls, turning a cached instance into a form,
 * saving and copying drafts, and copying attachments. The instance repository and item type come
 * in separately through set_instanceRepositoryAndService, not with each call.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.BaseForm
import com.beldero.android.core.model.Constants
import com.beldero.android.core.model.ControlJson
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.cachingmodel.CachedFormInstance
import com.beldero.android.core.model.control.BaseControlModel
import java.util.Date

/**
 *
 * @desc: an interface providing anything schema dependent which is common between classic and zinc
 *
 */
interface ISchemaService {

    fun getSerializedControls(controls: List<BaseControlModel>, saving: Boolean, form: BaseForm): String

    /**
     * The star projection accepts an ItemPostJsonDeserialization with any type argument.
     */
    fun getInstanceAsItem(itemCachedInstance: CachedFormInstance, account: Account, itemPostJsonDeserialization: Constants.ItemPostJsonDeserialization<*>): BaseForm

    fun saveItemDraftFromDefinition(item: BaseForm, accountSetting: Account, forceNew: Boolean, isDeserializationRequired: Boolean, defaultSavedValues: List<ControlJson>)

    fun getDraftJson(item: BaseForm): String

    fun copyInstanceAsDraft(instance: CachedFormInstance): Int

    fun saveSubmittedStartDate(instanceId: Int, date: Date)
    /**
     * Takes both the source and the target instance id, plus the account and profile ids, and
     * returns an Int.
     */
    fun copyInstanceAttachments(instanceId: Int, newInstanceId: Int, accountId: Int, profileId: Int): Int

    fun set_instanceRepositoryAndService(instanceRepository: IInstanceRepository, itemType: Enums.DbItemType): Unit
}
