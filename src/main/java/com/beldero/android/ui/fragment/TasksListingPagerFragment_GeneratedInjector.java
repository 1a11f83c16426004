/*
 * Declares the hook that injects dependencies into TasksListingPagerFragment.
 */
package com.beldero.android.ui.fragment;

public interface TasksListingPagerFragment_GeneratedInjector {
  void injectTasksListingPagerFragment(TasksListingPagerFragment tasksListingPagerFragment);
}
