/*
 * Holds the tenant id and registration id of a push registration, both nullable strings.
 */
package com.beldero.android.core.model.push

class PushRegistrationResponse {
    @JvmField
    var tenantId: String? = null
    @JvmField
    var registrationId: String? = null
}
