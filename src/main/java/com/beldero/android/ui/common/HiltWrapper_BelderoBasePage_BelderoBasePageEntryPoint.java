/*
 * Installs BelderoBasePage's entry point interface in the singleton component, adding no methods
 * of its own.
 */
package com.beldero.android.ui.common;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface HiltWrapper_BelderoBasePage_BelderoBasePageEntryPoint extends BelderoBasePage.BelderoBasePageEntryPoint {
}
