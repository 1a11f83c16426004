/*
 * Declares the single method through which the dependency graph injects a SetPinProfilePage
 * instance.
 */
package com.beldero.android.ui.view;

public interface SetPinProfilePage_GeneratedInjector {
  void injectSetPinProfilePage(SetPinProfilePage setPinProfilePage);
}
