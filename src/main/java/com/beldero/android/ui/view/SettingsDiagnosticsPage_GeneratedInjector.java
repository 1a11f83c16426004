/*
 * Declares the hook through which the dependency graph injects a SettingsDiagnosticsPage instance.
 */
package com.beldero.android.ui.view;

public interface SettingsDiagnosticsPage_GeneratedInjector {
  void injectSettingsDiagnosticsPage(SettingsDiagnosticsPage settingsDiagnosticsPage);
}
