/*
 * Two callbacks, one for granted and one for denied outcomes, each receiving the request code,
 * permission names and grant results.
 */
package com.beldero.android.core.contract

interface IRequestPermissionCallback {
    fun executeAfterPermissionGranted(requestCode: Int, permissions: Array<String>, grantResults: IntArray)

    fun executeAfterPermissionDenied(requestCode: Int, permissions: Array<String>, grantResults: IntArray)

}
