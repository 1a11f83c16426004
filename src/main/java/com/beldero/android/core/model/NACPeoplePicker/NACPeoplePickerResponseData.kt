/*
 * Holds a status code and response body text, defaulting to 0 and empty.
 */
package com.beldero.android.core.model.NACPeoplePicker

class NACPeoplePickerResponseData {
    var status: Int = 0
    var data: String = ""
}
