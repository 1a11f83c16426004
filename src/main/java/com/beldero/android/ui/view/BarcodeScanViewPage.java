/*
 * Launches a barcode scan and hands the result back to whoever opened the page. onCreate takes its
 * helpers from a Hilt entry point, then reads navigation parameters: an optional control model, an
 * optional EventsListener and an account. It then opens the scanner if the camera permission is
 * granted, or requests it. onRequestPermissionsResult either opens the scanner or reports the
 * denial and leaves. onActivityResult writes a successful scan into the control model, notifies
 * the listener, logs the barcode format with the account, and always finishes the page.
 */
package com.beldero.android.ui.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.beldero.android.R;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.BarcodeNavigationParameters;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.control.BarcodeControlModel;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 @brief: An extension of the view from the ZXing library
 @details: Handles the setup (UI and data) for the ZXing library page
 */
public class BarcodeScanViewPage extends CaptureActivity {

    //region Events delegate

    public interface EventsListener {
        //region Events

        void valueFromBarcodeScanViewPage(String value);

        /**
         * Formats to leave out of the scan. Null or an empty list means every supported format is
         * scanned.
         */
        List<Enums.BarcodeSupportedFormat> getIgnoreFormats();
        //endregion
    }

    //endregion

	@EntryPoint
	@InstallIn(SingletonComponent.class)
	interface BarcodeScanViewPageEntryPoint {
		/**
		 * Supplies the three helpers that onCreate assigns to the fields below.
		 */
		IAnalyticsHelper iAnalyticsHelper();
		INavigationHelper navigationHelper();
		IUIHelper uIHelper();
	}


	//region Fields
    @Inject
    protected INavigationHelper _navigationHelper;

    @Inject
    protected IUIHelper uiHelper;

    @Inject
   	protected IAnalyticsHelper _analyticsHelper;

    /**
     * Set only when the navigation parameters hold a BarcodeControlModel; a null value means the
     * scan result is not stored in a control.
     */
    private BarcodeControlModel _barcodeControlModel;

    /**
     * Optional callback; when null, results are not forwarded and all formats are scanned.
     */
    private EventsListener _eventsListener;

    /**
     * Passed as-is to analytics logging, even when no account was supplied and it is still null.
     */
    private Account _account;

	private BarcodeScanViewPageEntryPoint barcodeScanViewPageEntryPoint;

    //endregion

    //region Event Override methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		// The helpers must be assigned before retrieveAndSetParameters, which uses
		// _navigationHelper to look up the parameters.
		barcodeScanViewPageEntryPoint = EntryPointAccessors.fromApplication(getApplicationContext(), BarcodeScanViewPage.BarcodeScanViewPageEntryPoint.class);
		_analyticsHelper = barcodeScanViewPageEntryPoint.iAnalyticsHelper();
		_navigationHelper = barcodeScanViewPageEntryPoint.navigationHelper();
		uiHelper = barcodeScanViewPageEntryPoint.uIHelper();

        // Subclasses override this hook. It runs before the scanner opens, so whatever it sets can
        // shape the scan request.
        this.retrieveAndSetParameters();

        //Scan for QR barcode
        if (checkForPermissionsAfterApi23()) {
            this.openZxingScanView();
        }
    }
    //endregion

    //region Result Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns null when the request code is not the integrator's; such results skip delivery
        // but still reach finish below.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        // Any non-OK result code, such as a user cancel, delivers nothing and leaves the control
        // model untouched.
        if (scanResult != null && resultCode == Activity.RESULT_OK ) {
            String barcodeScanValue = scanResult.getContents();

            if (_barcodeControlModel != null) {
                _barcodeControlModel.setValue(barcodeScanValue);
            }
            if (_eventsListener != null) {
                this._eventsListener.valueFromBarcodeScanViewPage(barcodeScanValue);
            }

            // Converts the format name to a display label; for example CODE_128 is logged as "Code
            // 128".
            _analyticsHelper.logBarcodeType(barcodeFormatToString(scanResult.getFormatName().toString()), _account);

        }
        this.finish();
    }
    //endregion

    //region Private methods

    private String barcodeFormatToString(String code){
        // Maps ZXing format names to readable labels. Names not listed, including any new format,
        // fall to "Unknown". For example EAN_13 becomes "EAN-13", while ITF and CODABAR are
        // returned unchanged.
        switch (code) {
            case "UPC_A":
                return "UPCA";
            case "UPC_E":
                return "UPCE";
            case "EAN_13":
                return "EAN-13";
            case "EAN_8":
                return "EAN-8";
            case "RSS_14":
                return "RSS 14";
            case "RSS_EXPANDED":
                return "RSS Expanded";
            case "CODE_39":
                return "Code 39";
            case "CODE_93":
                return "Code 93";
            case "CODE_128":
                return "Code 128";
            case "ITF":
                return "ITF";
            case "QR_CODE":
                return "QR Code";
            case "DATA_MATRIX":
                return "Data Matrix";
            case "PDF_417":
                return "PDF417";
            case "AZTEC":
                return "Aztec";
            case "UPC_EAN_EXTENSION":
                return "UPC/EAN extension";
            case "CODABAR":
                return "CODABAR";
            default:
                return "Unknown";
        }
    }

    /**
     * Configures the integrator with a localized prompt, no beep and unlocked orientation, and
     * uses ZxingScanViewPage as the capture screen.
     */
    private void openZxingScanView() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setPrompt(this.getApplicationContext().getResources().getString(R.string.ScanBarcodeViewMessage));
        integrator.setBeepEnabled(false);
        integrator.setOrientationLocked(false);
        integrator.setCaptureActivity(ZxingScanViewPage.class);

        // The desired list is every BarcodeSupportedFormat value minus the ignored ones; ignoring
        // one of N values passes N-1 format names. getIgnoreFormats is called on every check, so
        // it must return the same list each time.
        if (this._eventsListener != null && this._eventsListener.getIgnoreFormats() != null && this._eventsListener.getIgnoreFormats().size() > 0){
            List<String> desiredFormats = new ArrayList<>();
            for (Enums.BarcodeSupportedFormat format : Enums.BarcodeSupportedFormat.values()) {
                if (!this._eventsListener.getIgnoreFormats().contains(format)){
                    desiredFormats.add(format.toString());
                }
            }

            integrator.initiateScan(desiredFormats);
        } else {
            integrator.initiateScan();
        }

        // Tells local receivers registered for this action that an external capture screen is
        // opening; it is sent right after the scan is started.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("SendBroadcastAction_ExternalAttachment"));
    }
    //endregion

    //region Protected methods

    protected void retrieveAndSetParameters() {
        Intent intent = this.getIntent();

        String navigationParameterKey = (String) intent.getSerializableExtra("com.beldero.android.navigation_parameter");

        // Unchecked cast: a stored object of another type throws ClassCastException, while a null
        // lookup leaves all three fields unset.
        BarcodeNavigationParameters contextParameters =  ((BarcodeNavigationParameters)_navigationHelper.retrieveNavigationParams(navigationParameterKey));

        if (contextParameters != null && contextParameters.controlModel != null && contextParameters.controlModel instanceof BarcodeControlModel)
        {
            _barcodeControlModel = (BarcodeControlModel) contextParameters.controlModel;
        }

        // The generic value slot becomes the listener only when it implements EventsListener; any
        // other object is ignored.
        if (contextParameters != null && contextParameters.value != null && contextParameters.value instanceof EventsListener)
        {
            _eventsListener = (EventsListener) contextParameters.value;
        }
        if (contextParameters != null && contextParameters.account != null)
        {
            _account = contextParameters.account;
        }

    }
    //endregion

    //region Permissions Method

    public boolean checkForPermissionsAfterApi23() {
        // A one-element array holding the camera permission. The loops work for any length, and
        // the method returns true only if all entries are granted.
        String[] permissions = new String[1];
        for (int i = 0; i < permissions.length; i++)
            permissions[i] = Manifest.permission.CAMERA;
        boolean allPermissionGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            int permissionState = this.checkSelfPermission(permissions[i]);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                allPermissionGranted = false;
            }
        }
        if (!allPermissionGranted) {
            // On a missing permission, the scanner opens later from onRequestPermissionsResult,
            // which does not check this request code.
            this.requestPermissions(permissions, 57000);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        // Only the first result is read. An empty array, as when the request is interrupted, does
        // nothing and leaves the page open with no scanner.
        if (grantResults.length > 0) {
            int permissionState = grantResults[0];
            if (permissionState == PackageManager.PERMISSION_GRANTED) {
                openZxingScanView();
            } else if (permissionState == PackageManager.PERMISSION_DENIED) {
                uiHelper.showNonBlockingMessage(this.getApplicationContext().getResources().getString(R.string.RequiresPermissionCamera));
                _analyticsHelper.logCameraPermissionDenied();
                // After the message and log, leaves the page the same way a back press would.
                super.onBackPressed();
            }
        }

    }
    //endregion

}
