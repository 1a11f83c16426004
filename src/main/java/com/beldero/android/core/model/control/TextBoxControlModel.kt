/*
 * Models a text box with password, length, percent and data type settings, plus a validation delay
 * that depends on whether any validators exist.
 */
package com.beldero.android.core.model.control

import com.beldero.android.core.model.Constants
import com.beldero.android.core.model.Enums
import com.beldero.android.extension.StringExtensions

class TextBoxControlModel : BaseBindableFormattableControlModel(){

    @JvmField var isPassword: Boolean = false
    @JvmField var maxLength: Int = 0
    @JvmField var showAsPercent: Boolean = false

    // Without validators there is no delay; with validators an unset delay falls back to 500 ms
    var validationDelay: Int = 0
        get() {
            // Validators must be non-null here. For example, with one validator a stored 300
            // returns 300 and a stored 0 returns the default, while with no validators any stored
            // value returns 0.
            if (Validators!!.size > 0) {
                if (field > 0)
                    return field
                return Constants.Controls.TextBoxControlModel.DefaultValidationDelay
            }
            return 0
        }

    @JvmField var dataType: Enums.ControlValidationDataType = Enums.ControlValidationDataType.String

    init {
        // The text starts empty rather than null.
        this.text = StringExtensions.empty()
    }
}
