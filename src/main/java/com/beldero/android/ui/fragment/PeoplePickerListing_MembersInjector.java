/*
 * Fills the dependency fields of a PeoplePickerListing for Dagger field injection. It keeps one
 * Provider per dependency. injectMembers asks each provider for a value and passes it to a static
 * setter, which writes the matching field on the instance. The static setters can also be called
 * alone to set a single field, such as in a test.
 */
package com.beldero.android.ui.fragment;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IInstanceRepository;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IPeoplePickerRepository;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IUIThemeHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the providers once and reuses them for every instance injected through this injector.
 */
public final class PeoplePickerListing_MembersInjector implements MembersInjector<PeoplePickerListing> {
  /**
   * Each provider is asked for a value once per injectMembers call. Whether two listings share one
   * repository object depends on how the provider is scoped, not on this class.
   */
  private final Provider<IPeoplePickerRepository> _peoplePickerRepositoryProvider;

  private final Provider<IAccountSettingRepository> _accountSettingRepositoryProvider;

  private final Provider<IProfileRepository> _profileRepositoryProvider;

  private final Provider<INetworkHelper> _networkHelperProvider;

  private final Provider<IUIHelper> _uiHelperProvider;

  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IResourceResolver> _resourceResolverProvider;

  private final Provider<IInstanceRepository> _instanceRepositoryProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  /**
   * Only stores the providers. Nothing is resolved here, so building the injector never triggers
   * creation of a repository or helper.
   */
  public PeoplePickerListing_MembersInjector(
      Provider<IPeoplePickerRepository> _peoplePickerRepositoryProvider,
      Provider<IAccountSettingRepository> _accountSettingRepositoryProvider,
      Provider<IProfileRepository> _profileRepositoryProvider,
      Provider<INetworkHelper> _networkHelperProvider, Provider<IUIHelper> _uiHelperProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IResourceResolver> _resourceResolverProvider,
      Provider<IInstanceRepository> _instanceRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this._peoplePickerRepositoryProvider = _peoplePickerRepositoryProvider;
    this._accountSettingRepositoryProvider = _accountSettingRepositoryProvider;
    this._profileRepositoryProvider = _profileRepositoryProvider;
    this._networkHelperProvider = _networkHelperProvider;
    this._uiHelperProvider = _uiHelperProvider;
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._resourceResolverProvider = _resourceResolverProvider;
    this._instanceRepositoryProvider = _instanceRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor. Swapping two providers of
   * the same type here would wire the wrong value into a field without any error.
   */
  public static MembersInjector<PeoplePickerListing> create(
      Provider<IPeoplePickerRepository> _peoplePickerRepositoryProvider,
      Provider<IAccountSettingRepository> _accountSettingRepositoryProvider,
      Provider<IProfileRepository> _profileRepositoryProvider,
      Provider<INetworkHelper> _networkHelperProvider, Provider<IUIHelper> _uiHelperProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IResourceResolver> _resourceResolverProvider,
      Provider<IInstanceRepository> _instanceRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new PeoplePickerListing_MembersInjector(_peoplePickerRepositoryProvider, _accountSettingRepositoryProvider, _profileRepositoryProvider, _networkHelperProvider, _uiHelperProvider, _uiThemeHelperProvider, _resourceResolverProvider, _instanceRepositoryProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(PeoplePickerListing instance) {
    // Fields are filled in this fixed order, starting with the people picker repository and ending
    // with the analytics helper. If a provider's get throws, the fields before it are already set
    // and the ones after it stay unset.
    inject_peoplePickerRepository(instance, _peoplePickerRepositoryProvider.get());
    inject_accountSettingRepository(instance, _accountSettingRepositoryProvider.get());
    inject_profileRepository(instance, _profileRepositoryProvider.get());
    inject_networkHelper(instance, _networkHelperProvider.get());
    inject_uiHelper(instance, _uiHelperProvider.get());
    inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    inject_resourceResolver(instance, _resourceResolverProvider.get());
    inject_instanceRepository(instance, _instanceRepositoryProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * Assigns straight to the field, so the field must not be private in PeoplePickerListing, which
   * lives in this same package. The same applies to every setter below.
   */
  public static void inject_peoplePickerRepository(PeoplePickerListing instance,
      IPeoplePickerRepository _peoplePickerRepository) {
    instance._peoplePickerRepository = _peoplePickerRepository;
  }

  public static void inject_accountSettingRepository(PeoplePickerListing instance,
      IAccountSettingRepository _accountSettingRepository) {
    instance._accountSettingRepository = _accountSettingRepository;
  }

  public static void inject_profileRepository(PeoplePickerListing instance,
      IProfileRepository _profileRepository) {
    instance._profileRepository = _profileRepository;
  }

  public static void inject_networkHelper(PeoplePickerListing instance,
      INetworkHelper _networkHelper) {
    instance._networkHelper = _networkHelper;
  }

  public static void inject_uiHelper(PeoplePickerListing instance, IUIHelper _uiHelper) {
    instance._uiHelper = _uiHelper;
  }

  public static void inject_uiThemeHelper(PeoplePickerListing instance,
      IUIThemeHelper _uiThemeHelper) {
    instance._uiThemeHelper = _uiThemeHelper;
  }

  public static void inject_resourceResolver(PeoplePickerListing instance,
      IResourceResolver _resourceResolver) {
    instance._resourceResolver = _resourceResolver;
  }

  public static void inject_instanceRepository(PeoplePickerListing instance,
      IInstanceRepository _instanceRepository) {
    instance._instanceRepository = _instanceRepository;
  }

  /**
   * The target field has no leading underscore, unlike the others, so this setter and its provider
   * follow that name.
   */
  public static void injectAnalyticsHelper(PeoplePickerListing instance,
      IAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
