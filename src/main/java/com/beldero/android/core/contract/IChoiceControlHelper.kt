/*
 * Declares one call that computes the layout for a ChoiceControlModel of any element type.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.control.ChoiceControlModel

interface IChoiceControlHelper {
    fun calculateChoiceControlLayout(forObject: ChoiceControlModel<*>)
}
