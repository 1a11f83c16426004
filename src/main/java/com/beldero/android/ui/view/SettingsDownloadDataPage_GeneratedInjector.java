/*
 * Hilt entry point in the activity component that declares how a SettingsDownloadDataPage instance
 * receives its @Inject fields.
 */
package com.beldero.android.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SettingsDownloadDataPage_GeneratedInjector {
  void injectSettingsDownloadDataPage(SettingsDownloadDataPage settingsDownloadDataPage);
}
