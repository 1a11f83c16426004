/*
 * Declares a top-level interface that only extends BarcodeActionScanViewPage's entry point.
 */
package com.beldero.android.ui.view;

public interface HiltWrapper_BarcodeActionScanViewPage_BarcodeActionScanViewPageEntryPoint extends BarcodeActionScanViewPage.BarcodeActionScanViewPageEntryPoint {
}
