/*
 * Action, value and callback strings for a web view client.
 */
package com.beldero.android.core.model

class WebViewClientData {

    @JvmField var Action: String? = null

    @JvmField var Value: String? = null

    @JvmField var CallBack: String? = null
}
