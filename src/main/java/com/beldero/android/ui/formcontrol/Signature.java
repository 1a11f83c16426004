/*
 * Form control that shows a captured signature as an image and opens a separate signature page to
 * capture or replace it. The control model's value holds the signature as a Base64 string.
 * setupBindings subscribes to the model's "value" property, so each change is decoded again and
 * shown, and a null value clears the image. setInitialState must run before initializeUI or
 * propertyChange, because it resolves the views and the image helper those methods use. A caption
 * shows only while a required signature is still empty, and the validation state switches the
 * border and the inline summary.
 */
package com.beldero.android.ui.formcontrol;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.converters.ColorRGBStringToColorConverter;
import com.beldero.android.core.contract.IImageHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.GenericNavigationParam;
import com.beldero.android.core.model.control.SignatureControlModel;
import com.beldero.android.ui.control.InlineValidationSummary;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;

public class Signature extends BaseControl {
    private LinearLayout _border;
    private SignatureControlModel _controlModel;
    private RelativeLayout _containerView;
    private IImageHelper _imageHelper;
    private INavigationHelper _navigationHelper;
    private InlineValidationSummary _inlineValidationSummary;
    private ImageView _signatureImageView;
    private ImageButton _signatureImageButton;
    private TextView _signatureImageViewText;
    private IUIHelper _uiHelper;

    /**
     * Hilt entry point for a view that is not injected itself; the helpers are looked up from the
     * application's singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface SignatureEntryPoint {
        INavigationHelper navigationHelper();
        IImageHelper imageHelper();
        IUIHelper uIHelper();
    }

    private SignatureEntryPoint signatureEntryPoint;

    public Signature(Context context) {
        super(context);
        // The lookup goes through the application context. Only the navigation helper is fetched
        // here; the image and UI helpers are fetched in setInitialState.
        signatureEntryPoint = EntryPointAccessors.fromApplication(getContext().getApplicationContext(), SignatureEntryPoint.class);
        _navigationHelper = signatureEntryPoint.navigationHelper();
        defaultColorType = ColorRGBStringToColorConverter.DefaultColorType.inputControlDefault;
    }

    public void initializeUI() {
        super.initializeUI();
        // With a null value nothing is decoded and the caption visibility is not updated here.
        Object value = _controlModel.getValue();
        if (value != null) {
            Bitmap image = _imageHelper.decodeBase64ToImage(value.toString());
            _signatureImageView.setImageBitmap(image);
            updateSignatureTextRequiredField();
        }
    }

    public void propertyChange(PropertyChangeEvent event) {
        super.propertyChange(event);

        if (event.getPropertyName().equals("value")) {
            Object value = _controlModel.getValue();
            // Unlike initializeUI, a null value is passed on as a null bitmap, which clears any
            // earlier signature.
            Bitmap image = value != null ? _imageHelper.decodeBase64ToImage(value.toString()) : null;
            _signatureImageView.setImageBitmap(image);
            updateSignatureTextRequiredField();
        }
    }

    public void removeBindings() {
        super.removeBindings();
        // Mirrors setupBindings, so the model stops notifying this view once it is unbound.
        _controlModel.removePropertyChangeListener("value", this);
    }

    public void setBackgroundColor(int color)
    {
        // mutate() gives this view its own drawable state, so recolouring does not change other
        // views that share the same background resource.
        GradientDrawable gradientDrawable = (GradientDrawable)_containerView.getBackground().mutate();
        // The model's enabled flag decides, not the passed color: a disabled model always gets the
        // disabled background.
        if (_controlModel.getEnabled()) {
            gradientDrawable.setColor(color);
        } else {
            gradientDrawable.setColor(getContext().getResources().getColor(R.color.beldero_generic_conrol_disabled_background));
        }
    }

    public void setEnabled(boolean enabled) {
        // Only the capture button's enabled state changes here; the image's click listener is not
        // touched.
        _signatureImageButton.setEnabled(enabled);
        if (enabled) {
            setBackgroundColor(ColorRGBStringToColorConverter.convert(_controlModel.getBackgroundColor(), defaultColorType));
        } else {
            setBackgroundColor(getContext().getResources().getColor(R.color.beldero_generic_conrol_disabled_background));
        }
    }

    public void setupBindings() {
        super.setupBindings();
        _controlModel.addPropertyChangeListener("value", this);
    }

    protected int getResourceId() {
        return R.layout.control_signature;
    }

    protected void onIsValidForValidationRuleChanged(boolean newValue) {
        // When the rule passes, the summary is hidden and the normal border returns; when it
        // fails, the summary shows with a red border.
        if (newValue){
            _inlineValidationSummary.setVisibility(View.GONE);
            _border.setBackgroundResource(R.drawable.style_control_lost_focus_border);
        } else {
            _inlineValidationSummary.setVisibility(View.VISIBLE);
            _border.setBackgroundResource(R.drawable.style_red_border);
        }
    }

    protected void setInitialState() {
        _border = (LinearLayout) containerView.findViewById(R.id.control_signature_border);
        // The form control in the data context must be a SignatureControlModel, or this cast
        // throws.
        _controlModel = (SignatureControlModel) DataContext.FormControl;
        _containerView = (RelativeLayout) containerView.findViewById(R.id.control_signature_container_view);
        _imageHelper = signatureEntryPoint.imageHelper();
        _inlineValidationSummary = (InlineValidationSummary) containerView.findViewById(R.id.control_signature_inline_validation_summary);
        _signatureImageButton = (ImageButton) containerView.findViewById(R.id.control_signature_capture_button);
        _signatureImageView = (ImageView) containerView.findViewById(R.id.control_signature_image);
        _signatureImageViewText = (TextView) containerView.findViewById(R.id.control_signature_image_text);
        _uiHelper = signatureEntryPoint.uIHelper();
        _inlineValidationSummary.setInitialState(ControlModel);
        // The context must be an Activity, or this cast throws.
        _navigationHelper.registerCurrentView((Activity) getContext());

        _signatureImageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only the id returned by storeNavigationParams is passed to navigateTo; the
                // stored parameter object carries this control's model.
                GenericNavigationParam param = new GenericNavigationParam();
                param.controlModel = _controlModel;
                String navigationParamId = _navigationHelper.storeNavigationParams(param);
                _navigationHelper.navigateTo("SignaturePage", navigationParamId);
            }
        });

        // Tapping the image opens the same page with the same parameters as the button.
        _signatureImageView.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
                GenericNavigationParam param = new GenericNavigationParam();
                param.controlModel = _controlModel;
                String navigationParamId = _navigationHelper.storeNavigationParams(param);
                _navigationHelper.navigateTo("SignaturePage", navigationParamId);
            }
        });

        setAllControlViewNamesForAutomatedTesting();
        super.setInitialState();
    }
    protected void setAllControlViewNamesForAutomatedTesting() {
        // The base call returns the control's view name, and each child gets it with a suffix. A
        // name of Sig1 gives Sig1_Button, Sig1_View, Sig1_Text and Sig1_validation.
        String controlViewName = super.setControlViewNameForAutomatedTesting(_controlModel, _containerView);
        _signatureImageButton.setContentDescription(MessageFormat.format("{0}_Button", new Object[] { controlViewName }));
        _signatureImageView.setContentDescription(MessageFormat.format("{0}_View", new Object[] { controlViewName }));
        _signatureImageViewText.setContentDescription(MessageFormat.format("{0}_Text", new Object[] { controlViewName }));
        _inlineValidationSummary.setControlViewNameForAutomatedTesting(MessageFormat.format("{0}_validation", new Object[] { controlViewName }));
    }

    protected void setValid(boolean isValid) {
        // When invalid, the non-blocking message appears only if the required check failed; other
        // rule failures leave the message as it is.
        if (isValid) {
            _uiHelper.clearNonBlockingMessage();
        } else {
            String message = _controlModel.getValidationMessage();
            if (!_controlModel.isValidForRequired()) {
                _uiHelper.showNonBlockingMessage(message);
            }
        }
    }

    private void updateSignatureTextRequiredField() {
        // Worked cases: required with a null or "" value shows the caption, required with data
        // hides it, and not required always hides it. INVISIBLE keeps the caption's space in the
        // layout.
        if (_controlModel.isRequired) {
            if (_controlModel.getValue() != null && !_controlModel.getValue().toString().equals("")) {
                _signatureImageViewText.setVisibility(View.INVISIBLE);
            } else {
                _signatureImageViewText.setVisibility(View.VISIBLE);
            }
        } else {
            _signatureImageViewText.setVisibility(View.INVISIBLE);
        }
    }
}
