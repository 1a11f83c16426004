/*
 * Declares the single method a component uses to inject a SettingsProfileFragment.
 */
package com.beldero.android.ui.fragment;

public interface SettingsProfileFragment_GeneratedInjector {
  void injectSettingsProfileFragment(SettingsProfileFragment settingsProfileFragment);
}
