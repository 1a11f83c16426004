/*
 * Contract for a hosted Android WebView. loadView prepares it for a context and authentication
 * type, and webViewControl exposes the WebView. Callers can register property-change listeners and
 * one events listener, which receives posted runtime data and answers geolocation permission
 * checks.
 */
package com.beldero.android.core.contract

import android.content.Context
import android.webkit.WebView
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.ZincRuntimeData
import java.beans.PropertyChangeListener

interface IZincWebView {
    interface WebViewEventsListener {
        fun postMessage(data: ZincRuntimeData?)
        fun geolocationPermissionCheck(requestPermissionCallback: IRequestPermissionCallback?): Boolean
    }

    fun loadView(context: Context, authenticationType: Enums.AuthenticationType)
    var webViewEventsListener: WebViewEventsListener?
    fun addPropertyChangeListener(listener: PropertyChangeListener)
    fun removePropertyChangeListener(listener: PropertyChangeListener)
    val webViewControl: WebView?
}
