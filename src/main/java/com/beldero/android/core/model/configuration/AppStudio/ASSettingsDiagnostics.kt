/*
 * Diagnostics settings: debug and test push toggles, logging options and a build branch string.
 */
package com.beldero.android.core.model.configuration.AppStudio

import com.beldero.android.core.model.configuration.AppStudio.SettingsTypes.ASAppSettingBoolean
import com.beldero.android.core.model.configuration.AppStudio.SettingsTypes.ASAppSettingString

class ASSettingsDiagnostics {
    @JvmField var appDebug: ASAppSettingBoolean? = null
    /**
     * Only appDebug is a JVM field; this and the next two are Kotlin properties, which Java
     * reaches through getters and setters.
     */
    var logging: ASLogging? = null
    var testPush: ASAppSettingBoolean? = null
    var buildBranch: ASAppSettingString? = null
}
