/*
 * Displays a form model's calculated value between a prefix and a suffix text, and keeps all three
 * in step with the model through property-change events. setInitialState must run before the other
 * members because it casts DataContext.FormControl to the calculated model and looks up the child
 * views that initializeUI, propertyChange and the color setters write to. setupBindings listens
 * for "value", "valuePrefix" and "valueSuffix", and removeBindings drops the same three names.
 * Values go through formatValue, which applies separators, decimal places or a percent sign by
 * data type, and are HTML-decoded before display.
 */
package com.beldero.android.ui.formcontrol;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.converters.ColorRGBStringToColorConverter;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.CalculatedControlModel;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.FormRuntimeFunctionHelper;
import com.beldero.android.ui.control.InlineValidationSummary;

import java.beans.PropertyChangeEvent;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * View displaying a calculated value with an optional prefix and suffix.
 */
public class CalculatedValue extends BaseControl {
    private TextView _valueControl;
    private TextView _prefixControl;
    private TextView _suffixControl;
    private RelativeLayout _controlBackgroundCanvas;

    private InlineValidationSummary _inlineValidationSummary;
    private CalculatedControlModel controlModel;
    private LinearLayout _validationBorder;

    public CalculatedValue(Context context) {
        super(context);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        super.propertyChange(evt);
        String property = evt.getPropertyName();
        if (property.equals("value")) {
            // The new value is cast to String, so the model must publish "value" events with
            // String payloads.
            String value = formatValue((String) evt.getNewValue());
            _valueControl.setText(StringExtensions.htmlDecode(value));
            // Sizing uses the formatted text before HTML decoding, while the TextView shows the
            // decoded form.
            resizeTextViewBasedOnContent(_valueControl, value);
        } else if (property.equals("valuePrefix")) {
            _prefixControl.setText(StringExtensions.htmlDecode((String) evt.getNewValue()));
        } else if (property.equals("valueSuffix")) {
            _suffixControl.setText(StringExtensions.htmlDecode((String) evt.getNewValue()));
        }
    }

    @Override
    public void initializeUI() {
        super.initializeUI();
        // The model's background color string is converted with transparent as the default color
        // type.
        setBackgroundColor(ColorRGBStringToColorConverter.convert(ControlModel.getBackgroundColor(), ColorRGBStringToColorConverter.DefaultColorType.transparent));
        // safeString turns a null model value into "", so formatValue never receives null from
        // this path.
        _valueControl.setText(StringExtensions.htmlDecode(formatValue(safeString(controlModel.getValue()))));
        _prefixControl.setText(StringExtensions.htmlDecode(safeString(controlModel.ValuePrefix)));
        _suffixControl.setText(StringExtensions.htmlDecode(safeString(controlModel.ValueSuffix)));
    }

    @Override
    protected int getResourceId() {
        return R.layout.control_calculated_value;
    }

    @Override
    protected void onIsValidForValidationRuleChanged(boolean isValidForValidationRule) {
        if (isValidForValidationRule) {
            _inlineValidationSummary.setVisibility(GONE);
            // Resource 0 removes the red border entirely rather than swapping in another border
            // drawable.
            _validationBorder.setBackgroundResource(0);
        } else {
            _inlineValidationSummary.setVisibility(VISIBLE);
            _validationBorder.setBackgroundResource(R.drawable.style_red_border);
        }
    }

    /**
     * Overridden with an empty body, so enable or disable calls change nothing on this view and do
     * not reach the base implementation.
     */
    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    protected void resizeControlBasedOnContent() {
        // Sizes from the raw model value, not the formatted text that propertyChange uses.
        resizeTextViewBasedOnContent(_valueControl, safeString(controlModel.getValue()));
    }

    @Override
    protected void setInitialState() {
        // These assignments come before super.setInitialState() and the test naming below, both of
        // which lead to methods that dereference these view fields.
        controlModel = (CalculatedControlModel) DataContext.FormControl;
        _valueControl = containerView.findViewById(R.id.value);
        _prefixControl = containerView.findViewById(R.id.prefix);
        _suffixControl = containerView.findViewById(R.id.suffix);
        _controlBackgroundCanvas = containerView.findViewById(R.id.control_calculated_background_canvas);
        _inlineValidationSummary = containerView.findViewById(R.id.control_calculated_value_inline_validation_summary);
        _validationBorder = containerView.findViewById(R.id.control_calculated_value_validation_border);
        _inlineValidationSummary.setInitialState(ControlModel);
        super.setInitialState();
        setControlViewNameForAutomatedTesting(controlModel, containerView);
    }

    @Override
    public void setupBindings() {
        super.setupBindings();
        controlModel.addPropertyChangeListener("value", this);
        controlModel.addPropertyChangeListener("valuePrefix", this);
        controlModel.addPropertyChangeListener("valueSuffix", this);
    }

    @Override
    public void removeBindings() {
        super.removeBindings();
        controlModel.removePropertyChangeListener("value", this);
        controlModel.removePropertyChangeListener("valuePrefix", this);
        controlModel.removePropertyChangeListener("valueSuffix", this);
    }

    /**
     * Maps null to "" and anything else to its toString(), so callers can pass setText and
     * formatValue a non-null value.
     */
    private String safeString(Object value) {
        return value != null ? value.toString() : "";
    }


    @Override
    protected void setFontColor(int fontColor) {
        _valueControl.setTextColor(fontColor);
        _prefixControl.setTextColor(fontColor);
        _suffixControl.setTextColor(fontColor);
    }

    @Override
    public void setBackgroundColor(int color) {
        _controlBackgroundCanvas.setBackgroundColor(color);
    }

    @Override
    protected String setControlViewNameForAutomatedTesting(BaseControlModel controlModel, View container) {
        // The base name is taken from the validation border, not the container argument. Children
        // get suffixed names, for example "Total" gives "Total_Value", "Total_ValuePrefix",
        // "Total_ValueSuffix" and "Total_validation".
        final String controlName = super.setControlViewNameForAutomatedTesting(controlModel, _validationBorder);
        _valueControl.setContentDescription(MessageFormat.format("{0}_Value", controlName));
        _prefixControl.setContentDescription(MessageFormat.format("{0}_ValuePrefix", controlName));
        _suffixControl.setContentDescription(MessageFormat.format("{0}_ValueSuffix", controlName));
        _inlineValidationSummary.setControlViewNameForAutomatedTesting(MessageFormat.format("{0}_validation", controlName));
        return controlName;
    }

    /**
     * Returns "" when controlModel is null. When ShowThousandSeparator is off, the input string
     * comes back unchanged, as does a null, empty or unparseable value.
     */
    private String formatValue(String formValue) {

        if (controlModel == null) {
            return StringExtensions.empty();
        }

        // Starts as the raw input, so every path that does not reformat, including ParseException
        // and unlisted data types, returns the text exactly as received.
        String returnVal = formValue;
        double number;

        if (controlModel.ShowThousandSeparator && formValue != null) {
            try {
                NumberFormat format;
                if (Locale.getDefault().getLanguage().equalsIgnoreCase("ar")) {
                    //For an Arabic device locale parse the number with the US locale
                    format = NumberFormat.getInstance(Locale.US);
                } else {
                    format = NumberFormat.getInstance(Locale.getDefault());
                }

                // NumberFormat.parse reads the longest leading number and ignores the rest, so
                // under a US locale "1,234.5abc" parses to 1234.5; a ParseException comes only
                // when no number starts the text.
                Number parsedNumber = format.parse(formValue);
                number = parsedNumber.doubleValue();
            } catch (ParseException e) {
                return returnVal;
            }
            // parse yields NaN when the text is the locale's NaN symbol; that case skips
            // formatting and returns the input.
            if (!Double.isNaN(number)) {
                switch (controlModel.DataType) {
                    case Currency:
                        // Inside this block ShowThousandSeparator is already true, so the pattern
                        // is "#,##0.00". With US-style symbols 1234.5 formats as "1,234.50";
                        // DecimalFormat uses the default locale's symbols.
                        String currencyFormatPattern = controlModel.ShowThousandSeparator ? "#,##0.00" : "0.00";
                        DecimalFormat currencyFormat = new DecimalFormat(currencyFormatPattern);
                        returnVal = StringExtensions.trimLeadingZeros(currencyFormat.format(number));
                        break;
                    case Integer:
                        if (controlModel.ShowThousandSeparator) {
                            // With US-style symbols 1234.6 formats as "1,235".
                            DecimalFormat integerFormat = new DecimalFormat("#,##0");
                            returnVal = StringExtensions.trimLeadingZeros(integerFormat.format(number));
                        } else {
                            returnVal = Long.valueOf(Math.round(number)).toString();
                        }
                        break;
                    case Double:
                        if (controlModel.ShowThousandSeparator) {
                            if (controlModel.Decimals != 0) {
                                String decimalPlaces = "";
                                // Appends one "0" per decimal place: Decimals 2 gives "#,##0.00",
                                // turning 1234.567 into "1,234.57". With Decimals 0 returnVal
                                // stays the unparsed input.
                                for (int index = 1; index <= controlModel.Decimals; index++) {
                                    decimalPlaces += "0";
                                }
                                String doubleFormatPattern = "#,##0." + decimalPlaces;
                                DecimalFormat doubleFormat = new DecimalFormat(doubleFormatPattern);
                                returnVal = StringExtensions.trimLeadingZeros(doubleFormat.format(number));
                            }
                        } else {
                            returnVal = FormRuntimeFunctionHelper.round(number, controlModel.Decimals).toString();
                        }
                        // The suffix is appended to the already formatted text, and the number is
                        // not scaled by 100. "12.50" becomes "12.50%". The unparsed input kept for 0
                        // decimals already carries it.
                        if (controlModel.ShowAsPercent && !returnVal.endsWith("%")) {
                            returnVal = String.format(Locale.ENGLISH, "%s%%", returnVal);
                        }
                        break;
                    // Data types other than Currency, Integer and Double keep the unparsed input.
                    default:
                        break;
                }
            }
        }
        return returnVal;
    }
}
