/*
 * Declares the method that injects dependencies into a BarcodeActionScanFragment.
 */
package com.beldero.android.ui.fragment;

public interface BarcodeActionScanFragment_GeneratedInjector {
  void injectBarcodeActionScanFragment(BarcodeActionScanFragment barcodeActionScanFragment);
}
