/*
 * Supplies ILaunchArgsHelper from an ILaunchArgsParser and an INavigationHelper. Each get resolves
 * the parser provider, then the navigation provider, and passes both to
 * AppModules.provideLaunchArgsHelper, rejecting a null result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.ILaunchArgsHelper;
import com.beldero.android.core.contract.ILaunchArgsParser;
import com.beldero.android.core.contract.INavigationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideLaunchArgsHelperFactory implements Factory<ILaunchArgsHelper> {
  private final AppModules module;

  /**
   * Resolved first on each get, because it is the first argument after the module.
   */
  private final Provider<ILaunchArgsParser> parserProvider;

  private final Provider<INavigationHelper> navigationHelperProvider;

  public AppModules_ProvideLaunchArgsHelperFactory(AppModules module,
      Provider<ILaunchArgsParser> parserProvider,
      Provider<INavigationHelper> navigationHelperProvider) {
    this.module = module;
    this.parserProvider = parserProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  @Override
  public ILaunchArgsHelper get() {
    // If the parser provider throws, the navigation helper is never requested and the module
    // method is not called.
    return provideLaunchArgsHelper(module, parserProvider.get(), navigationHelperProvider.get());
  }

  public static AppModules_ProvideLaunchArgsHelperFactory create(AppModules module,
      Provider<ILaunchArgsParser> parserProvider,
      Provider<INavigationHelper> navigationHelperProvider) {
    return new AppModules_ProvideLaunchArgsHelperFactory(module, parserProvider, navigationHelperProvider);
  }

  public static ILaunchArgsHelper provideLaunchArgsHelper(AppModules instance,
      ILaunchArgsParser parser, INavigationHelper navigationHelper) {
    // The parser and navigation helper are passed in the same order they were resolved. A null
    // result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLaunchArgsHelper(parser, navigationHelper));
  }
}
