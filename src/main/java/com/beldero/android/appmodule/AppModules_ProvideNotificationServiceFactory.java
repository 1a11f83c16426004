/*
 * Supplies an INotificationService by calling AppModules.provideNotificationService, which takes
 * no dependencies, so the factory holds only the module. get() goes through the static
 * provideNotificationService, which throws a NullPointerException if the module returns null; no
 * instance is cached here.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.INotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideNotificationServiceFactory implements Factory<INotificationService> {
  private final AppModules module;

  public AppModules_ProvideNotificationServiceFactory(AppModules module) {
    this.module = module;
  }

  @Override
  public INotificationService get() {
    return provideNotificationService(module);
  }

  public static AppModules_ProvideNotificationServiceFactory create(AppModules module) {
    return new AppModules_ProvideNotificationServiceFactory(module);
  }

  public static INotificationService provideNotificationService(AppModules instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationService());
  }
}
