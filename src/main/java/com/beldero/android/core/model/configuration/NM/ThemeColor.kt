/*
 * A color as integer r, g and b plus a Float alpha, all zero initially.
 */
package com.beldero.android.core.model.configuration.NM

class ThemeColor {
    @JvmField var r = 0
    @JvmField var g = 0
    @JvmField var b = 0
    @JvmField var a = 0f
}
