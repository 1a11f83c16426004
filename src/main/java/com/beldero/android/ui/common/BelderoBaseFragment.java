package com.beldero.android.ui.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.viewmodel.AuthenticateViewModel;
import com.beldero.android.viewmodel.BarcodeActionScanViewModel;
import com.beldero.android.viewmodel.CustomContentDocumentViewPageViewModel;
import com.beldero.android.viewmodel.CustomContentListingPageViewModel;
import com.beldero.android.viewmodel.CustomContentMediaGalleryPageViewModel;
import com.beldero.android.viewmodel.CustomContentWebPageViewModel;
import com.beldero.android.viewmodel.DraftsPageViewModel;
import com.beldero.android.viewmodel.FormsPageViewModel;
import com.beldero.android.viewmodel.OutboxPageViewModel;
import com.beldero.android.viewmodel.SentPageViewModel;
import com.beldero.android.viewmodel.SettingsPageViewModel;
import com.beldero.android.viewmodel.TasksPageViewModel;
import com.beldero.android.viewmodel.ViewModelBase;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Inject;

public abstract class BelderoBaseFragment extends Fragment {
    /** data context view model that will be configured with the fragment */
    protected ViewModelBase dataContext;

    /**
     * Configures a data context for the fragment
     *
     * @param viewModelType Type of the view model to be configured for the page
     *
     * @return Configured view model
     */
    protected ViewModelBase configure(Enums.ViewModelsType viewModelType) {
        // Requires an attached fragment, since getActivity() is dereferenced here.
        BelderoBaseFragmentEntryPoint entryPoint =
                EntryPointAccessors.fromApplication(getActivity().getApplicationContext(), BelderoBaseFragmentEntryPoint.class);
        ViewModelBase viewModel = null;
        // Adding a view model type needs both a case here and an accessor in
        // BelderoBaseFragmentEntryPoint.
        switch (viewModelType) {
            case AuthenticateViewModel:
                viewModel = entryPoint.authenticateViewModel();
                break;
            case BarcodeActionScanViewModel:
                viewModel = entryPoint.barcodeActionScanViewModel();
                break;
            case CustomContentDocumentViewPageViewModel:
                viewModel = entryPoint.customContentDocumentViewPageViewModel();
                break;
            case CustomContentListingPageViewModel:
                viewModel = entryPoint.customContentListingPageViewModel();
                break;
            case CustomContentMediaGalleryPageViewModel:
                viewModel = entryPoint.customContentMediaGalleryPageViewModel();
                break;
            case CustomContentWebPageViewModel:
                viewModel = entryPoint.customContentWebPageViewModel();
                break;
            case DraftsPageViewModel:
                viewModel = entryPoint.draftsPageViewModel();
                break;
            case FormsPageViewModel:
                viewModel = entryPoint.formsPageViewModel();
                break;
            case OutboxPageViewModel:
                viewModel = entryPoint.outboxPageViewModel();
                break;
            case SentPageViewModel:
                viewModel = entryPoint.sentPageViewModel();
                break;
            case SettingsPageViewModel:
                viewModel = entryPoint.settingsPageViewModel();
                break;
            case TasksPageViewModel:
                viewModel = entryPoint.tasksPageViewModel();
                break;
        }
        // Kept so that onResume can register the view model again with the current activity.
        dataContext = viewModel;
        viewModel.registerCurrentViewForNavigation(getActivity());
        return viewModel;
    }

    /**
     * Get data context as a view model.
     *
     * @param <T> Object type dataContext will be cast into
     *
     * @return View model containing view data context
     */
    protected <T> T dataContextAsViewModel() {
        // Unchecked cast. ClassCastException surfaces at the caller's assignment if T does not
        // match.
        return (T)dataContext;
    }

    /**
     * These fields are set by BelderoBaseFragment_MembersInjector rather than the constructor, so
     * they are null until injection has run. They are protected so the injector in this package
     * can assign them.
     */
    @Inject protected INotificationService _notificationService;
    @Inject protected IAnalyticsHelper _analyticsHelper;
    @Inject protected IUIHelper _uiHelper;

    /**
     * Android re-creates fragments through the public no-argument constructor, so this constructor
     * must stay and take no parameters.
     */
    public BelderoBaseFragment()
    {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume()
    {
        //to make sure updated activity always has the updated information on their related view model
        if (dataContext != null) {
            dataContext.registerCurrentViewForNavigation(getActivity());
        }
        super.onResume();
    }

    /**
     * Relies on _analyticsHelper having been injected. Calling this before injection throws
     * NullPointerException.
     */
    protected void logScreenMeasurement(String screenName)
    {
        _analyticsHelper.logScreenView(screenName);
    }

    /**
     * Installed in the singleton component, so fromApplication resolves it from the application
     * context. Each method backs one case in configure.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface BelderoBaseFragmentEntryPoint {
        AuthenticateViewModel authenticateViewModel();
        BarcodeActionScanViewModel barcodeActionScanViewModel();
        CustomContentDocumentViewPageViewModel customContentDocumentViewPageViewModel();
        CustomContentListingPageViewModel customContentListingPageViewModel();
        CustomContentMediaGalleryPageViewModel customContentMediaGalleryPageViewModel();
        CustomContentWebPageViewModel customContentWebPageViewModel();
        DraftsPageViewModel draftsPageViewModel();
        FormsPageViewModel formsPageViewModel();
        OutboxPageViewModel outboxPageViewModel();
        SentPageViewModel sentPageViewModel();
        SettingsPageViewModel settingsPageViewModel();
        TasksPageViewModel tasksPageViewModel();
    }
}
