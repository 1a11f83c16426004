/*
 * Default deeplink behaviour: whether to submit automatically, a return URL, and title and
 * description text for the loading, success and error states.
 */
package com.beldero.android.core.model.configuration.AppStudio

class ASDeeplinkDefaults {
    /**
     * Starts false, so auto submit stays off unless it is set.
     */
    @JvmField var autoSubmit: Boolean = false
    @JvmField var returnUrl: String? = null
    @JvmField var loadingTitle: String? = null
    @JvmField var loadingDescription: String? = null
    @JvmField var successTitle: String? = null
    @JvmField var successDescription: String? = null
    @JvmField var errorTitle: String? = null
    @JvmField var errorDescription: String? = null

}
