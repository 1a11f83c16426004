/*
 * Declares the method that injects dependencies into a CustomContentDocumentViewFragment instance.
 */
package com.beldero.android.ui.fragment;

public interface CustomContentDocumentViewFragment_GeneratedInjector {
  void injectCustomContentDocumentViewFragment(
      CustomContentDocumentViewFragment customContentDocumentViewFragment);
}
