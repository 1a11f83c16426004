/*
 * Carries a device push handle, a platform that defaults to "android", and a tenant type.
 */
package com.beldero.android.core.model.push

class PushRegistration {
    @JvmField
    var Handle: String? = null
    @JvmField
    var Platform: String? = "android"
    @JvmField
    var TenantType: String? = null
}
