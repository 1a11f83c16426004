/*
 * Holds one people-picker entry as nullable public fields, filled one by one after the no-argument
 * constructor.
 */
package com.beldero.android.core.model.peoplePicker

class PeoplePickerControlJson {
    @JvmField
    var value: String? = null;
    @JvmField
    var type: String? = null;
    @JvmField
    var email: String? = null;
    @JvmField
    var id: String? = null;
    @JvmField
    var title: String? = null;
    @JvmField
    var label: String? = null;

    constructor() {
    }
}
