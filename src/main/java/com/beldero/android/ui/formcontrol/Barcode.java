package com.beldero.android.ui.formcontrol;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.converters.ColorRGBStringToColorConverter;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.BarcodeNavigationParameters;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.control.BarcodeControlModel;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.control.InlineValidationSummary;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;

/**
 * Barcode form control view
 */
public class Barcode extends BaseControl {

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface BarcodeEntryPoint {
        INavigationHelper navigationHelper();
        IAccountSettingRepository accountSettingRepository();
        IUIHelper uIHelper();
    }

    private EditText _enabledEditText;
    private LinearLayout _border;
    private RelativeLayout _containerView;
    private TextView _disabledTextView;
    private InlineValidationSummary _inlineValidationSummary;
    private ImageButton _barcodeScanButton;
    private BarcodeControlModel _controlModel;
    private BarcodeEntryPoint barcodeEntryPoint;
    private INavigationHelper _navigationHelper;
    private IAccountSettingRepository _accountSettingRepository;
    private IUIHelper _uiHelper;

    public Barcode(Context context) {
        super(context);
        // Entry points are read from the application context, because this view is not injected
        // itself.
        barcodeEntryPoint = EntryPointAccessors.fromApplication(getContext().getApplicationContext(), BarcodeEntryPoint.class);
        defaultColorType = ColorRGBStringToColorConverter.DefaultColorType.inputControlDefault;
        _navigationHelper = barcodeEntryPoint.navigationHelper();
        _accountSettingRepository = barcodeEntryPoint.accountSettingRepository();
    }

    /**
     * The override method to be used from the base {@link BaseControl}
     * class
     */
    @Override
    public void initializeUI() {
        super.initializeUI();

        // A null value leaves both views unchanged.
        Object val = _controlModel.getValue();

        if (val != null) {

            String value = val.toString();
            _enabledEditText.setText(value);
            _disabledTextView.setText(value);

        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        super.propertyChange(evt);

        if (evt.getPropertyName().equals("value")) {
            // This cast requires the "value" property to carry a String or null; any other type
            // throws ClassCastException.
            String newValue = (String) evt.getNewValue();

            // Skipping setText when the text already matches stops a loop: setText fires the
            // TextWatcher, which writes back into the model and raises another "value" change. It
            // also keeps the user's cursor in place while typing.
            if (!StringExtensions.stringEquals(_enabledEditText.getText().toString(), newValue)) {
                _enabledEditText.setText(newValue);
            }

            // The disabled view has no watcher, so it is always updated without a check.
            _disabledTextView.setText(newValue);
        }
    }

    /**
     * The override method to be used from the base {@link BaseControl}
     * class
     */
    @Override
    public void removeBindings() {
        super.removeBindings();

        // This must match the "value" listener added in setupBindings, or this control keeps
        // receiving model changes.
        _controlModel.removePropertyChangeListener(
                "value", this);
    }

    @Override
    public void setBackgroundColor(int color)
    {
        // The container background must be a GradientDrawable, or this cast throws
        // ClassCastException.
        GradientDrawable drawable = (GradientDrawable) _containerView.getBackground().mutate();

        // The model's enabled flag decides the colour, not the argument. When the model is
        // disabled, the disabled grey is used even if setEnabled(true) passed the model colour.
        if (_controlModel.getEnabled())
        {
            drawable.setColor(color);
        }
        else {
            drawable.setColor(getContext().getResources().getColor(R.color.beldero_generic_conrol_disabled_background));
        }
    }

    /**
     * The method to allow enabling or disabling of the control.
     * When enabled the highlight background of the control will show.
     *
     * @param enabled The indicator as to whether the control will be
     *             enabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        _barcodeScanButton.setEnabled(enabled);
        if (enabled) {
            _enabledEditText.setVisibility(VISIBLE);
            _disabledTextView.setVisibility(GONE);
            setBackgroundColor(ColorRGBStringToColorConverter.convert(_controlModel.getBackgroundColor(), defaultColorType));
        } else {
            _enabledEditText.setVisibility(GONE);
            _disabledTextView.setVisibility(VISIBLE);
            setBackgroundColor(getContext().getResources().getColor(R.color.beldero_generic_conrol_disabled_background));
        }
    }

    /**
     * The override method to be used from the base {@link BaseControl}
     * class
     */
    @Override
    public void setupBindings() {
        super.setupBindings();

        _controlModel.addPropertyChangeListener(
                "value", this);
    }

    @Override
    protected int getResourceId() {
        return R.layout.control_barcode;
    }

    /**
     * The custom override method that sets the control
     * original state after it has been invalidated by the validation
     *
     * @param isNeedToReset Flag which indicates if control's validation
     *                      state needs to be reset
     */
    @Override
    protected void onIsValidForValidationRuleChanged(boolean isNeedToReset) {
        // Resetting restores the lost-focus border even if the edit text still has focus.
        if (isNeedToReset) {
            _inlineValidationSummary.setVisibility(GONE);
            _border.setBackgroundResource(R.drawable.style_control_lost_focus_border);
        } else {
            _inlineValidationSummary.setVisibility(VISIBLE);
            _border.setBackgroundResource(R.drawable.style_red_border);
        }
    }

    protected String setControlViewNameForAutomatedTesting(BaseControlModel model, View rootView) {

        super.setControlViewNameForAutomatedTesting(model, _enabledEditText);
        // Both views get the same name, and the name from the second call is returned. For a name
        // "Field1", the button becomes "Field1_Scan" and the summary "Field1_validation".
        String controlName = super.setControlViewNameForAutomatedTesting(model, _disabledTextView);
        _barcodeScanButton.setContentDescription(MessageFormat.format("{0}_Scan", new Object[]{controlName}));
        _inlineValidationSummary.setControlViewNameForAutomatedTesting(MessageFormat.format("{0}_validation", new Object[]{controlName}));
        return controlName;
    }

    @Override
    protected void setFontColor(int color) {
        _enabledEditText.setTextColor(color);
    }

    /**
     * The method to work with initial state of the control,
     * such as setting barcode initial state as well as setting
     * watermark and watermark text color programmatically.
     */
    @Override
    protected void setInitialState() {

        // These views and the model are assigned before super.setInitialState(), so overrides such
        // as setEnabled, setBackgroundColor and setValid find them set if the base calls them.
        _barcodeScanButton = (ImageButton)containerView.findViewById(R.id.barcode_scan);
        _border = (LinearLayout) containerView.findViewById(R.id.control_barcode_border);
        _containerView = (RelativeLayout) containerView.findViewById(R.id.control_barcode_container_view);
        _controlModel = (BarcodeControlModel) DataContext.FormControl;
        _disabledTextView = (TextView) containerView.findViewById(R.id.disabled_text_view);
        _enabledEditText = (EditText) containerView.findViewById(R.id.enabled_edit_text);
        _inlineValidationSummary = containerView.findViewById(R.id.control_single_line_barcode_inline_validation_summary);
        _uiHelper = barcodeEntryPoint.uIHelper();
        // Initialize InlineValidationSummary
        _inlineValidationSummary.setInitialState(ControlModel);

        // The context must be an Activity; any other context throws ClassCastException here.
        _navigationHelper.registerCurrentView((Activity)getContext());
        super.setInitialState();

        _disabledTextView.setHintTextColor(getContext().getResources().getColor(R.color.beldero_watermark_text_color));
        _enabledEditText.setHintTextColor(getContext().getResources().getColor(R.color.beldero_watermark_text_color));
        _disabledTextView.setTextColor(getContext().getResources().getColor(R.color.beldero_disabled_field_text_color));

        _enabledEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit, including setText calls from propertyChange and initializeUI, writes
                // the whole current text into the model.
                _controlModel.setValue(_enabledEditText.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        _enabledEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            /**
             * Method that listens to textbox's focus change events
             * @param v current UI control object
             * @param hasFocus indicates if textbox has focus or not
             */
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    _border.setBackgroundResource(R.drawable.style_control_focus_border);
                } else {
                    _border.setBackgroundResource(R.drawable.style_control_lost_focus_border);
                }

            }
        });

        _barcodeScanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is checked again here because the button's enabled state can differ
                // from the model's.
                if (_controlModel.getEnabled() == false) return;
                BarcodeNavigationParameters params = new BarcodeNavigationParameters();
                params.controlModel = _controlModel;
                params.authenticationType = _accountSettingRepository.get(_controlModel.accountId).authenticationType;
                params.account = _accountSettingRepository.get(_controlModel.accountId);
                // The parameters are held by the navigation helper and only the returned key is
                // passed to the scan page.
                String key = _navigationHelper.storeNavigationParams(params);
                _navigationHelper.navigateTo("BarcodeScanViewPage", key);
            }
        });

        // This runs after super.setInitialState() and the listeners, and before naming the views
        // for automated testing.
        setNonBindingFields();
        setControlViewNameForAutomatedTesting(_controlModel, containerView);
    }

    /**
     * The custom validation method used to set whether the control is valid or not.
     * When the control is invalid, the watermark should be displayed with
     * validation message text instead of the default one
     *
     * @param isValid The indicator as to whether the control is valid
     */
    @Override
    protected void setValid(boolean isValid) {
        setInvalidBackground(isValid, _enabledEditText);

        if (isValid) {
            // Clearing the hints removes a watermark left over from a failed required check.
            _enabledEditText.setHint("");
            _disabledTextView.setHint("");
            _uiHelper.clearNonBlockingMessage();
        } else {
            // A failed required check shows the message as the watermark in both views. Any other
            // failure shows it as a non-blocking message instead.
            String message = _controlModel.getValidationMessage();

            if (!_controlModel.isValidForRequired()){
                _enabledEditText.setHint(message);
                _disabledTextView.setHint(message);
            }
            else {
                _uiHelper.showNonBlockingMessage(message);
            }
        }
    }

    /**
     * The method for setting input type of the input
     * control based on its data type. Refer to the
     * {@link InputType} class documentation for more details.
     *
     * @param view The control view
     * @param controlModel The control model
     */
    private void setInputType(EditText view, BarcodeControlModel controlModel) {

        if (controlModel.dataType == Enums.ControlValidationDataType.String) {
            view.setInputType(InputType.TYPE_CLASS_TEXT);

        } else if (controlModel.dataType == Enums.ControlValidationDataType.Integer) {
            view.setInputType(InputType.TYPE_CLASS_NUMBER);

        } else if (controlModel.dataType == Enums.ControlValidationDataType.Double) {
            view.setInputType(InputType.TYPE_CLASS_NUMBER);

        } else if (controlModel.dataType == Enums.ControlValidationDataType.Date) {
            view.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);

        } else if (controlModel.dataType == Enums.ControlValidationDataType.Currency) {
            view.setInputType(InputType.TYPE_CLASS_NUMBER);

        }

        // The password variation is OR-ed onto whichever class was set above. If no data type
        // matched, it is added to the layout's existing input type.
        if (controlModel.isPassword){
            int passwordVariation = (view.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER
                    ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD;
            view.setInputType(view.getInputType() | passwordVariation);
        }
    }

    /**
     * The method for setting max length of the input
     * control.
     *
     * @param view The control view
     * @param controlModel The control model
     */
    private void setMaxLength(EditText view, BarcodeControlModel controlModel) {
        InputFilter[] filters = new InputFilter[1];

        // A maxLength of 0 blocks all typing. setFilters replaces every filter already on the
        // view.
        filters[0] = new InputFilter.LengthFilter(controlModel.maxLength);

        view.setFilters(filters);
    }

    /**
     * The method to set the component attributes that does not use data binding
     */
    private void setNonBindingFields()
    {
        // A disabled control keeps the layout's default input type and gets no length filter.
        if (_controlModel.getEnabled() == false) return;

        if (!(DataContext.FormControl instanceof BarcodeControlModel))
            return;

        setInputType(_enabledEditText, _controlModel);
        setMaxLength(_enabledEditText, _controlModel);
    }
}
