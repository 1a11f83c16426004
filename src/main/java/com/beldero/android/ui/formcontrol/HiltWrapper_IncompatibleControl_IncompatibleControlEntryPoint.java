/*
 * Exposes IncompatibleControl's nested entry point as a top-level interface with no added members.
 */
package com.beldero.android.ui.formcontrol;

public interface HiltWrapper_IncompatibleControl_IncompatibleControlEntryPoint extends IncompatibleControl.IncompatibleControlEntryPoint {
}
