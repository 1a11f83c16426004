/*
 * Supplies an IControlsSerializeHelper by delegating to
 * AppModules.provideNfControlsSerializeHelper. The constructor or create stores the module and
 * four providers without calling any of them. Each get() pulls one value from every provider and
 * passes them, with the module, to the static provideNfControlsSerializeHelper, which calls the
 * module method and rejects a null result. This class keeps no result, so every get() call reaches
 * the module method again.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IControlValueReaderHelper;
import com.beldero.android.core.contract.IControlsSerializeHelper;
import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.IGeoLocationHelper;
import com.beldero.android.core.contract.IJsonHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideNfControlsSerializeHelperFactory implements Factory<IControlsSerializeHelper> {
  private final AppModules module;

  private final Provider<IControlValueReaderHelper> controlValueReadProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IDateTimeHelper> dateTimeHelperProvider;

  private final Provider<IGeoLocationHelper> geoLocationHelperProvider;

  public AppModules_ProvideNfControlsSerializeHelperFactory(AppModules module,
      Provider<IControlValueReaderHelper> controlValueReadProvider,
      Provider<IJsonHelper> jsonHelperProvider, Provider<IDateTimeHelper> dateTimeHelperProvider,
      Provider<IGeoLocationHelper> geoLocationHelperProvider) {
    this.module = module;
    this.controlValueReadProvider = controlValueReadProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.geoLocationHelperProvider = geoLocationHelperProvider;
  }

  @Override
  public IControlsSerializeHelper get() {
    // Java evaluates these provider calls left to right, so dependencies are requested in
    // parameter order, and they are matched to the module method's parameters purely by position;
    // if one provider throws, the ones after it are never called.
    return provideNfControlsSerializeHelper(module, controlValueReadProvider.get(), jsonHelperProvider.get(), dateTimeHelperProvider.get(), geoLocationHelperProvider.get());
  }

  public static AppModules_ProvideNfControlsSerializeHelperFactory create(AppModules module,
      Provider<IControlValueReaderHelper> controlValueReadProvider,
      Provider<IJsonHelper> jsonHelperProvider, Provider<IDateTimeHelper> dateTimeHelperProvider,
      Provider<IGeoLocationHelper> geoLocationHelperProvider) {
    return new AppModules_ProvideNfControlsSerializeHelperFactory(module, controlValueReadProvider, jsonHelperProvider, dateTimeHelperProvider, geoLocationHelperProvider);
  }

  public static IControlsSerializeHelper provideNfControlsSerializeHelper(AppModules instance,
      IControlValueReaderHelper controlValueReadProvider, IJsonHelper jsonHelperProvider,
      IDateTimeHelper dateTimeHelperProvider, IGeoLocationHelper geoLocationHelperProvider) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws a
    // NullPointerException otherwise, so a null from the module fails here rather than reaching
    // whatever injects the serialize helper.
    return Preconditions.checkNotNullFromProvides(instance.provideNfControlsSerializeHelper(controlValueReadProvider, jsonHelperProvider, dateTimeHelperProvider, geoLocationHelperProvider));
  }
}
