/*
 * Hilt entry point, installed in the fragment component, whose single method fills
 * DevHostFragment's @Inject fields.
 */
package com.beldero.android.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DevHostFragment_GeneratedInjector {
  void injectDevHostFragment(DevHostFragment devHostFragment);
}
