/*
 * Declares a top-level interface that only extends BarcodeScanViewPage's entry point.
 */
package com.beldero.android.ui.view;

public interface HiltWrapper_BarcodeScanViewPage_BarcodeScanViewPageEntryPoint extends BarcodeScanViewPage.BarcodeScanViewPageEntryPoint {
}
