/*
 * Exposes Barcode's nested entry point as a top-level interface with no added members.
 */
package com.beldero.android.ui.formcontrol;

public interface HiltWrapper_Barcode_BarcodeEntryPoint extends Barcode.BarcodeEntryPoint {
}
