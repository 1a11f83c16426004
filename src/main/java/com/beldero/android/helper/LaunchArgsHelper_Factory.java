package com.beldero.android.helper;

import com.beldero.android.core.contract.ILaunchArgsParser;
import com.beldero.android.core.contract.INavigationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is the dependency tree provider for {@link LaunchArgsHelper}.
 *  <p/>
 * It allows dagger to establish what constructor is to be used to create the instance of
 * {@link LaunchArgsHelper}.
 */
public final class LaunchArgsHelper_Factory implements Factory<LaunchArgsHelper> {
  private final Provider<ILaunchArgsParser> parserProvider;
  private final Provider<INavigationHelper> navigationHelperProvider;

  public LaunchArgsHelper_Factory(
      Provider<ILaunchArgsParser> parserProvider, Provider<INavigationHelper> navigationHelperProvider) {
    this.parserProvider = parserProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  /**
   * Providers are resolved on every get(), so each helper receives whatever instances the
   * providers hand out at that moment.
   */
  @Override
  public LaunchArgsHelper get() {
    return newInstance(
            parserProvider.get(), navigationHelperProvider.get());
  }

  /**
   * Returns a new factory on every call.
   */
  public static LaunchArgsHelper_Factory create(
      Provider<ILaunchArgsParser> parserProvider, Provider<INavigationHelper> navigationHelperProvider) {
    return new LaunchArgsHelper_Factory(parserProvider, navigationHelperProvider);
  }

  /**
   * Bypasses the providers and builds directly from the given dependencies.
   */
  public static LaunchArgsHelper newInstance(
          ILaunchArgsParser launchArgsParser, INavigationHelper navigationHelper) {
    return new LaunchArgsHelper(launchArgsParser, navigationHelper);
  }
}
