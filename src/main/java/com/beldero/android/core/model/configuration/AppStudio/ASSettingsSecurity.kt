/*
 * Security toggles for fingerprint and PIN lock, each a boolean setting with enabled, visible and
 * default value; both start null.
 */
package com.beldero.android.core.model.configuration.AppStudio

import com.beldero.android.core.model.configuration.AppStudio.SettingsTypes.ASAppSettingBoolean

class ASSettingsSecurity {
    @JvmField var fingerprintLock: ASAppSettingBoolean? = null
    @JvmField var pinLock: ASAppSettingBoolean? = null
}
