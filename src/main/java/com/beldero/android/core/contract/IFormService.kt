/*
 * Extends IInstanceService with saving a draft from a Form definition, where saved values and the
 * Account may be null, and a download call with no inputs.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.ControlJson
import com.beldero.android.core.model.Form
import com.beldero.android.core.model.cachingmodel.Account

interface IFormService : IInstanceService {

    fun saveDraftFromDefinition(cachedForm: Form, savedValues: MutableList<ControlJson>?, server: Account?)

    fun downloadFormsForAppStudioWhenFormsTabIsHidden()
}
