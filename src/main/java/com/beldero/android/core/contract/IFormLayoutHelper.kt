/*
 * Declares registering a BaseForm and resizing it from a ControlLayoutModel, given either the
 * control's original height or whether to insert at the top.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.BaseForm
import com.beldero.android.core.model.ControlLayoutModel

interface IFormLayoutHelper {

    fun registerForm(formModel: BaseForm)

    fun resizeForm(control: ControlLayoutModel, originalControlHeight: Int)

    fun increaseFormHeightWithControlLayout(control: ControlLayoutModel, insertAtTop: Boolean)
}
