/*
 * Nullable key and value pair for a web view translation.
 */
package com.beldero.android.core.model

class WebViewTranslateString(var Key: String?, var Value: String?)
