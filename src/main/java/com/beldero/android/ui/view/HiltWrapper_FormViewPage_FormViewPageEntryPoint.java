/*
 * Declares a top-level interface that only extends FormViewPage's entry point.
 */
package com.beldero.android.ui.view;

public interface HiltWrapper_FormViewPage_FormViewPageEntryPoint extends FormViewPage.FormViewPageEntryPoint {
}
