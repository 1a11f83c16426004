/*
 * Declares turning a list of control models into a single String, optionally with the owning
 * BaseForm as extra context.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.BaseForm
import com.beldero.android.core.model.control.BaseControlModel

interface IControlsSerializeHelper {
    fun serializeControls(controls: List<BaseControlModel>): String
    fun serializeControls(controls: List<BaseControlModel>, formModel: BaseForm): String
}
