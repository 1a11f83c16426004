/*
 * Logging options, all nullable; maxFileSizeLimit is held as a string, not a number.
 */
package com.beldero.android.core.model.configuration.AppStudio

class ASLogging {
    var defaultValue: Boolean? = null
    var enabled: Boolean? = null
    var visible: Boolean? = null
    var maxFileSizeLimit: String? = null
    var maxFilesToKeep: Int? = null
}
