/*
 * Implements Dagger's MembersInjector for TasksListingFragment. It holds one Provider per injected
 * dependency, and on injectMembers it asks each provider for an instance and stores it in the
 * fragment. The first three values go into base-fragment fields through
 * BelderoBaseFragment_MembersInjector. The other four are written straight into the fragment's own
 * fields by the static inject_ methods. The providers are asked again on every injectMembers call,
 * so whether instances are shared depends on their bindings.
 */
package com.beldero.android.ui.fragment;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.ui.common.BelderoBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TasksListingFragment_MembersInjector implements MembersInjector<TasksListingFragment> {
  private final Provider<INotificationService> _notificationServiceProvider;

  private final Provider<IAnalyticsHelper> _analyticsHelperProvider;

  private final Provider<IUIHelper> _uiHelperProvider;

  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileRepository> _profileRepoProvider;

  /**
   * Two providers of the same interface type fill _accountRepo and _accountSettingRepo separately;
   * whether they return the same object depends on the bindings.
   */
  private final Provider<IAccountSettingRepository> _accountRepoProvider;

  private final Provider<IAccountSettingRepository> _accountSettingRepoProvider;

  /**
   * Each provider is stored unchanged; nothing is fetched until injectMembers runs.
   */
  public TasksListingFragment_MembersInjector(
      Provider<INotificationService> _notificationServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider,
      Provider<IUIHelper> _uiHelperProvider, Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileRepository> _profileRepoProvider,
      Provider<IAccountSettingRepository> _accountRepoProvider,
      Provider<IAccountSettingRepository> _accountSettingRepoProvider) {
    this._notificationServiceProvider = _notificationServiceProvider;
    this._analyticsHelperProvider = _analyticsHelperProvider;
    this._uiHelperProvider = _uiHelperProvider;
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileRepoProvider = _profileRepoProvider;
    this._accountRepoProvider = _accountRepoProvider;
    this._accountSettingRepoProvider = _accountSettingRepoProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. The two
   * IAccountSettingRepository providers differ only by position, so swapping them swaps which
   * field each one fills.
   */
  public static MembersInjector<TasksListingFragment> create(
      Provider<INotificationService> _notificationServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider,
      Provider<IUIHelper> _uiHelperProvider, Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileRepository> _profileRepoProvider,
      Provider<IAccountSettingRepository> _accountRepoProvider,
      Provider<IAccountSettingRepository> _accountSettingRepoProvider) {
    return new TasksListingFragment_MembersInjector(_notificationServiceProvider, _analyticsHelperProvider, _uiHelperProvider, _uiThemeHelperProvider, _profileRepoProvider, _accountRepoProvider, _accountSettingRepoProvider);
  }

  /**
   * Base-fragment fields are set first, then this fragment's own fields; each provider's get is
   * called exactly once per call.
   */
  @Override
  public void injectMembers(TasksListingFragment instance) {
    BelderoBaseFragment_MembersInjector.inject_notificationService(instance, _notificationServiceProvider.get());
    BelderoBaseFragment_MembersInjector.inject_analyticsHelper(instance, _analyticsHelperProvider.get());
    BelderoBaseFragment_MembersInjector.inject_uiHelper(instance, _uiHelperProvider.get());
    inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    inject_profileRepo(instance, _profileRepoProvider.get());
    inject_accountRepo(instance, _accountRepoProvider.get());
    inject_accountSettingRepo(instance, _accountSettingRepoProvider.get());
  }

  /**
   * These setters assign the fragment's package-visible fields directly, so those fields must stay
   * non-private for this class to compile.
   */
  public static void inject_uiThemeHelper(TasksListingFragment instance,
      IUIThemeHelper _uiThemeHelper) {
    instance._uiThemeHelper = _uiThemeHelper;
  }

  public static void inject_profileRepo(TasksListingFragment instance,
      IProfileRepository _profileRepo) {
    instance._profileRepo = _profileRepo;
  }

  public static void inject_accountRepo(TasksListingFragment instance,
      IAccountSettingRepository _accountRepo) {
    instance._accountRepo = _accountRepo;
  }

  public static void inject_accountSettingRepo(TasksListingFragment instance,
      IAccountSettingRepository _accountSettingRepo) {
    instance._accountSettingRepo = _accountSettingRepo;
  }
}
