/*
 * Callbacks a scalable image view raises on single and double taps.
 */
package com.beldero.android.core.contract

interface IScalableImageViewListener {
    fun onDoubleTap(isZoomed: Boolean)
    fun onSingleTap()
}
