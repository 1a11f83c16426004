/*
 * Supplies an IRepeatingSectionHelper by resolving six dependencies and handing them to
 * AppModules.provideRepeatingSectionHelper. Construction only records the module and providers.
 * Each get() pulls the control deserialization and serialization helpers, form layout helper, form
 * model validator, runtime function helper and account setting repository in that order, and
 * routes them through the static provideRepeatingSectionHelper. That method calls the module and
 * fails on a null result. No instance is cached here, so each get() reaches the module method
 * again.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IControlsSerializeHelper;
import com.beldero.android.core.contract.IFormLayoutHelper;
import com.beldero.android.core.contract.IFormModelValidator;
import com.beldero.android.core.contract.IFormRuntimeFunctionHelper;
import com.beldero.android.core.contract.IRepeatingSectionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideRepeatingSectionHelperFactory implements Factory<IRepeatingSectionHelper> {
  /**
   * Module whose provideRepeatingSectionHelper method actually builds the result.
   */
  private final AppModules module;

  /**
   * Paired with serializationHelperProvider below; the two have distinct types, so swapping them
   * at a call site fails to compile instead of silently mixing them up.
   */
  private final Provider<IControlDeserializationHelper> deserializationHelperProvider;

  private final Provider<IControlsSerializeHelper> serializationHelperProvider;

  private final Provider<IFormLayoutHelper> formLayoutHelperProvider;

  private final Provider<IFormModelValidator> formModelValidatorProvider;

  private final Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  /**
   * Assignment only; no provider is called, so a provider that fails surfaces only when get()
   * first runs.
   */
  public AppModules_ProvideRepeatingSectionHelperFactory(AppModules module,
      Provider<IControlDeserializationHelper> deserializationHelperProvider,
      Provider<IControlsSerializeHelper> serializationHelperProvider,
      Provider<IFormLayoutHelper> formLayoutHelperProvider,
      Provider<IFormModelValidator> formModelValidatorProvider,
      Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    this.module = module;
    this.deserializationHelperProvider = deserializationHelperProvider;
    this.serializationHelperProvider = serializationHelperProvider;
    this.formLayoutHelperProvider = formLayoutHelperProvider;
    this.formModelValidatorProvider = formModelValidatorProvider;
    this.formRuntimeFunctionHelperProvider = formRuntimeFunctionHelperProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
  }

  @Override
  public IRepeatingSectionHelper get() {
    // Providers are resolved left to right in the listed order. If any provider throws, the
    // providers after it and the module method are skipped.
    return provideRepeatingSectionHelper(module, deserializationHelperProvider.get(), serializationHelperProvider.get(), formLayoutHelperProvider.get(), formModelValidatorProvider.get(), formRuntimeFunctionHelperProvider.get(), accountSettingRepositoryProvider.get());
  }

  /**
   * Static form of the constructor with an identical parameter order.
   */
  public static AppModules_ProvideRepeatingSectionHelperFactory create(AppModules module,
      Provider<IControlDeserializationHelper> deserializationHelperProvider,
      Provider<IControlsSerializeHelper> serializationHelperProvider,
      Provider<IFormLayoutHelper> formLayoutHelperProvider,
      Provider<IFormModelValidator> formModelValidatorProvider,
      Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    return new AppModules_ProvideRepeatingSectionHelperFactory(module, deserializationHelperProvider, serializationHelperProvider, formLayoutHelperProvider, formModelValidatorProvider, formRuntimeFunctionHelperProvider, accountSettingRepositoryProvider);
  }

  /**
   * Takes already resolved dependencies, so callers outside the provider graph get the same
   * construction path and null check as get().
   */
  public static IRepeatingSectionHelper provideRepeatingSectionHelper(AppModules instance,
      IControlDeserializationHelper deserializationHelper,
      IControlsSerializeHelper serializationHelper, IFormLayoutHelper formLayoutHelper,
      IFormModelValidator formModelValidator, IFormRuntimeFunctionHelper formRuntimeFunctionHelper,
      IAccountSettingRepository accountSettingRepository) {
    // Throws NullPointerException if the module method returns null, so the failure appears here
    // and not later at a use site.
    return Preconditions.checkNotNullFromProvides(instance.provideRepeatingSectionHelper(deserializationHelper, serializationHelper, formLayoutHelper, formModelValidator, formRuntimeFunctionHelper, accountSettingRepository));
  }
}
