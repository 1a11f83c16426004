/*
 * Declares one method that injects dependencies into a SettingsLocalStoragePage instance.
 */
package com.beldero.android.ui.view;

public interface SettingsLocalStoragePage_GeneratedInjector {
  void injectSettingsLocalStoragePage(SettingsLocalStoragePage settingsLocalStoragePage);
}
