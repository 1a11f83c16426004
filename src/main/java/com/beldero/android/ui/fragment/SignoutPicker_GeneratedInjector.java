/*
 * Declares the single method a component uses to inject a SignoutPicker.
 */
package com.beldero.android.ui.fragment;

public interface SignoutPicker_GeneratedInjector {
  void injectSignoutPicker(SignoutPicker signoutPicker);
}
