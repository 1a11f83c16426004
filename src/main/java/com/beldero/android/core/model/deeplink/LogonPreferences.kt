/*
 * Serializable logon preference record with service URL, account, domain, image name, URL, an
 * order starting at 0 and an auth type that starts as not set.
 */
package com.beldero.android.core.model.deeplink

import com.beldero.android.core.model.Enums

import java.io.Serializable

class LogonPreferences : Serializable {
    var WebServiceUrl: String? = null
    var AccountName: String? = null
    var Domain: String? = null
    /**
     * Private, and reached only through getImageName and setImageName, which read and write it
     * unchanged.
     */
    private var ImageName: String? = null
    var Url: String? = null
    var Order: Int = 0
    var AccountType: Enums.LaunchDataAuthType = Enums.LaunchDataAuthType.LaunchDataAuthTypeNotSet

    fun getImageName(): String? {
        return this.ImageName
    }

    fun setImageName(ImageName: String?) {
        this.ImageName = ImageName
    }
}
