package com.beldero.android.ui.common;

import androidx.fragment.app.DialogFragment;

import com.beldero.android.core.model.Enums;
import com.beldero.android.viewmodel.LogoutPageViewModel;
import com.beldero.android.viewmodel.ViewModelBase;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

public abstract class BelderoBaseDialogFragment extends DialogFragment {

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
        // Needs the fragment attached, because getActivity() is dereferenced here.
        BelderoBaseDialogFragmentEntryPoint entryPoint =
                EntryPointAccessors.fromApplication(getActivity().getApplicationContext(), BelderoBaseDialogFragmentEntryPoint.class);
        ViewModelBase viewModel = null;
        // Only LogoutPageViewModel is mapped for dialog fragments.
        switch (viewModelType) {
            case LogoutPageViewModel:
                viewModel = entryPoint.logoutPageViewModel();
                break;
        }
        // Stored before registering so that onResume can register the same view model again with
        // the current activity.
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
        // Unchecked cast. A wrong T fails with ClassCastException where the caller uses the
        // result.
        return (T)dataContext;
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


    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface BelderoBaseDialogFragmentEntryPoint {
        LogoutPageViewModel logoutPageViewModel();
    }
}
