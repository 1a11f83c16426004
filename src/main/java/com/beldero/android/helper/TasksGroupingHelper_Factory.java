/*
 * Builds TasksGroupingHelper instances for Dagger from providers of its two dependencies.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TasksGroupingHelper_Factory implements Factory<TasksGroupingHelper> {
  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  public TasksGroupingHelper_Factory(
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    this.resourceResolverProvider = resourceResolverProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  /**
   * Resolves both providers on every call and constructs a new helper, so this factory caches no
   * instance.
   */
  @Override
  public TasksGroupingHelper get() {
    return newInstance(resourceResolverProvider.get(), dateTimeHelperProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; no dependency is resolved until get is
   * called.
   */
  public static TasksGroupingHelper_Factory create(
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    return new TasksGroupingHelper_Factory(resourceResolverProvider, dateTimeHelperProvider);
  }

  /** Proxies {@link TasksGroupingHelper#TasksGroupingHelper(IResourceResolver, DateTimeHelper)}. */
  public static TasksGroupingHelper newInstance(
      IResourceResolver resourceResolver, DateTimeHelper dateTimeHelper) {
    return new TasksGroupingHelper(resourceResolver, dateTimeHelper);
  }
}
