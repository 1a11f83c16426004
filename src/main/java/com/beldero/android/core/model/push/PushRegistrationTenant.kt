/*
 * Pairs a tenant id and tenant type with a user id, all nullable strings.
 */
package com.beldero.android.core.model.push

class PushRegistrationTenant {
    @JvmField
    var TenantId: String? = null
    @JvmField
    var TenantType: String? = null
    @JvmField
    var UserId: String? = null
}
