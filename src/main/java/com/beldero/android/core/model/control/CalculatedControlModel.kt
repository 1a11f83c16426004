/*
 * Calculated control model holding a formula and how its result is shown: data type, decimal
 * count, prefix, suffix, thousand separator and percent flag.
 */
package com.beldero.android.core.model.control

import com.beldero.android.core.model.Enums

class CalculatedControlModel : BaseBindableControlModel() {

    @JvmField
    var DataType: Enums.ControlValidationDataType? = null

    @JvmField
    var Decimals: Int = 0

    @JvmField
    var Formula: String? = null

    @JvmField
    var ValuePrefix: String? = null

    @JvmField
    var ValueSuffix: String? = null

    @JvmField
    var ShowThousandSeparator: Boolean = false

    @JvmField
    var ShowAsPercent: Boolean = false
}
