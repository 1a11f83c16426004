/*
 * Public interface extending the nested entry point, with no methods of its own.
 */
package com.beldero.android.ui.services;

public interface HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint extends AppLaunchService.AppLaunchServiceEntryPoint {


}
