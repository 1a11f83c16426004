package com.beldero.android.core.contract

/**
 * Interface used by views which need call back when the current tab view changes
 */
interface IBelderoView {
    /// <summary>
    /// Prepare for exit before the fragment / windows view is removed from display
    /// </summary>
    fun prepareForExit()
}
