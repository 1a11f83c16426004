/*
 * Keeps a date-time control's value as a Date alongside the base value, and tracks which default
 * type it starts from, Blank unless set.
 */
package com.beldero.android.core.model.control

import com.beldero.android.core.model.Enums
import com.beldero.android.core.type.Ref
import java.util.Date

class DateTimeControlModel : BaseBindableFormattableControlModel() {
    private var _dateTimeValue: Ref<Date> = Ref<Date>()
    var dateTimeValue: Date?
        get() = _dateTimeValue.get()
        set(value) {
            // Stores the Date under the "dateTimeValue" property name, then copies the same object
            // into the base value so both stay in step.
            setRefProperty(_dateTimeValue, value, "dateTimeValue")
            this.value = value
        }

    private var _defaultValueType: Ref<Enums.ControlDateTimeDefaultValueType>
    var defaultValueType: Enums.ControlDateTimeDefaultValueType?
        get() = _defaultValueType.get()
        set(value) {
            // A null assignment is ignored, so the last non-null type, Blank at first, stays in
            // place.
            if (value != null) {
                setRefProperty(_defaultValueType, value, "defaultValueType")
            }
        }

    @JvmField
    var isDateOnly: Boolean = false

    init{
        _defaultValueType = Ref(Enums.ControlDateTimeDefaultValueType.Blank)
    }
}
