/*
 * A scan page that checks the scanned value against a view model instead of writing it into a
 * control. The inherited onCreate calls the overridden retrieveAndSetParameters, which gets the
 * BarcodeActionScanViewModel from the navigation service through a Hilt entry point. Only then
 * does setupListeners subscribe to the view model's match property. onActivityResult feeds the
 * value to evaluateData. A failed match raises a property change that opens a retry-or-cancel
 * dialog, and the page then stays open instead of finishing.
 */
package com.beldero.android.ui.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.beldero.android.R;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.model.GenericNavigationParam;
import com.beldero.android.viewmodel.BarcodeActionScanViewModel;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Because retrieveAndSetParameters is replaced, the parent's control model, listener and account
 * stay null, so the parent scans every supported format.
 */
public class BarcodeActionScanViewPage extends BarcodeScanViewPage implements PropertyChangeListener {

    /**
     * Null when the navigation parameters carry no view model; every use checks for that, and the
     * page then just finishes after a scan.
     */
    private BarcodeActionScanViewModel _dataContext;

	/**
	 * Lets this activity fetch INavigationService from the application-wide component at runtime
	 * rather than through field injection.
	 */
	@EntryPoint
	@InstallIn(SingletonComponent.class)
	interface BarcodeActionScanViewPageEntryPoint {
		INavigationService navigationService();
	}
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate runs retrieveAndSetParameters, so _dataContext is set before
        // setupListeners reads it; reversing these calls would leave the page without a listener.
        super.onCreate(savedInstanceState);

        this.setupListeners();
    }

    //region Handle interaction with Barcode action scan view model
    @Override
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        // Only the match property is handled, and only a false result shows the error; a
        // successful match relies on onActivityResult to finish the page.
        if (propertyChangeEvent.getPropertyName().equalsIgnoreCase("PropertyIsMatchSuccesfull")) {
            if (!this._dataContext.isMatchSuccessfull) {
                this.showErrorMessage();
            }
        }
    }
    //endregion

    //region Result Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Replaces the parent handler entirely. The value goes to the view model whatever the
        // result code, and the page finishes unless a scanned value fails the match and the error dialog is shown.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null && this._dataContext != null) {
            String barcodeScanValue = scanResult.getContents();

            // A null contents value, as from a cancelled scan, is still passed to evaluateData
            // before the page finishes.
            this._dataContext.evaluateData(barcodeScanValue);

            // Returning here keeps the activity alive so the error dialog raised by the property
            // change has a window to show in.
            if (barcodeScanValue != null && !this._dataContext.isMatchSuccessfull) {
                return;
            }
        }

        this.finish();
    }
    //endregion

    //region Override methods

	@Override
	protected void retrieveAndSetParameters() {
		Intent intent = this.getIntent();

		// The intent carries only a key; the parameter object itself is looked up from the
		// navigation service.
		String navigationParameterKey = (String) intent.getSerializableExtra("com.beldero.android.navigation_parameter");

		final INavigationService navigationService = EntryPointAccessors.fromApplication(getApplicationContext(), BarcodeActionScanViewPage.BarcodeActionScanViewPageEntryPoint.class).navigationService();

		// Both this cast and the view model cast below throw ClassCastException if another type
		// was stored under the key. A null lookup just leaves _dataContext null.
		GenericNavigationParam contextParameters = (GenericNavigationParam) navigationService.retrieveNavigationParams(navigationParameterKey);

		if (contextParameters != null && contextParameters.viewModel != null) {

			this._dataContext = (BarcodeActionScanViewModel) contextParameters.viewModel;
		}

	}

    //endregion

    //region Setup listeners
    private void setupListeners() {

        if (this._dataContext != null) {
            // Registers for the single property checked in propertyChange.
            this._dataContext.addPropertyChangeListener("PropertyIsMatchSuccesfull", this);
        }
    }
    //endregion

    //region Display methods
    private void showErrorMessage() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage(R.string.BarcodeActionScanErrorAlertMessage);

        dialogBuilder.setPositiveButton(R.string.BarcodeActionScanErrorAlertTryAgainButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Calls the inherited onResume implementation directly, not this activity's
                // lifecycle; this class starts no new scan itself.
                BarcodeActionScanViewPage.super.onResume();
            }
        });

        dialogBuilder.setNegativeButton(R.string.CancelButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Cancel closes the dialog and leaves the page, ending the scan flow.
                BarcodeActionScanViewPage.this.finish();
            }
        });

        // Skips showing the dialog when the activity is already finishing, since a dialog cannot
        // attach to a window that is going away.
        if (!this.isFinishing()) {
            dialogBuilder.show();
        }
    }
    //endregion
}
