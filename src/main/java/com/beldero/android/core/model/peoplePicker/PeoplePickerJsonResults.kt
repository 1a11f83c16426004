/*
 * Wraps a nullable list of PeoplePickerControlJson entries under the results field.
 */
package com.beldero.android.core.model.peoplePicker

class PeoplePickerJsonResults {
    @JvmField
    var results: ArrayList<PeoplePickerControlJson>? = null

    constructor(){
    }

}
