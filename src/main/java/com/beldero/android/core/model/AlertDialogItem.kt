/*
 * Dialog list item pairing text with a drawable id; toString yields the text, or an empty string
 * when the text is null.
 */
package com.beldero.android.core.model

class AlertDialogItem(@JvmField var Text: String?, @JvmField var DrawableId: Int) {
    override fun toString(): String {
        return Text ?: ""
    }
}
