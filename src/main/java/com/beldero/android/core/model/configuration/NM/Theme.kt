/*
 * Color slots for theming, each a nullable ThemeColor left null by default, so any slot may be
 * unset when read.
 */
package com.beldero.android.core.model.configuration.NM

class Theme {
    @JvmField var fieldForeground: ThemeColor? = null
    @JvmField var fieldBackground: ThemeColor? = null
    @JvmField var highlight: ThemeColor? = null
    @JvmField var textForeground: ThemeColor? = null
    @JvmField var background: ThemeColor? = null
    @JvmField var errorForeground: ThemeColor? = null
    @JvmField var errorBackground: ThemeColor? = null
}
