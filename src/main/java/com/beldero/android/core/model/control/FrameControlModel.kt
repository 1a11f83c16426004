/*
 * Adds a source string, starting as StringExtensions.empty(), to a bindable, formattable control
 * model.
 */
package com.beldero.android.core.model.control

import com.beldero.android.extension.StringExtensions

class FrameControlModel : BaseBindableFormattableControlModel() {
    @JvmField
    var source: String = StringExtensions.empty()
}
