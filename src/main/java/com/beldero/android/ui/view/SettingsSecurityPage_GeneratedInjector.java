/*
 * Declares the one method that injects dependencies into a SettingsSecurityPage.
 */
package com.beldero.android.ui.view;

public interface SettingsSecurityPage_GeneratedInjector {
  void injectSettingsSecurityPage(SettingsSecurityPage settingsSecurityPage);
}
