package com.beldero.android.core.model.control

/**
 * Adds control and request identifiers to the people picker model.
 */
class PeoplePickerControlModelZinc: PeoplePickerControlModel() {

    var controlId: String? = null
    var requestId: String? = null
}
