/*
 * Push notification settings: a master enabled flag, paired account-type and user registration
 * flags for several services, all false by default, and nullable registration and test-push URLs.
 */
package com.beldero.android.core.model.configuration.NM

class PushNotifications {
    @JvmField var enabled: Boolean = false
    @JvmField var office365RegisterAccountType: Boolean = false
    @JvmField var office365RegisterUser: Boolean = false
    @JvmField var NWCRegisterAccountType: Boolean = false
    @JvmField var NWCRegisterUser: Boolean = false
    @JvmField var microsoftRegisterAccountType: Boolean = false
    @JvmField var microsoftRegisterUser: Boolean = false
    @JvmField var sharepointRegisterAccountType: Boolean = false
    @JvmField var sharepointRegisterUser: Boolean = false
    @JvmField var registrationUrl: String? = null
    @JvmField var testPushUrl: String? = null
    /**
     * partialSyncExpirationInMinutes starts at 0 until assigned.
     */
    @JvmField var partialSyncExpirationInMinutes: Int = 0
}
