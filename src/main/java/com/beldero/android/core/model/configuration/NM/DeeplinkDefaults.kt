/*
 * Defaults for deep-link handling: an autoSubmit flag that starts false, plus loading, success and
 * error titles and descriptions and a return URL, all starting null.
 */
package com.beldero.android.core.model.configuration.NM

class DeeplinkDefaults {
    @JvmField var autoSubmit: Boolean = false
    @JvmField var loadingTitle: String? = null
    @JvmField var loadingDescription: String? = null
    @JvmField var successTitle: String? = null
    @JvmField var successDescription: String? = null
    @JvmField var errorTitle: String? = null
    @JvmField var errorDescription: String? = null
    @JvmField var returnUrl: String? = null
}
