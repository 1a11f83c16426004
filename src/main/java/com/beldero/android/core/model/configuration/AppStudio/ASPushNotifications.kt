/*
 * Push notification switches: a master enabled flag, account-type and user registration flags for
 * several sign-in kinds, registration and test URLs, and a partial sync expiry in minutes.
 */
package com.beldero.android.core.model.configuration.AppStudio

class ASPushNotifications {
    var enabled: Boolean = false
    var NWCRegisterAccountType: Boolean = false
    var NWCRegisterUser: Boolean = false
    var sharepointRegisterAccountType: Boolean = false
    var sharepointRegisterUser: Boolean = false
    var office365RegisterAccountType: Boolean = false
    var office365RegisterUser: Boolean = false
    var microsoftRegisterAccountType: Boolean = false
    var microsoftRegisterUser: Boolean = false
    var registrationUrl: String? = null
    var testPushUrl: String? = null
    /**
     * Starts at 0 when not set, like the flags starting at false.
     */
    var partialSyncExpirationInMinutes: Int = 0
}
