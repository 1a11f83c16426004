/*
 * Fills the dependency fields of an AttachmentBrowserViewPage from eleven providers held by one
 * injector object. The constructor and create only store the providers. Each injectMembers call
 * asks every provider for a value once and writes it into the page. The first four values land in
 * fields declared by superclasses, so they go through the static setters of the themed-activity
 * and base-page injectors. The other seven go through this class's own static setters, which
 * assign the page's fields directly.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.ui.common.BelderoBasePage_MembersInjector;
import com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector;
import com.beldero.ninteximageannotation.IBelderoImageAnnotationViewControllerDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so one instance can inject any number of pages, each with
 * values fetched at injection time rather than at construction.
 */
public final class AttachmentBrowserViewPage_MembersInjector implements MembersInjector<AttachmentBrowserViewPage> {
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  /**
   * Feeds the base page's analytics helper; a second provider of the same type, below, feeds the
   * page's own field, and the two may be bound differently.
   */
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  private final Provider<IResourceResolver> _resourceResolverProvider;

  private final Provider<IAccountSettingRepository> _accountSettingRepositoryProvider;

  private final Provider<IProfileRepository> _profileRespositoryProvider;

  private final Provider<IUIHelper> _uiHelperProvider;

  /**
   * Feeds AttachmentBrowserViewPage's own _analyticsHelper field, separate from the inherited one
   * set from analyticsHelperProvider.
   */
  private final Provider<IAnalyticsHelper> _analyticsHelperProvider;

  private final Provider<IBelderoImageAnnotationViewControllerDelegate> annotationDelegateProvider;

  private final Provider<INavigationHelper> navigationHelperProvider;

  /**
   * Only stores the providers; no get() happens here, so nothing is resolved until injectMembers
   * runs.
   */
  public AttachmentBrowserViewPage_MembersInjector(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IResourceResolver> _resourceResolverProvider,
      Provider<IAccountSettingRepository> _accountSettingRepositoryProvider,
      Provider<IProfileRepository> _profileRespositoryProvider,
      Provider<IUIHelper> _uiHelperProvider, Provider<IAnalyticsHelper> _analyticsHelperProvider,
      Provider<IBelderoImageAnnotationViewControllerDelegate> annotationDelegateProvider,
      Provider<INavigationHelper> navigationHelperProvider) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this._resourceResolverProvider = _resourceResolverProvider;
    this._accountSettingRepositoryProvider = _accountSettingRepositoryProvider;
    this._profileRespositoryProvider = _profileRespositoryProvider;
    this._uiHelperProvider = _uiHelperProvider;
    this._analyticsHelperProvider = _analyticsHelperProvider;
    this.annotationDelegateProvider = annotationDelegateProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  /**
   * Static factory equivalent to the constructor; arguments are passed through in the same
   * positional order, so swapping the two IAnalyticsHelper providers would silently swap which
   * field each one fills.
   */
  public static MembersInjector<AttachmentBrowserViewPage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IResourceResolver> _resourceResolverProvider,
      Provider<IAccountSettingRepository> _accountSettingRepositoryProvider,
      Provider<IProfileRepository> _profileRespositoryProvider,
      Provider<IUIHelper> _uiHelperProvider, Provider<IAnalyticsHelper> _analyticsHelperProvider,
      Provider<IBelderoImageAnnotationViewControllerDelegate> annotationDelegateProvider,
      Provider<INavigationHelper> navigationHelperProvider) {
    return new AttachmentBrowserViewPage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, analyticsHelperProvider, _attachmentHelperProvider, _resourceResolverProvider, _accountSettingRepositoryProvider, _profileRespositoryProvider, _uiHelperProvider, _analyticsHelperProvider, annotationDelegateProvider, navigationHelperProvider);
  }

  @Override
  public void injectMembers(AttachmentBrowserViewPage instance) {
    // This field belongs to the themed fragment activity ancestor, so its injector's setter is
    // reused instead of assigning it here.
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    // From here on, the targets are fields declared on AttachmentBrowserViewPage itself, set
    // through the setters below.
    inject_resourceResolver(instance, _resourceResolverProvider.get());
    inject_accountSettingRepository(instance, _accountSettingRepositoryProvider.get());
    inject_profileRespository(instance, _profileRespositoryProvider.get());
    inject_uiHelper(instance, _uiHelperProvider.get());
    // Fills the page's own analytics field from the second IAnalyticsHelper provider, independent
    // of the inherited one filled above.
    inject_analyticsHelper(instance, _analyticsHelperProvider.get());
    injectAnnotationDelegate(instance, annotationDelegateProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
  }

  /**
   * The setters are public and static, so an injector for another class can call them the way
   * injectMembers calls the base-page ones. They assign the field directly, which requires the
   * page's fields to be visible to this package.
   */
  public static void inject_resourceResolver(AttachmentBrowserViewPage instance,
      IResourceResolver _resourceResolver) {
    instance._resourceResolver = _resourceResolver;
  }

  public static void inject_accountSettingRepository(AttachmentBrowserViewPage instance,
      IAccountSettingRepository _accountSettingRepository) {
    instance._accountSettingRepository = _accountSettingRepository;
  }

  public static void inject_profileRespository(AttachmentBrowserViewPage instance,
      IProfileRepository _profileRespository) {
    instance._profileRespository = _profileRespository;
  }

  public static void inject_uiHelper(AttachmentBrowserViewPage instance, IUIHelper _uiHelper) {
    instance._uiHelper = _uiHelper;
  }

  public static void inject_analyticsHelper(AttachmentBrowserViewPage instance,
      IAnalyticsHelper _analyticsHelper) {
    instance._analyticsHelper = _analyticsHelper;
  }

  public static void injectAnnotationDelegate(AttachmentBrowserViewPage instance,
      IBelderoImageAnnotationViewControllerDelegate annotationDelegate) {
    // Hands the page the delegate it passes to the image annotation view controller.
    instance.annotationDelegate = annotationDelegate;
  }

  public static void injectNavigationHelper(AttachmentBrowserViewPage instance,
      INavigationHelper navigationHelper) {
    // Fills navigationHelper, the last of the page's own fields set by injectMembers.
    instance.navigationHelper = navigationHelper;
  }
}
