/*
 * Offers a choice between logging out and deleting the profile in a list dialog, and passes the
 * pick to a LogoutPageViewModel. onCreate configures the view model and calls onNavigatedTo.
 * onCreateDialog builds the two-item list with this class as its click listener. onClick then
 * either logs out or opens a confirmation dialog whose Yes button calls logout(true).
 */
package com.beldero.android.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.model.Enums;
import com.beldero.android.viewmodel.LogoutPageViewModel;

import javax.inject.Inject;

public class SignoutPicker extends Hilt_SignoutPicker implements DialogInterface.OnClickListener {
    public static final String DialogTag = "SignoutPicker";

    private LogoutPageViewModel _viewModel;
    @Inject
    protected IResourceResolver _resourceResolver;
    @Inject
    protected IConfigService _configService;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if configure returns another type for this key.
        _viewModel = (LogoutPageViewModel) configure(Enums.ViewModelsType.LogoutPageViewModel);
        _viewModel.onNavigatedTo();
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Item order fixes the indexes onClick checks: 0 is logout and 1 is delete profile.
        String[] items = {_resourceResolver.getLogoutButton(), _resourceResolver.getDeleteProfile()};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(items, this);

        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The indexes follow the items array built in onCreateDialog; any other value does
        // nothing.
        if (which == 0)
            logoutAction();
        else if (which == 1)
            showForgetMePrompt();
    }

    private void logoutAction() {
        _viewModel.logout();
    }

    private void showForgetMePrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(_resourceResolver.getDeleteProfileTitle());
        builder.setMessage(_resourceResolver.getDeleteProfileConfirmation());
        // Yes calls logout(true), the variant reached from the delete-profile prompt, then
        // dismisses the prompt; No only cancels it.
        builder.setPositiveButton(_resourceResolver.getSettingsTabOptionsDeleteLocalStorageDialogButtonYes(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                _viewModel.logout(true);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(_resourceResolver.getSettingsTabOptionsDeleteLocalStorageDialogButtonNo(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }
}
