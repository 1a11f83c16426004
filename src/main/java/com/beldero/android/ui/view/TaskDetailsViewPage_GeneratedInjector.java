/*
 * Declares the single method that injects a TaskDetailsViewPage instance's fields.
 */
package com.beldero.android.ui.view;

public interface TaskDetailsViewPage_GeneratedInjector {
  void injectTaskDetailsViewPage(TaskDetailsViewPage taskDetailsViewPage);
}
