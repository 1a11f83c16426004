/*
 * Adds the data-binding settings that bindable controls share: the bound field and its display
 * name, the format string, the null display text, and the required flag with its error message.
 */
package com.beldero.android.core.model.control

import com.beldero.android.extension.StringExtensions

open class BaseBindableControlModel : BaseControlModel() {

    @JvmField
    var convertEmptyStringNull: Boolean = false

    @JvmField
    var dataField: String? = null

    @JvmField
    var dataFieldDisplayName: String? = null

    @JvmField
    var dataFormatString: String? = null

    @JvmField
    var isRequired: Boolean = false

    @JvmField
    var nullDisplayText: String? = null

    @JvmField
    var requiredErrorMessage: String? = StringExtensions.empty()
}
