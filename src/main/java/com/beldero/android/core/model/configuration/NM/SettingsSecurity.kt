/*
 * Security settings: PIN and fingerprint locks, each an AppSettingBoolean defaulting to false.
 */
package com.beldero.android.core.model.configuration.NM

import com.beldero.android.core.model.configuration.NM.SettingsTypes.AppSettingBoolean

class SettingsSecurity {
    @JvmField var pinLock = AppSettingBoolean(false)
    @JvmField var fingerprintLock = AppSettingBoolean(false)
}
