package com.beldero.android.ui.code

import android.os.Build

/** Helper class to detect when running unit tests.  */


object UnitTestHelper {
    /**
     * @return true if app is running Robolectric unit tests
     */
    fun isUnitTestRunning(): Boolean {
        // Robolectric reports "robolectric" for both fields.
        return Build.DEVICE == "robolectric" && Build.PRODUCT == "robolectric"
    }
}
