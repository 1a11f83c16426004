/*
 * Declares the single method that injects a SignatureViewPage instance's fields.
 */
package com.beldero.android.ui.view;

public interface SignatureViewPage_GeneratedInjector {
  void injectSignatureViewPage(SignatureViewPage signatureViewPage);
}
