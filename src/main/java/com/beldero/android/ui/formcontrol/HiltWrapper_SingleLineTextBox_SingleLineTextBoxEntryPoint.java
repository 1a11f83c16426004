/*
 * Exposes SingleLineTextBox's nested entry point as a top-level interface with no added members.
 */
package com.beldero.android.ui.formcontrol;

public interface HiltWrapper_SingleLineTextBox_SingleLineTextBoxEntryPoint extends SingleLineTextBox.SingleLineTextBoxEntryPoint {
}
