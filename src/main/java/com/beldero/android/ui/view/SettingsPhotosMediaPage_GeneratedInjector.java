/*
 * Declares the one method that injects dependencies into a SettingsPhotosMediaPage.
 */
package com.beldero.android.ui.view;

public interface SettingsPhotosMediaPage_GeneratedInjector {
  void injectSettingsPhotosMediaPage(SettingsPhotosMediaPage settingsPhotosMediaPage);
}
