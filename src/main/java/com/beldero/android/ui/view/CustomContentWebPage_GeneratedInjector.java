/*
 * Declares one method that receives a CustomContentWebPage and returns nothing.
 */
package com.beldero.android.ui.view;

public interface CustomContentWebPage_GeneratedInjector {
  void injectCustomContentWebPage(CustomContentWebPage customContentWebPage);
}
