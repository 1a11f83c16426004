/*
 * Form control for one line of text, backed by a text box model whose value is kept in step with
 * an editable field and with a read-only text view shown when the control is disabled. Typing
 * writes back to the model either at once or, when the model sets a validation delay, through a
 * handler message that fires once typing pauses. Model changes come back through propertyChange.
 * setInitialState resolves the views and helpers, styles the hints, wires the text and focus
 * listeners and applies the input type and length limit. initializeUI then loads the current value
 * and only afterwards allows immediate write-back.
 */
package com.beldero.android.ui.formcontrol;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.converters.ColorRGBStringToColorConverter;
import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.TextBoxControlModel;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.control.InlineValidationSummary;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;
import java.util.Locale;

public class SingleLineTextBox extends BaseControl {
    /**
     * Shared by all instances. Each new control takes the next number as its message code, so the
     * first gets 1 and the second 2.
     */
    private static int TRIGGER_SEARCH_COUNTER = 1;
    private final int TRIGGER_SEARCH = TRIGGER_SEARCH_COUNTER++;
    private LinearLayout _border;
    private RelativeLayout _containerView;
    private TextBoxControlModel _controlModel;
    private IConstantHelper _constantHelper;
    private EditText _enabledEditText;
    private TextView _disabledTextView;
    /**
     * Milliseconds. It stays 0 until the end of setInitialState reads it from the model.
     */
    private int _validationDelay;
    private InlineValidationSummary _inlineValidationSummary;
    private IUIHelper _uiHelper;
    /**
     * Set at the end of initializeUI, so the setText calls there do not write the loaded value
     * back to the model when there is no delay.
     */
    private boolean _initializeMethodCalled = false;

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface SingleLineTextBoxEntryPoint {
        IConstantHelper constantHelper();
        IUIHelper uIHelper();
    }

    /**
     * Created on the thread that constructs the control. A delivered message copies the field's
     * current text, not the text at the time the message was queued.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == TRIGGER_SEARCH) {
                _controlModel.setValue(_enabledEditText.getText().toString());
            }
        }
    };

    public SingleLineTextBox(Context context) {
        super(context);
        defaultColorType = ColorRGBStringToColorConverter.DefaultColorType.inputControlDefault;
    }

    
    public void initializeUI() {
        super.initializeUI();
        // A null value leaves both views as they are.
        Object value = _controlModel.getValue();
        if (value != null) {
            String stringValue = value.toString();
            _enabledEditText.setText(stringValue);
            _disabledTextView.setText(stringValue);
        }
        _initializeMethodCalled = true;
    }

    
    public void propertyChange(PropertyChangeEvent event) {
        super.propertyChange(event);

        if (event.getPropertyName().equals("value")) {
            // The new value must be a String or null, or this cast throws.
            String value = (String) event.getNewValue();

            //don't set text when values are equal as it resets the cursor to the start again
            if (!StringExtensions.stringEquals(_enabledEditText.getText().toString(), value)) {
                _enabledEditText.setText(value);
            }

            // The read-only view is always updated, since it has no cursor to disturb.
            _disabledTextView.setText(value);
        }
    }

    
    public void removeBindings() {
        super.removeBindings();
        _controlModel.removePropertyChangeListener("value", this);
    }

    public void setBackgroundColor(int color)
    {
        // The mutated drawable keeps other views with this background unaffected. The model's
        // enabled flag picks the disabled color over the passed one.
        GradientDrawable gradientDrawable = (GradientDrawable)_containerView.getBackground().mutate();
        if (_controlModel.getEnabled()) {
            gradientDrawable.setColor(color);
        } else {
            gradientDrawable.setColor(getContext().getResources().getColor(R.color.beldero_generic_conrol_disabled_background));
        }
    }

    public void setEnabled(boolean enabled) {
        // Only one of the two views is visible at a time. The background is recomputed from the
        // model, and setBackgroundColor substitutes the disabled color when the model is disabled.
        if (enabled) {
            _enabledEditText.setVisibility(View.VISIBLE);
            _disabledTextView.setVisibility(View.GONE);
        } else {
            _enabledEditText.setVisibility(View.GONE);
            _disabledTextView.setVisibility(View.VISIBLE);
        }
        setBackgroundColor(ColorRGBStringToColorConverter.convert(_controlModel.getBackgroundColor(), defaultColorType));
    }

    public void setupBindings() {
        super.setupBindings();
        _controlModel.addPropertyChangeListener("value", this);
    }

    protected int getResourceId() {
        return R.layout.control_single_line_textbox;
    }

    protected void onIsValidForValidationRuleChanged(boolean newValue) {
        if (newValue){
            _inlineValidationSummary.setVisibility(View.GONE);
            _border.setBackgroundResource(R.drawable.style_control_lost_focus_border);
        } else {
            _inlineValidationSummary.setVisibility(View.VISIBLE);
            _border.setBackgroundResource(R.drawable.style_red_border);
        }
    }

    
    protected String setControlViewNameForAutomatedTesting(BaseControlModel controlModel, View controlView) {
        // The controlView argument is not used. The name goes to both the editable and the
        // read-only view, and the inline summary gets it with a _validation suffix, for example
        // Name1_validation.
        String controlViewName = super.setControlViewNameForAutomatedTesting(controlModel, _enabledEditText);
        super.setControlViewNameForAutomatedTesting(controlModel, _disabledTextView);
        _inlineValidationSummary.setControlViewNameForAutomatedTesting(MessageFormat.format("{0}_validation", new Object[] { controlViewName }));
        return controlViewName;
    }

    
    protected void setFontColor(int color) {
		// Only the editable field takes this color; the read-only view keeps the disabled text
		// color set in setInitialState.
		_enabledEditText.setTextColor(color);
    }

    
    protected void setInitialState() {
        // The helpers are looked up here rather than in the constructor.
        SingleLineTextBoxEntryPoint singleLineTextBoxEntryPoint = EntryPointAccessors.fromApplication(getContext().getApplicationContext(), SingleLineTextBoxEntryPoint.class);

        _border = (LinearLayout) containerView.findViewById(R.id.control_single_line_textbox_border);
        _controlModel = (TextBoxControlModel) DataContext.FormControl;
        _containerView = (RelativeLayout)containerView.findViewById(R.id.control_single_line_textbox_container_view);
        _disabledTextView = (TextView)containerView.findViewById(R.id.control_single_line_textbox_disabled_text_view);
        _enabledEditText = (EditText)containerView.findViewById(R.id.control_single_line_textbox_enabled_edit_text);
        _inlineValidationSummary = (InlineValidationSummary) containerView.findViewById(R.id.control_single_line_textbox_inline_validation_summary);
        _uiHelper = singleLineTextBoxEntryPoint.uIHelper();
        _constantHelper = singleLineTextBoxEntryPoint.constantHelper();

        _inlineValidationSummary.setInitialState(ControlModel);

        // Views and helpers are assigned before the base setup runs; the hint and text colors are
        // applied after it.
        super.setInitialState();
        _enabledEditText.setHintTextColor(getContext().getResources().getColor(R.color.beldero_watermark_text_color));
        _disabledTextView.setHintTextColor(getContext().getResources().getColor(R.color.beldero_watermark_text_color));
        _disabledTextView.setTextColor(getContext().getResources().getColor(R.color.beldero_disabled_field_text_color));

        _enabledEditText.addTextChangedListener(new TextWatcher() {
            
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: each change cancels the pending message and schedules a new one. With
                // a 500 ms delay and keys at 0, 200 and 400 ms, the model is set once, at about
                // 900 ms.
                if (_validationDelay > 0) {
                    handler.removeMessages(TRIGGER_SEARCH);
                    handler.sendEmptyMessageDelayed(TRIGGER_SEARCH, _validationDelay);
                } else {
                    // only need to fire text changed event if initialize method is called so that values don't get set in bindings on screen load
                    if(_initializeMethodCalled) {
                        _controlModel.setValue(_enabledEditText.getText().toString());
                    }
                }
            }


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            
            public void afterTextChanged(Editable s) {
            }
        });

        _enabledEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            
            // Gaining focus shows the focus border; losing it restores the border that the current
            // validation result calls for.
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    _border.setBackgroundResource(R.drawable.style_control_focus_border);
                } else {
                    onIsValidForValidationRuleChanged(ControlModel.getIsValidForValidationRule());
                }
            }
        });

        setNonBindingFields();
        // containerView is passed, but the override names the two text views instead.
        setControlViewNameForAutomatedTesting(_controlModel, containerView);
        // Read last, so the debounce applies only to changes after setup; until then the immediate
        // path is used.
        _validationDelay = _controlModel.getValidationDelay();
    }

    
    protected void setValid(boolean isValid) {
        // Branch order matters: a failed required check only puts the validation message into the
        // hints, which show while the field is empty, and skips the valid and invalid branches.
        if (!_controlModel.isValidForRequired()) {
            _enabledEditText.setHint(_controlModel.getValidationMessage());
            _disabledTextView.setHint(_controlModel.getValidationMessage());
        } else if (isValid) {
            _enabledEditText.setHint("");
            _disabledTextView.setHint("");
            _uiHelper.clearNonBlockingMessage();
            _inlineValidationSummary.setVisibility(View.GONE);
            setBackgroundColor(ColorRGBStringToColorConverter.convert(_controlModel.getBackgroundColor(), defaultColorType));
        } else {
            _inlineValidationSummary.setVisibility(View.VISIBLE);
            _border.setBackgroundResource(R.drawable.style_red_border);
        }
    }

    private void setInputType(EditText textBox, TextBoxControlModel controlModel) {

        // Integer allows a sign. Double and Currency also allow a decimal point and a restricted
        // key set. Date uses the date keyboard, and any other type gets plain text.
        switch (controlModel.dataType) {
            case Integer:
                textBox.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case Double:
            case Currency:
                textBox.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                setKeyListener(textBox);
                break;
            case Date:
                textBox.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
                break;
            default:
                textBox.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }

        // The password variation matches the class just set. Integer with isPassword gives the
        // number class, the signed flag and the number password variation; any other class,
        // including Date, gets the text password variation bit.
        if (controlModel.isPassword) {
            int passwordVariation = (textBox.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER
                    ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD;
            textBox.setInputType(textBox.getInputType() | passwordVariation);
        }
    }

    private void setKeyListener(EditText textBox)
    {
        if (!isSamsungEnglishTablet()){
            // Limits typed characters to digits, dot, comma and minus, so both decimal separators
            // are accepted.
            textBox.setKeyListener(DigitsKeyListener.getInstance("0123456789.,-"));
        }
    }

    private boolean isSamsungEnglishTablet()
    {
        // True only when all three hold: the manufacturer is samsung in any letter case, the
        // default locale's language name reads English, and the helper reports a tablet.
        return Build.MANUFACTURER.equalsIgnoreCase("samsung") &&
                Locale.getDefault().getDisplayLanguage().equalsIgnoreCase("English") &&
                _constantHelper.isTablet();
    }

    private void setMaxLength(EditText textBox, TextBoxControlModel controlModel) {
        // Replaces any existing filters with a single length limit; a maxLength of 0 would allow
        // no input.
        textBox.setFilters(new InputFilter[]{new InputFilter.LengthFilter(controlModel.maxLength)});
    }

    private void setNonBindingFields() {
        // The input type and length limit are applied only when the model is enabled at setup;
        // this method does not apply them on a later enable.
        if (_controlModel.getEnabled()) {
            if (DataContext.FormControl instanceof TextBoxControlModel) {
                setInputType(_enabledEditText, _controlModel);
                setMaxLength(_enabledEditText, _controlModel);
            }
        }
    }
}
