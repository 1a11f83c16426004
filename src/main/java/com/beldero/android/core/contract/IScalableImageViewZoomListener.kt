/*
 * Two callbacks signalling when zooming starts and when it ends.
 */
package com.beldero.android.core.contract

interface IScalableImageViewZoomListener {
    fun onZoomStart()
    fun onZoomEnd()
}
