/*
 * Theme colours for background, fields, text, highlight and error states; each is an ASThemeColor
 * that starts null.
 */
package com.beldero.android.core.model.configuration.AppStudio

class ASTheme {
    @JvmField var background: ASThemeColor? = null
    @JvmField var fieldForeground: ASThemeColor? = null
    @JvmField var fieldBackground: ASThemeColor? = null
    @JvmField var textForeground: ASThemeColor? = null
    @JvmField var highlight: ASThemeColor? = null
    @JvmField var errorForeground: ASThemeColor? = null
    @JvmField var errorBackground: ASThemeColor? = null
}
