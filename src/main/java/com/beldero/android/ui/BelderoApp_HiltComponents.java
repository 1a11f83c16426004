/*
 * Declares the dependency-injection graph for the app as a tree of Dagger components, one per
 * Android lifetime: SingletonC at the root, then ServiceC and ActivityRetainedC, then ActivityC
 * and ViewModelC under ActivityRetainedC, FragmentC and ViewC under ActivityC, and
 * ViewWithFragmentC under FragmentC. Parent and child are linked only through the small builder
 * modules at the end: a parent lists a builder module, which declares the child as its
 * subcomponent and binds the child's Builder to Hilt's generic builder type. A parent also
 * implements the matching builder entry point, so Hilt's component managers can fetch that builder
 * and create children in the right order. The many injector and entry-point interfaces each
 * component implements become its injection and lookup methods.
 */
package com.beldero.android.ui;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.beldero.android.appmodule.AppModuleActivityScoped;
import com.beldero.android.appmodule.AppModules;
import com.beldero.android.helper.HiltWrapper_NfDomDeserializationHelper_NfDomDeserializationHelperEntryPoint;
import com.beldero.android.repository.HiltWrapper_PeoplePickerRepository_PeoplePickerRepositoryEntryPoint;
import com.beldero.android.ui.adapter.DraftsListingScrollingAdapter;
import com.beldero.android.ui.adapter.HiltWrapper_FormsListingScrollingAdapter_FormsListingAdapterEntryPoint;
import com.beldero.android.ui.adapter.HiltWrapper_TasksListingAdapter_TasksListingAdapterEntryPoint;
import com.beldero.android.ui.adapter.OutboxListingScrollingAdapter;
import com.beldero.android.ui.adapter.SentListingScrollingAdapter;
import com.beldero.android.ui.code.HiltWrapper_DatabaseStorageHelperExtensionsUpgrade_DatabaseStorageHelperExtensionsUpgradeEntryPoint;
import com.beldero.android.ui.code.HiltWrapper_DatabaseStorageHelper_DatabaseStorageHelperEntryPoint;
import com.beldero.android.ui.code.HiltWrapper_BelderoImageAnnotationViewControllerDelegate_BelderoImageAnnotationViewControllerDelegateEntryPoint;
import com.beldero.android.ui.code.HiltWrapper_PushNotificationMessageService_PushNotificationMessageServiceEntryPoint;
import com.beldero.android.ui.common.HiltWrapper_BelderoBaseDialogFragment_BelderoBaseDialogFragmentEntryPoint;
import com.beldero.android.ui.common.HiltWrapper_BelderoBaseFragment_BelderoBaseFragmentEntryPoint;
import com.beldero.android.ui.common.HiltWrapper_BelderoBasePage_BelderoBasePageEntryPoint;
import com.beldero.android.ui.control.HiltWrapper_AuthChallengeDialog_AuthChallengeDialogEntryPoint;
import com.beldero.android.ui.control.HiltWrapper_AuthenticateWebView_AuthenticateWebViewEntryPoint;
import com.beldero.android.ui.control.HiltWrapper_CustomWebView_CustomWebViewEntryPoint;
import com.beldero.android.ui.control.HiltWrapper_InlineValidationSummary_InlineValidationSummaryEntryPoint;
import com.beldero.android.ui.control.HiltWrapper_ProfileHeader_ProfileHeaderEntryPoint;
import com.beldero.android.ui.formcontrol.HiltWrapper_Attachment_AttachmentEntryPoint;
import com.beldero.android.ui.formcontrol.HiltWrapper_Barcode_BarcodeEntryPoint;
import com.beldero.android.ui.formcontrol.HiltWrapper_ChoiceComboBox_ChoiceComboBoxEntryPoint;
import com.beldero.android.ui.formcontrol.HiltWrapper_ChoiceMulti_ChoiceMultiEntryPoint;
import com.beldero.android.ui.formcontrol.HiltWrapper_GeoLocationPicker_GeoLocationPickerEntryPoint;
import com.beldero.android.ui.formcontrol.HiltWrapper_Image_ImageEntryPoint;
import com.beldero.android.ui.formcontrol.HiltWrapper_IncompatibleControl_IncompatibleControlEntryPoint;
import com.beldero.android.ui.formcontrol.HiltWrapper_Label_LabelEntryPoint;
import com.beldero.android.ui.formcontrol.HiltWrapper_Panel_PanelEntryPoint;
import com.beldero.android.ui.formcontrol.HiltWrapper_RepeatingSection_RepeatingSectionEntryPoint;
import com.beldero.android.ui.formcontrol.HiltWrapper_Signature_SignatureEntryPoint;
import com.beldero.android.ui.formcontrol.HiltWrapper_SingleLineTextBox_SingleLineTextBoxEntryPoint;
import com.beldero.android.ui.fragment.AttachmentPicker_GeneratedInjector;
import com.beldero.android.ui.fragment.AuthenticateFragment_GeneratedInjector;
import com.beldero.android.ui.fragment.BarcodeActionScanFragment_GeneratedInjector;
import com.beldero.android.ui.fragment.CustomContentDocumentViewFragment_GeneratedInjector;
import com.beldero.android.ui.fragment.CustomContentListingFragment_GeneratedInjector;
import com.beldero.android.ui.fragment.CustomContentMediaGalleryFragment_GeneratedInjector;
import com.beldero.android.ui.fragment.CustomContentWebFragment_GeneratedInjector;
import com.beldero.android.ui.fragment.DateTimePicker_GeneratedInjector;
import com.beldero.android.ui.fragment.DraftsListingFragment_GeneratedInjector;
import com.beldero.android.ui.fragment.FormsListingFragment_GeneratedInjector;
import com.beldero.android.ui.fragment.FormsListingPagerFragment_GeneratedInjector;
import com.beldero.android.ui.fragment.HiltWrapper_CustomContentWebFragment_CustomContentWebFragmentEntryPoint;
import com.beldero.android.ui.fragment.LayoutRenderFragment_GeneratedInjector;
import com.beldero.android.ui.fragment.OutboxListingFragment_GeneratedInjector;
import com.beldero.android.ui.fragment.PeoplePickerListing_GeneratedInjector;
import com.beldero.android.ui.fragment.SearchableListDialog_GeneratedInjector;
import com.beldero.android.ui.fragment.SearchableMultiListDialog_GeneratedInjector;
import com.beldero.android.ui.fragment.SentListingFragment_GeneratedInjector;
import com.beldero.android.ui.fragment.SettingsFragment_GeneratedInjector;
import com.beldero.android.ui.fragment.SettingsProfileFragment_GeneratedInjector;
import com.beldero.android.ui.fragment.SignoutPicker_GeneratedInjector;
import com.beldero.android.ui.fragment.TasksListingFragment_GeneratedInjector;
import com.beldero.android.ui.fragment.TasksListingPagerFragment_GeneratedInjector;
import com.beldero.android.ui.services.HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint;
import com.beldero.android.ui.view.AccountViewPage_GeneratedInjector;
import com.beldero.android.ui.view.ApplyUpdatesPage_GeneratedInjector;
import com.beldero.android.ui.view.AttachmentBrowserViewPage_GeneratedInjector;
import com.beldero.android.ui.view.CameraViewPage_GeneratedInjector;
import com.beldero.android.ui.view.CameraXViewPage_GeneratedInjector;
import com.beldero.android.ui.view.ChangePinProfilePage_GeneratedInjector;
import com.beldero.android.ui.view.CustomContentDocumentViewPage_GeneratedInjector;
import com.beldero.android.ui.view.CustomContentMediaGalleryViewPage_GeneratedInjector;
import com.beldero.android.ui.view.CustomContentWebPage_GeneratedInjector;
import com.beldero.android.ui.view.DeepLinkProcessPage_GeneratedInjector;
import com.beldero.android.ui.view.FormDetailsViewPage_GeneratedInjector;
import com.beldero.android.ui.view.FormViewPageClassic_GeneratedInjector;
import com.beldero.android.ui.view.FormViewPageZinc_GeneratedInjector;
import com.beldero.android.ui.view.GalleryViewPage_GeneratedInjector;
import com.beldero.android.ui.view.GeoLocationPickerMapViewPage_GeneratedInjector;
import com.beldero.android.ui.view.HiltWrapper_BarcodeActionScanViewPage_BarcodeActionScanViewPageEntryPoint;
import com.beldero.android.ui.view.HiltWrapper_BarcodeScanViewPage_BarcodeScanViewPageEntryPoint;
import com.beldero.android.ui.view.HiltWrapper_FormViewPageZinc_FormViewPageZincEntryPoint;
import com.beldero.android.ui.view.HiltWrapper_FormViewPage_FormViewPageEntryPoint;
import com.beldero.android.ui.view.HiltWrapper_TaskViewPageZinc_TaskViewPageZincEntryPoint;
import com.beldero.android.ui.view.MainPage_GeneratedInjector;
import com.beldero.android.ui.view.RepeatingSectionItemViewPage_GeneratedInjector;
import com.beldero.android.ui.view.SetPinProfilePage_GeneratedInjector;
import com.beldero.android.ui.view.SettingsAppDebugConfigurePage_GeneratedInjector;
import com.beldero.android.ui.view.SettingsDiagnosticsPage_GeneratedInjector;
import com.beldero.android.ui.view.SettingsDownloadDataPage_GeneratedInjector;
import com.beldero.android.ui.view.SettingsLocalStoragePage_GeneratedInjector;
import com.beldero.android.ui.view.SettingsPhotosMediaPage_GeneratedInjector;
import com.beldero.android.ui.view.SettingsSecurityPage_GeneratedInjector;
import com.beldero.android.ui.view.SignIn_GeneratedInjector;
import com.beldero.android.ui.view.SignatureViewPage_GeneratedInjector;
import com.beldero.android.ui.view.SlideShowPage_GeneratedInjector;
import com.beldero.android.ui.view.TaskDetailsViewPage_GeneratedInjector;
import com.beldero.android.ui.view.TaskViewPageClassic_GeneratedInjector;
import com.beldero.android.ui.view.TaskViewPageZinc_GeneratedInjector;
import com.beldero.android.workers.FormDownloadWorker_HiltModule;
import com.beldero.android.workers.TaskDownloadWorker_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;

import javax.inject.Singleton;

/**
 * A holder class only, so that every component and module sits in one namespace; Dagger reads the
 * nested types and the outer class carries no state.
 */
public final class BelderoApp_HiltComponents {
  /**
   * Private so the holder can never be instantiated; all use goes through the static nested types.
   */
  private BelderoApp_HiltComponents() {
  }

  @Subcomponent
  @ViewScoped
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Extends Hilt's builder type so the view-with-fragment component manager can create this
     * component through that shared interface; the view instance is passed in before build(),
     * which makes it available for injection.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public static abstract class FragmentC implements AttachmentPicker_GeneratedInjector,
      AuthenticateFragment_GeneratedInjector,
      BarcodeActionScanFragment_GeneratedInjector,
      CustomContentDocumentViewFragment_GeneratedInjector,
      CustomContentListingFragment_GeneratedInjector,
      CustomContentMediaGalleryFragment_GeneratedInjector,
      CustomContentWebFragment_GeneratedInjector,
      DateTimePicker_GeneratedInjector,
      DraftsListingFragment_GeneratedInjector,
      FormsListingFragment_GeneratedInjector,
      FormsListingPagerFragment_GeneratedInjector,
      LayoutRenderFragment_GeneratedInjector,
      OutboxListingFragment_GeneratedInjector,
      PeoplePickerListing_GeneratedInjector,
      SearchableListDialog_GeneratedInjector,
      SearchableMultiListDialog_GeneratedInjector,
      SentListingFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      SettingsProfileFragment_GeneratedInjector,
      SignoutPicker_GeneratedInjector,
      TasksListingFragment_GeneratedInjector,
      TasksListingPagerFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Bound to FragmentComponentBuilder in FragmentCBuilderModule; the fragment component manager
    // calls it with the fragment instance and then build().
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder in ViewCBuilderModule, so Hilt's view component manager gets
     * this builder through ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  @ViewModelScoped
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder in ViewModelCBuilderModule; the Hilt view-model factory
    // seeds it with the view model's saved state before build().
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component, built from ActivityRetainedC once per injected activity. Each page
   * injector interface adds an inject method for that activity type. The activity modules bind the
   * activity instance and its default view-model factories. FragmentCBuilderModule and
   * ViewCBuilderModule make FragmentC and ViewC its children, and the two builder entry points let
   * the fragment and view component managers reach those builders from an activity. The creator
   * entry point is used when view models are created for this activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public static abstract class ActivityC implements AccountViewPage_GeneratedInjector,
      ApplyUpdatesPage_GeneratedInjector,
      AttachmentBrowserViewPage_GeneratedInjector,
      CameraViewPage_GeneratedInjector,
      CameraXViewPage_GeneratedInjector,
      ChangePinProfilePage_GeneratedInjector,
      CustomContentDocumentViewPage_GeneratedInjector,
      CustomContentMediaGalleryViewPage_GeneratedInjector,
      CustomContentWebPage_GeneratedInjector,
      DeepLinkProcessPage_GeneratedInjector,
      FormDetailsViewPage_GeneratedInjector,
      FormViewPageClassic_GeneratedInjector,
      FormViewPageZinc_GeneratedInjector,
      GalleryViewPage_GeneratedInjector,
      GeoLocationPickerMapViewPage_GeneratedInjector,
      MainPage_GeneratedInjector,
      RepeatingSectionItemViewPage_GeneratedInjector,
      SetPinProfilePage_GeneratedInjector,
      SettingsAppDebugConfigurePage_GeneratedInjector,
      SettingsDiagnosticsPage_GeneratedInjector,
      SettingsDownloadDataPage_GeneratedInjector,
      SettingsLocalStoragePage_GeneratedInjector,
      SettingsPhotosMediaPage_GeneratedInjector,
      SettingsSecurityPage_GeneratedInjector,
      SignIn_GeneratedInjector,
      SignatureViewPage_GeneratedInjector,
      SlideShowPage_GeneratedInjector,
      TaskDetailsViewPage_GeneratedInjector,
      TaskViewPageClassic_GeneratedInjector,
      TaskViewPageZinc_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Bound to ActivityComponentBuilder in ActivityCBuilderModule; the activity component manager
    // passes in the activity and calls build(), so every page injected here can receive its own
    // activity.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AppModuleActivityScoped.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // Bound to ActivityRetainedComponentBuilder; the retained component manager reaches it through
    // SingletonC's builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder; the service component manager obtains it through
     * SingletonC's ServiceComponentBuilderEntryPoint and passes in the service before build().
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModules.class,
          ApplicationContextModule.class,
          FormDownloadWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          TaskDownloadWorker_HiltModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements HiltWrapper_NfDomDeserializationHelper_NfDomDeserializationHelperEntryPoint,
      HiltWrapper_PeoplePickerRepository_PeoplePickerRepositoryEntryPoint,
      BelderoApp_GeneratedInjector,
      DraftsListingScrollingAdapter.DraftsListingAdapterEntryPoint,
      HiltWrapper_FormsListingScrollingAdapter_FormsListingAdapterEntryPoint,
      HiltWrapper_TasksListingAdapter_TasksListingAdapterEntryPoint,
      OutboxListingScrollingAdapter.OutboxListingEntryPoint,
      SentListingScrollingAdapter.SentListingEntryPoint,
      HiltWrapper_DatabaseStorageHelperExtensionsUpgrade_DatabaseStorageHelperExtensionsUpgradeEntryPoint,
      HiltWrapper_DatabaseStorageHelper_DatabaseStorageHelperEntryPoint,
      HiltWrapper_BelderoImageAnnotationViewControllerDelegate_BelderoImageAnnotationViewControllerDelegateEntryPoint,
      HiltWrapper_PushNotificationMessageService_PushNotificationMessageServiceEntryPoint,
      HiltWrapper_BelderoBaseDialogFragment_BelderoBaseDialogFragmentEntryPoint,
      HiltWrapper_BelderoBaseFragment_BelderoBaseFragmentEntryPoint,
      HiltWrapper_BelderoBasePage_BelderoBasePageEntryPoint,
      HiltWrapper_AuthChallengeDialog_AuthChallengeDialogEntryPoint,
      HiltWrapper_AuthenticateWebView_AuthenticateWebViewEntryPoint,
      HiltWrapper_CustomWebView_CustomWebViewEntryPoint,
      HiltWrapper_InlineValidationSummary_InlineValidationSummaryEntryPoint,
      HiltWrapper_ProfileHeader_ProfileHeaderEntryPoint,
      HiltWrapper_Attachment_AttachmentEntryPoint,
      HiltWrapper_Barcode_BarcodeEntryPoint,
      HiltWrapper_ChoiceComboBox_ChoiceComboBoxEntryPoint,
      HiltWrapper_ChoiceMulti_ChoiceMultiEntryPoint,
      HiltWrapper_GeoLocationPicker_GeoLocationPickerEntryPoint,
      HiltWrapper_Image_ImageEntryPoint,
      HiltWrapper_IncompatibleControl_IncompatibleControlEntryPoint,
      HiltWrapper_Label_LabelEntryPoint,
      HiltWrapper_Panel_PanelEntryPoint,
      HiltWrapper_RepeatingSection_RepeatingSectionEntryPoint,
      HiltWrapper_Signature_SignatureEntryPoint,
      HiltWrapper_SingleLineTextBox_SingleLineTextBoxEntryPoint,
      HiltWrapper_CustomContentWebFragment_CustomContentWebFragmentEntryPoint,
      HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint,
      HiltWrapper_BarcodeActionScanViewPage_BarcodeActionScanViewPageEntryPoint,
      HiltWrapper_BarcodeScanViewPage_BarcodeScanViewPageEntryPoint,
      HiltWrapper_FormViewPageZinc_FormViewPageZincEntryPoint,
      HiltWrapper_FormViewPage_FormViewPageEntryPoint,
      HiltWrapper_TaskViewPageZinc_TaskViewPageZincEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Declares ViewWithFragmentC as a child of any component that lists this module; FragmentC is
   * the one that does.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  static interface ViewWithFragmentCBuilderModule {
    /**
     * Lets code that asks for the generic ViewWithFragmentComponentBuilder receive
     * ViewWithFragmentC's builder without naming the concrete type.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Listed by ActivityC, which makes FragmentC a child of the activity component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  static interface FragmentCBuilderModule {
    /**
     * Maps the generic fragment builder to FragmentC.Builder, so the fragment component manager
     * can stay unaware of this app's component type.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Listed by ActivityC, which makes ViewC a child of the activity component.
   */
  @Module(
      subcomponents = ViewC.class
  )
  static interface ViewCBuilderModule {
    /**
     * Maps the generic view builder to ViewC.Builder for the view component manager.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed by ActivityRetainedC, so view-model components are created from the retained component
   * and not from a single activity.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  static interface ViewModelCBuilderModule {
    /**
     * Maps the generic view-model builder to ViewModelC.Builder for the Hilt view-model factory.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Listed by ActivityRetainedC, which makes ActivityC a child of the retained component.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  static interface ActivityCBuilderModule {
    /**
     * Maps the generic activity builder to ActivityC.Builder for the activity component manager.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Listed by SingletonC, making ActivityRetainedC a child of the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  static interface ActivityRetainedCBuilderModule {
    /**
     * Maps the generic retained builder to ActivityRetainedC.Builder, the type exposed through
     * SingletonC's retained builder entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed by SingletonC, making ServiceC a child of the root.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  static interface ServiceCBuilderModule {
    /**
     * Maps the generic service builder to ServiceC.Builder, the type SingletonC exposes through
     * ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
