/*
 * RGBA colour with integer channels and a float alpha, all starting at zero.
 */
package com.beldero.android.core.model.configuration.AppStudio

class ASThemeColor {
    @JvmField var r: Int = 0
    @JvmField var g: Int = 0
    @JvmField var b: Int = 0
    @JvmField var a: Float = 0 .toFloat()
}
