/*
 * Diagnostics settings in which most entries are AppSetting wrappers with visible and enabled
 * flags plus a default. Logging uses its own class with the same three flags and adds file limits.
 */
package com.beldero.android.core.model.configuration.NM

import com.beldero.android.core.model.configuration.NM.SettingsTypes.AppSettingBoolean
import com.beldero.android.core.model.configuration.NM.SettingsTypes.AppSettingString
import com.beldero.android.extension.StringExtensions

class SettingsDiagnostics {
    @JvmField var appDebug = AppSettingBoolean(false)
    @JvmField var buildBranch = AppSettingString(StringExtensions.empty())
    @JvmField var testPush = AppSettingBoolean(false)
    @JvmField var logging = Logging()
    @JvmField var offline = AppSettingBoolean(false)
}
