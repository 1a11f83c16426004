/*
 * Carries what a repeating-section row screen needs: the parent object, the current row, the
 * section control model, and whether the row is new (false by default).
 */
package com.beldero.android.core.model.repeatingSection

import com.beldero.android.core.model.BindableBase
import com.beldero.android.core.model.control.RepeatingSectionControlModel

class RepeatingSectionNavigationParam : BindableBase() {
    @JvmField
    var parent: Any? = null
    @JvmField
    var currentItem: RepeatingSectionItem? = null
    @JvmField
    var controlModel: RepeatingSectionControlModel? = null
    @JvmField
    var isNewRow = false
}
