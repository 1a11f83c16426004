/*
 * Hilt entry point, installed in the activity component, that injects the fields of a
 * TaskViewPageClassic.
 */
package com.beldero.android.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TaskViewPageClassic_GeneratedInjector {
  void injectTaskViewPageClassic(TaskViewPageClassic taskViewPageClassic);
}
