/*
 * Shows a landscape signature canvas for a SignatureControlModel received through the navigation
 * helper and writes the drawn signature back into that model as a Base64 string. onCreate looks up
 * the model, decodes any existing value into a starting bitmap, and makes the canvas read-only
 * when the model is disabled. The Done button and, in edit mode, the back key both call
 * saveSignatureImage, which scales the canvas image to fixed constants, encodes it, stores it on
 * the model and finishes the page. With no model found, the canvas starts empty and editable, and
 * saving stores nothing.
 */
package com.beldero.android.ui.view;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.core.contract.IImageHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.GenericNavigationParam;
import com.beldero.android.core.model.control.SignatureControlModel;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.control.SignatureCaptureView;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class SignatureViewPage extends Hilt_SignatureViewPage {

    private Button _clearButton;
    private Button _doneButton;
    private TextView _signHereLabel;
    private SignatureCaptureView _signatureCaptureView;
    private SignatureControlModel _signatureControlModel;

    @Inject
    protected IImageHelper _imageHelper;

    @Inject
    protected INavigationHelper _navigationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_signature_capture);
        // Runs after super.onCreate, where the injected helpers are set, and before the decode
        // below, which reads the model it looks up.
        retrieveAndSetParameters();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);

        _clearButton = (Button) findViewById(R.id.view_signature_capture_clear);
        _doneButton = (Button) findViewById(R.id.view_signature_capture_done);
        _signHereLabel = (TextView) findViewById(R.id.view_signature_capture_sign_label);
        _signatureCaptureView = (SignatureCaptureView) findViewById(R.id.view_signature_capture_canvas);

        Bitmap bitmap = null;

        // The existing value is decoded only when both the model and its value are non-null;
        // otherwise bitmap stays null and the canvas starts empty.
        if(_signatureControlModel != null && _signatureControlModel.getValue() != null) {
            bitmap = _imageHelper.decodeBase64ToImage(_signatureControlModel.getValue().toString());
        }

        // The page is read-only only when a model exists and is disabled, so a missing model
        // leaves the canvas editable.
        boolean readOnly = (_signatureControlModel != null && !_signatureControlModel.getEnabled());

        // onBackPressed later reads _doneButton.isEnabled() to decide between saving and leaving.
        _signatureCaptureView.UpdateSignatureCaptureViewWithContext(_doneButton, _clearButton, _signHereLabel, bitmap, readOnly);

        _clearButton.setContentDescription("Clear");
        _doneButton.setContentDescription("Done");
        _signHereLabel.setContentDescription("SignHerelabel");

        _signatureCaptureView.setContentDescription("SignatureCapture");

        _doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSignatureImage();
            }
        });

    }

    /**
     * The transaction id from the intent extra is resolved through the navigation helper. Only a
     * GenericNavigationParam whose controlModel is a SignatureControlModel sets the field; any
     * other control model leaves it null.
     */
    private void retrieveAndSetParameters() {
        GenericNavigationParam navigationParams = null;

        String transactionId = (String) getIntent().getSerializableExtra("com.beldero.android.navigation_parameter");

        navigationParams = (GenericNavigationParam) _navigationHelper.retrieveNavigationParams(transactionId);
        if (navigationParams != null) {
            Object controlModel = null;
            if (navigationParams.controlModel != null) {
                controlModel = navigationParams.controlModel;
            }

            if (controlModel != null && controlModel instanceof SignatureControlModel){
                _signatureControlModel = (SignatureControlModel) controlModel;
            }
        }
    }

    @Override
    public void onBackPressed() {
    	   
        //If we are in edit mode, lets save the signature else return back
        //without saving the signature
        if(_doneButton.isEnabled())
        {
        	this.saveSignatureImage();
        }
        else
        {
            super.onBackPressed();

            // Runs after super.onBackPressed has started leaving the page. If the capture view
            // returns no saved bitmap, the model's value is cleared to StringExtensions.empty().
            if (_signatureCaptureView.getSavedBitmap() == null) {
                if (_signatureControlModel != null) {
                    _signatureControlModel.setValue(StringExtensions.empty());
                }
            }
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Recomputes the canvas size on every focus change from the container's current laid-out
       // width and height.
       updateSizeInfo();
    }

    private void updateSizeInfo() {
        RelativeLayout canvasContainer = (RelativeLayout) findViewById(R.id.view_signature_capture_canvas_container);
        int width = canvasContainer.getWidth();
        int height = canvasContainer.getHeight();

        // Limit the canvas height to a third of its width
        ViewGroup.LayoutParams layoutParams = canvasContainer.getLayoutParams();
        // The height is capped at a third of the width and never grows: width 1200 and height 500
        // give 400, while width 900 and height 250 keep 250. A later call sees the already capped
        // height, so the result stays the same.
        int thirdWidth = width / 3;
        layoutParams.height = thirdWidth < height ? thirdWidth : height;
        canvasContainer.setLayoutParams(layoutParams);
    }

    private void saveSignatureImage() {
        // Uses the canvas view's drawing cache as the source image, then resizes it to
        // SignatureImageWidth by SignatureImageHeight before Base64 encoding.
        Bitmap bitmap = _signatureCaptureView.getDrawingCache();

        Bitmap scaledBitmap = _imageHelper.resizeBitmapImage(bitmap, Constants.Controls.SignatureControlModel.SignatureImageWidth, Constants.Controls.SignatureControlModel.SignatureImageHeight);
        String imageString = _imageHelper.encodeToBase64String(scaledBitmap);

        if (_signatureControlModel != null) {
            _signatureControlModel.setValue(imageString);
        }
        // finish runs whether or not a model received the value, so Done always closes the page.
        finish();
    }
}
