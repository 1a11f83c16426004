/*
 * Dagger entry point that injects dependencies into a TasksListingFragment.
 */
package com.beldero.android.ui.fragment;

public interface TasksListingFragment_GeneratedInjector {
  void injectTasksListingFragment(TasksListingFragment tasksListingFragment);
}
