/*
 * Log settings for SettingsDiagnostics; the size limit is text, "1MB" by default, and five files
 * are kept.
 */
package com.beldero.android.core.model.configuration.NM

class Logging {
    @JvmField var visible: Boolean = false
    @JvmField var enabled: Boolean = false
    @JvmField var defaultValue: Boolean = false
    @JvmField var maxFileSizeLimit: String = "1MB"
    @JvmField var maxFilesToKeep: Int = 5
}
