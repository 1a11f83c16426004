/*
 * Supplies CustomContentService to Dagger through its Factory interface, keeping one Provider per
 * constructor dependency and building a new service on each get(); the static newInstance builds
 * one from plain values.
 */
package com.beldero.android.service;

import android.content.Context;

import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INotificationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomContentService_Factory implements Factory<CustomContentService> {
  private final Provider<Context> contextProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  public CustomContentService_Factory(Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<INotificationService> notificationServiceProvider) {
    this.contextProvider = contextProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public CustomContentService get() {
    // Asks every provider for a value in constructor order and returns a fresh service; this class
    // caches nothing.
    return newInstance(contextProvider.get(), localStorageHelperProvider.get(), jsonHelperProvider.get(), notificationServiceProvider.get());
  }

  public static CustomContentService_Factory create(Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<INotificationService> notificationServiceProvider) {
    // Only wraps the providers; none of them is called until get().
    return new CustomContentService_Factory(contextProvider, localStorageHelperProvider, jsonHelperProvider, notificationServiceProvider);
  }

  public static CustomContentService newInstance(Context context,
      ILocalStorageHelper localStorageHelper, IJsonHelper jsonHelper,
      INotificationService notificationService) {
    return new CustomContentService(context, localStorageHelper, jsonHelper, notificationService);
  }
}
