/*
 * Dagger factory for RepeatingSectionHelper. It holds one Provider for each of the six constructor
 * dependencies. Each time it is asked for an instance, it resolves every provider and passes the
 * results, in constructor order, to a new helper. Static methods are also offered to build the
 * factory from providers or to build a helper directly from ready dependencies.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IControlsSerializeHelper;
import com.beldero.android.core.contract.IFormLayoutHelper;
import com.beldero.android.core.contract.IFormModelValidator;
import com.beldero.android.core.contract.IFormRuntimeFunctionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepeatingSectionHelper_Factory implements Factory<RepeatingSectionHelper> {
  /**
   * One provider per constructor parameter; none is resolved until get() is called.
   */
  private final Provider<IControlDeserializationHelper> deserializationHelperProvider;

  private final Provider<IControlsSerializeHelper> serializationHelperProvider;

  private final Provider<IFormLayoutHelper> formLayoutHelperProvider;

  private final Provider<IFormModelValidator> formModelValidatorProvider;

  private final Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  public RepeatingSectionHelper_Factory(
      Provider<IControlDeserializationHelper> deserializationHelperProvider,
      Provider<IControlsSerializeHelper> serializationHelperProvider,
      Provider<IFormLayoutHelper> formLayoutHelperProvider,
      Provider<IFormModelValidator> formModelValidatorProvider,
      Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    this.deserializationHelperProvider = deserializationHelperProvider;
    this.serializationHelperProvider = serializationHelperProvider;
    this.formLayoutHelperProvider = formLayoutHelperProvider;
    this.formModelValidatorProvider = formModelValidatorProvider;
    this.formRuntimeFunctionHelperProvider = formRuntimeFunctionHelperProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
  }

  /**
   * Asks every provider for its current value on each call and always builds a new
   * RepeatingSectionHelper, so two calls give two distinct helpers.
   */
  @Override
  public RepeatingSectionHelper get() {
    return newInstance(
        deserializationHelperProvider.get(),
        serializationHelperProvider.get(),
        formLayoutHelperProvider.get(),
        formModelValidatorProvider.get(),
        formRuntimeFunctionHelperProvider.get(),
        accountSettingRepositoryProvider.get());
  }

  /**
   * Wraps the six providers in a new factory without resolving any of them.
   */
  public static RepeatingSectionHelper_Factory create(
      Provider<IControlDeserializationHelper> deserializationHelperProvider,
      Provider<IControlsSerializeHelper> serializationHelperProvider,
      Provider<IFormLayoutHelper> formLayoutHelperProvider,
      Provider<IFormModelValidator> formModelValidatorProvider,
      Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    return new RepeatingSectionHelper_Factory(
        deserializationHelperProvider,
        serializationHelperProvider,
        formLayoutHelperProvider,
        formModelValidatorProvider,
        formRuntimeFunctionHelperProvider,
        accountSettingRepositoryProvider);
  }

  /**
   * Builds a helper straight from resolved dependencies; the argument order must match the
   * RepeatingSectionHelper constructor.
   */
  public static RepeatingSectionHelper newInstance(
      IControlDeserializationHelper deserializationHelper,
      IControlsSerializeHelper serializationHelper,
      IFormLayoutHelper formLayoutHelper,
      IFormModelValidator formModelValidator,
      IFormRuntimeFunctionHelper formRuntimeFunctionHelper,
      IAccountSettingRepository accountSettingRepository) {
    return new RepeatingSectionHelper(
        deserializationHelper,
        serializationHelper,
        formLayoutHelper,
        formModelValidator,
        formRuntimeFunctionHelper,
        accountSettingRepository);
  }
}
