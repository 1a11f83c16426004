/*
 * Exposes RepeatingSection's nested entry point as a top-level interface with no added members.
 */
package com.beldero.android.ui.formcontrol;

public interface HiltWrapper_RepeatingSection_RepeatingSectionEntryPoint extends RepeatingSection.RepeatingSectionEntryPoint {
}
