/*
 * Supplies ILaunchArgsParser by calling AppModules.provideLaunchArgsParser on each get. It needs
 * nothing besides the module.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.ILaunchArgsParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideLaunchArgsParserFactory implements Factory<ILaunchArgsParser> {
  private final AppModules module;

  public AppModules_ProvideLaunchArgsParserFactory(AppModules module) {
    this.module = module;
  }

  @Override
  public ILaunchArgsParser get() {
    return provideLaunchArgsParser(module);
  }

  public static AppModules_ProvideLaunchArgsParserFactory create(AppModules module) {
    return new AppModules_ProvideLaunchArgsParserFactory(module);
  }

  public static ILaunchArgsParser provideLaunchArgsParser(AppModules instance) {
    // A null from the module method is turned into a NullPointerException, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideLaunchArgsParser());
  }
}
