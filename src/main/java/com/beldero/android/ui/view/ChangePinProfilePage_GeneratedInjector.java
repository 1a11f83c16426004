/*
 * Declares one method that receives a ChangePinProfilePage and returns nothing.
 */
package com.beldero.android.ui.view;

public interface ChangePinProfilePage_GeneratedInjector {
  void injectChangePinProfilePage(ChangePinProfilePage changePinProfilePage);
}
