/*
 * Installs TasksListingAdapter's entry point in the singleton component, so the adapter can reach
 * that interface's bindings through EntryPointAccessors and the application.
 */
package com.beldero.android.ui.adapter;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TasksListingAdapter.class
)
@EntryPoint
@InstallIn(value = SingletonComponent.class)
public interface HiltWrapper_TasksListingAdapter_TasksListingAdapterEntryPoint extends TasksListingAdapter.TasksListingAdapterEntryPoint {
}
