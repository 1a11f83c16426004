/*
 * Supplies the custom content service from four dependencies: a Context, a local storage helper, a
 * JSON helper and a notification service. The constructor and the static create() only store the
 * providers. get() resolves them and passes the values with the AppModules instance to the static
 * provideCustomContentService, which rejects a null service.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideCustomContentServiceFactory implements Factory<ICustomContentService> {
  private final AppModules module;

  private final Provider<Context> contextProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  /**
   * Provider for the notification service. It is resolved last in get(), so it is only queried
   * once the other three providers have succeeded.
   */
  private final Provider<INotificationService> notificationServiceProvider;

  public AppModules_ProvideCustomContentServiceFactory(AppModules module,
      Provider<Context> contextProvider, Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<INotificationService> notificationServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public ICustomContentService get() {
    // Argument order sets resolution order: context, local storage, JSON, notification service. If
    // any provider throws, later ones are skipped and the module method is not called. Each call
    // builds through the module again because nothing is cached.
    return provideCustomContentService(module, contextProvider.get(), localStorageHelperProvider.get(), jsonHelperProvider.get(), notificationServiceProvider.get());
  }

  public static AppModules_ProvideCustomContentServiceFactory create(AppModules module,
      Provider<Context> contextProvider, Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<INotificationService> notificationServiceProvider) {
    return new AppModules_ProvideCustomContentServiceFactory(module, contextProvider, localStorageHelperProvider, jsonHelperProvider, notificationServiceProvider);
  }

  public static ICustomContentService provideCustomContentService(AppModules instance,
      Context context, ILocalStorageHelper localStorageHelper, IJsonHelper jsonHelper,
      INotificationService notificationService) {
    // checkNotNullFromProvides throws NullPointerException on a null result, so consumers only
    // ever get a non-null service.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomContentService(context, localStorageHelper, jsonHelper, notificationService));
  }
}
