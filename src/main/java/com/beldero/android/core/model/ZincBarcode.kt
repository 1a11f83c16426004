/*
 * Pairs a control name with a barcode value, both nullable.
 */
package com.beldero.android.core.model

class ZincBarcode {
    @JvmField var controlName: String? = null
    @JvmField var value: String? = null
}
