/*
 * Supplies IAccountService instances by collecting four dependencies from their providers and
 * passing them, with the held AppModules instance, to that module's provideAccountService method.
 * The constructor, or the static create method that does the same thing, fixes the module and
 * providers once. Each later get() call reads every provider again and builds a result through the
 * static provideAccountService helper, which rejects a null return. Nothing is cached here, so two
 * get() calls make two module calls.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountService;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideAccountServiceFactory implements Factory<IAccountService> {
  private final AppModules module;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  public AppModules_ProvideAccountServiceFactory(
      AppModules module,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider) {
    this.module = module;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
  }

  @Override
  public IAccountService get() {
    // Java evaluates arguments left to right, so the account setting repository is obtained first,
    // then the HTTP helper, the notification service and the URL helper. A provider that throws
    // stops the later ones from being asked.
    return provideAccountService(
        module,
        accountSettingRepositoryProvider.get(),
        httpServiceHelperProvider.get(),
        notificationServiceProvider.get(),
        webServiceUrlHelperProvider.get());
  }

  public static AppModules_ProvideAccountServiceFactory create(
      AppModules module,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider) {
    return new AppModules_ProvideAccountServiceFactory(
        module,
        accountSettingRepositoryProvider,
        httpServiceHelperProvider,
        notificationServiceProvider,
        webServiceUrlHelperProvider);
  }

  /**
   * Being static, this can be called with values that are already resolved, bypassing the
   * providers. Preconditions.checkNotNullFromProvides throws a NullPointerException if the module
   * method returns null and otherwise returns the value unchanged.
   */
  public static IAccountService provideAccountService(
      AppModules instance,
      IAccountSettingRepository accountSettingRepository,
      IHttpServiceHelper httpServiceHelper,
      INotificationService notificationService,
      IWebServiceUrlHelper webServiceUrlHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideAccountService(
            accountSettingRepository, httpServiceHelper, notificationService, webServiceUrlHelper));
  }
}
