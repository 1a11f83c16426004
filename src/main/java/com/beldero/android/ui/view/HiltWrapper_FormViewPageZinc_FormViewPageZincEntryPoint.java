/*
 * Declares a top-level interface that only extends FormViewPageZinc's entry point.
 */
package com.beldero.android.ui.view;

public interface HiltWrapper_FormViewPageZinc_FormViewPageZincEntryPoint extends FormViewPageZinc.FormViewPageZincEntryPoint {
}
