/*
 * Exposes ChoiceMulti's nested entry point as a top-level interface with no added members.
 */
package com.beldero.android.ui.formcontrol;

public interface HiltWrapper_ChoiceMulti_ChoiceMultiEntryPoint extends ChoiceMulti.ChoiceMultiEntryPoint {
}
