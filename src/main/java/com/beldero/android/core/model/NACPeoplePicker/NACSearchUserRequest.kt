/*
 * Search request body: a requestId to echo back and the searchTerm placed in the URL.
 */
package com.beldero.android.core.model.NACPeoplePicker

class NACSearchUserRequest {
    var requestId: String = ""
    var searchTerm: String = ""
}
