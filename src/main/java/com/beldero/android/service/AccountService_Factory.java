/*
 * Dagger factory that builds AccountService from four providers, one per constructor dependency.
 * The constructor and create only store the providers, so nothing is resolved until get() runs.
 * Each get() call asks every provider for a value and constructs a new service. Any reuse or
 * scoping is therefore decided by whoever holds this factory.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountService_Factory implements Factory<AccountService> {
  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  public AccountService_Factory(Provider<IAccountSettingRepository> accountSettingRepositoryProvider, Provider<IHttpServiceHelper> httpServiceHelperProvider, Provider<INotificationService> notificationServiceProvider, Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider) {
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
  }

  @Override
  public AccountService get() {
    // Providers are resolved in constructor-parameter order: repository, HTTP helper, notification
    // service, URL helper. newInstance must keep the same order.
    return newInstance(accountSettingRepositoryProvider.get(), httpServiceHelperProvider.get(), notificationServiceProvider.get(), webServiceUrlHelperProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor; it stores the providers without
   * querying them.
   */
  public static AccountService_Factory create(Provider<IAccountSettingRepository> accountSettingRepositoryProvider, Provider<IHttpServiceHelper> httpServiceHelperProvider, Provider<INotificationService> notificationServiceProvider, Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider) {
    return new AccountService_Factory(accountSettingRepositoryProvider, httpServiceHelperProvider, notificationServiceProvider, webServiceUrlHelperProvider);
  }

  /**
   * Builds the service directly from ready instances, bypassing the providers, and each call
   * returns a distinct object.
   */
  public static AccountService newInstance(IAccountSettingRepository accountSettingRepository, IHttpServiceHelper httpServiceHelper, INotificationService notificationService, IWebServiceUrlHelper webServiceUrlHelper) {
    return new AccountService(accountSettingRepository, httpServiceHelper, notificationService, webServiceUrlHelper);
  }
}
