/*
 * Declares the hook through which the dependency graph injects a SettingsAppDebugConfigurePage
 * instance.
 */
package com.beldero.android.ui.view;

public interface SettingsAppDebugConfigurePage_GeneratedInjector {
  void injectSettingsAppDebugConfigurePage(SettingsAppDebugConfigurePage settingsAppDebugConfigurePage);
}
