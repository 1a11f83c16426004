/*
 * Holds one person record with type, display name, job title, login name and email, all nullable
 * and null until assigned.
 */
package com.beldero.android.core.model.peoplePicker

class PeoplePickerControlCobaltJson {
    @JvmField
    var type: String? = null;
    @JvmField
    var displayName: String? = null;
    @JvmField
    var jobTitle: String? = null;
    @JvmField
    var loginName: String? = null;
    @JvmField
    var email: String? = null;


    constructor() {
    }
}
