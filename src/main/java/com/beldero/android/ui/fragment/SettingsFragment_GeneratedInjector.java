/*
 * Declares the Hilt entry point method that injects a SettingsFragment's fields.
 */
package com.beldero.android.ui.fragment;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
