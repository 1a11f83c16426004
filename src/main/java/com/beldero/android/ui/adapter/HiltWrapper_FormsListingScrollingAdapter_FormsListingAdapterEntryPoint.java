/*
 * Installs FormsListingScrollingAdapter's entry point in the singleton component, so
 * EntryPointAccessors can return the theme helper and config service from the application.
 */
package com.beldero.android.ui.adapter;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FormsListingScrollingAdapter.class
)
@EntryPoint
@InstallIn(value = SingletonComponent.class)
public interface HiltWrapper_FormsListingScrollingAdapter_FormsListingAdapterEntryPoint extends FormsListingScrollingAdapter.FormsListingAdapterEntryPoint {
}
