/*
 * Barcode control model holding data type, password, length and percent settings. Its init block
 * sets text through the base setter, after the base class has built its refs.
 */
package com.beldero.android.core.model.control

import com.beldero.android.core.model.Enums
import com.beldero.android.extension.StringExtensions

class BarcodeControlModel : BaseBindableFormattableControlModel() {

    @JvmField
    var dataType: Enums.ControlValidationDataType = Enums.ControlValidationDataType.String

    @JvmField
    var isPassword: Boolean = false

    @JvmField
    var maxLength: Int = 0

    @JvmField
    var showAsPercent: Boolean = false

    init {
        this.text = StringExtensions.empty()
    }

}
