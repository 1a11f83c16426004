/*
 * Declares how a control's state becomes a ControlJson: read also receives the owning BaseForm,
 * while readAttachments receives only the control.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.BaseForm
import com.beldero.android.core.model.ControlJson
import com.beldero.android.core.model.control.BaseControlModel

interface IControlValueReaderHelper {
    fun read(control: BaseControlModel, form: BaseForm): ControlJson
    fun readAttachments(control: BaseControlModel): ControlJson
}
