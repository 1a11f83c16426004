/*
 * Button control model holding its command, type, image placement and size strings, plus a data
 * field value and its type. The command defaults to Save and the type to Button.
 */
package com.beldero.android.core.model.control

import com.beldero.android.core.model.Enums

class ButtonControlModel : BaseBindableControlModel() {

    @JvmField
    var buttonCommand: Enums.ControlButtonCommandType = Enums.ControlButtonCommandType.Save

    @JvmField
    var buttonType: Enums.ControlButtonType = Enums.ControlButtonType.Button

    @JvmField
    var horizontalWidth: String? = ""

    @JvmField
    var imageAlign: Enums.ControlImageAlign = Enums.ControlImageAlign.NotSet

    @JvmField
    var imageUrl: String? = null

    @JvmField
    var verticalHeight: String? = ""

    @JvmField
    var DataFieldValue: String? = null

    @JvmField
    var DataFieldValueType: String? = null
}
