/*
 * Declares a top-level interface that only extends TaskViewPageZinc's entry point.
 */
package com.beldero.android.ui.view;

public interface HiltWrapper_TaskViewPageZinc_TaskViewPageZincEntryPoint extends TaskViewPageZinc.TaskViewPageZincEntryPoint {
}
