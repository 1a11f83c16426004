/*
 * Resolve request body: a requestId to echo back and the userEmail to look up.
 */
package com.beldero.android.core.model.NACPeoplePicker

class NACResolveUserRequest {
    var requestId: String = ""
    var userEmail: String = ""
}
