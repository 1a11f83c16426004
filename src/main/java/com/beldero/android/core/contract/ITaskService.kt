/*
 * Extends IInstanceService with two ways to save a draft from a task: one takes only the task and
 * account, and the other adds optional default values and flags for forcing a new draft and for
 * deserialization.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.ControlJson
import com.beldero.android.core.model.Task
import com.beldero.android.core.model.cachingmodel.Account

interface ITaskService : IInstanceService {

    fun saveDraftFromDefinition(task: Task, accountSetting: Account)

    fun saveDraftFromDefinition(task: Task,
                                defaultSavedValues: MutableList<ControlJson>?,
                                accountSetting: Account,
                                forceNew: Boolean,
                                isDeserializationRequired: Boolean)
}
