/*
 * Declares the one method that injects a TaskViewPageZinc's members.
 */
package com.beldero.android.ui.view;

public interface TaskViewPageZinc_GeneratedInjector {
  void injectTaskViewPageZinc(TaskViewPageZinc taskViewPageZinc);
}
