/*
 * Declares one method that receives a CustomContentDocumentViewPage and returns nothing.
 */
package com.beldero.android.ui.view;

public interface CustomContentDocumentViewPage_GeneratedInjector {
  void injectCustomContentDocumentViewPage(CustomContentDocumentViewPage customContentDocumentViewPage);
}
