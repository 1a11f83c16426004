/*
 * Adds controlId and requestId strings to the people picker model, both unset by default.
 */
package com.beldero.android.core.model.control

class PeoplePickerControlModelZinc: PeoplePickerControlModel() {

    @JvmField var controlId: String? = null
    @JvmField var requestId: String? = null
}
