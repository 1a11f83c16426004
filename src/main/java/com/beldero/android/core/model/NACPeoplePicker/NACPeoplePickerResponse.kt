/*
 * Envelope pairing a requestId with its status-and-data reply; neither field starts null.
 */
package com.beldero.android.core.model.NACPeoplePicker

class NACPeoplePickerResponse {
    var requestId: String = ""
    var response: NACPeoplePickerResponseData = NACPeoplePickerResponseData()
}
