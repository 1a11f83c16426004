/*
 * Declares a setter for the barcode control model and a handler for activity results; the Intent
 * here is non-null, unlike the attachment handler.
 */
package com.beldero.android.core.contract

import android.content.Intent

import com.beldero.android.core.model.control.BarcodeControlModel

interface IBarcodeHelper {
    fun setBarcodeControlModel(newBarcodeControlModel: BarcodeControlModel)
    fun handleExternalIntentResultForBarcodeControl(requestCode: Int, resultCode: Int, intent: Intent)
}
