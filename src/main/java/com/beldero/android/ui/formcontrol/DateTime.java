/*
 * Edits a date/time value shown as separate date and time text fields. Tapping either field opens
 * a DateTimePicker bound to the same model, and the delete button clears the value. updateDisplay
 * formats the model's Date in the default locale at start-up and again on each "dateTimeValue"
 * change. Validation state toggles the inline summary and swaps the border between the normal and
 * red drawables. When the required rule fails, the validation message appears as the date field's
 * hint instead. Date-only models hide the time field.
 */
package com.beldero.android.ui.formcontrol;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.beldero.android.R;
import com.beldero.android.converters.ColorRGBStringToColorConverter;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.DateTimeControlModel;
import com.beldero.android.ui.common.BelderoBasePage;
import com.beldero.android.ui.control.InlineValidationSummary;
import com.beldero.android.ui.fragment.DateTimePicker;

import java.beans.PropertyChangeEvent;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;

public class DateTime extends BaseControl {

    private DateTimeControlModel _controlModel;
    private EditText _datePartDisplay;
    private EditText _timePartDisplay;
    private LinearLayout _border;
    /**
     * This is a child layout, distinct from the base containerView; its GradientDrawable
     * background is what setBackgroundColor tints.
     */
    private RelativeLayout _containerView;
    private ImageButton _deleteLocationButton;
    private InlineValidationSummary _inlineValidationSummary;

    public DateTime(Context context) {
        super(context);
        defaultColorType = ColorRGBStringToColorConverter.DefaultColorType.inputControlDefault;
    }

    @Override
    public void initializeUI() {
        super.initializeUI();
        updateDisplay();
    }

    @Override
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        super.propertyChange(propertyChangeEvent);
        // Only "dateTimeValue" changes redraw the fields; other properties are left to the base
        // class.
        if (propertyChangeEvent.getPropertyName().equals("dateTimeValue"))
            updateDisplay();
    }

    @Override
    public void removeBindings() {
        super.removeBindings();
        _controlModel.removePropertyChangeListener("dateTimeValue", this);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setBackgroundColor(int intBackgroundColor) {
        int backgroundColor = intBackgroundColor;
        // mutate() gives this view its own drawable state, so setColor does not recolour other
        // views that share the same background resource. The background must be a GradientDrawable
        // for the cast to succeed.
        GradientDrawable containerViewBackgroundDrawable = (GradientDrawable) _containerView.getBackground().mutate();
        // The choice is made from the model's enabled flag, not from the passed colour. A disabled
        // model always gets the generic disabled background.
        if (_controlModel.getEnabled())
            containerViewBackgroundDrawable.setColor(backgroundColor);
        else
            containerViewBackgroundDrawable.setColor(getContext().getResources().getColor(R.color.beldero_generic_conrol_disabled_background));
    }

    @Override
    public void setEnabled(boolean isEnable) {
        _datePartDisplay.setEnabled(isEnable);
        _deleteLocationButton.setEnabled(isEnable);
        _timePartDisplay.setEnabled(isEnable);
        // The colour passed here is only a request, since setBackgroundColor makes the final
        // choice from _controlModel.getEnabled(). Font colour is reapplied afterwards for the same
        // reason.
        if (!isEnable)
            setBackgroundColor(getContext().getResources().getColor(R.color.beldero_generic_conrol_disabled_background));
        else
            setBackgroundColor(ColorRGBStringToColorConverter.convert(
                    _controlModel.getBackgroundColor(),
                    defaultColorType));
        setFontColor(ColorRGBStringToColorConverter.convert(
                _controlModel.getFontColor(),
                defaultColorType));
    }

    @Override
    public void setupBindings() {
        super.setupBindings();
        _controlModel.addPropertyChangeListener("dateTimeValue", this);
    }

    @Override
    protected int getResourceId() {
        return R.layout.control_date_time;
    }

    @Override
    protected void onIsValidForValidationRuleChanged(boolean isValid) {
        // When valid, the border returns to the lost-focus style; when invalid, the red style is
        // used together with the visible summary.
        if (isValid) {
            _inlineValidationSummary.setVisibility(View.GONE);
            _border.setBackgroundResource(R.drawable.style_control_lost_focus_border);
        } else {
            _inlineValidationSummary.setVisibility(View.VISIBLE);
            _border.setBackgroundResource(R.drawable.style_red_border);
        }
    }

    @Override
    protected String setControlViewNameForAutomatedTesting(BaseControlModel control, View uiControl) {
        // For a base name N, this sets the date field to "N_Date", the time field to "N_Time" and
        // the validation summary to "N_validation", then returns N unchanged.
        final String uniqueControlName = super.setControlViewNameForAutomatedTesting(control, uiControl);
        _datePartDisplay.setContentDescription(MessageFormat.format(
                "{0}_Date",
                uniqueControlName));
        _timePartDisplay.setContentDescription(MessageFormat.format(
                "{0}_Time",
                uniqueControlName));
        _inlineValidationSummary.setControlViewNameForAutomatedTesting(MessageFormat.format(
                "{0}_validation",
                uniqueControlName));
        return uniqueControlName;
    }

    @Override
    protected void setFontColor(int intFontColor) {
        int fontColor = intFontColor;
        // When the model is disabled, both fields get the disabled text colour and the passed
        // colour is ignored.
        if (!_controlModel.getEnabled()) {
            _datePartDisplay.setTextColor(getContext().getResources().getColor(R.color.beldero_disabled_field_text_color));
            _timePartDisplay.setTextColor(getContext().getResources().getColor(R.color.beldero_disabled_field_text_color));
            return;
        }
        _datePartDisplay.setTextColor(fontColor);
        _timePartDisplay.setTextColor(fontColor);
    }

    @Override
    protected void setInitialState() {
        _border = containerView.findViewById(R.id.control_date_time_border);
        _containerView = containerView.findViewById(R.id.control_date_time_container_view);
        _controlModel = (DateTimeControlModel) this.DataContext.FormControl;
        _datePartDisplay = containerView.findViewById(R.id.control_date_time_datePartDisplay);
        _deleteLocationButton = containerView.findViewById(R.id.control_date_time_delete);
        _inlineValidationSummary = containerView.findViewById(R.id.control_date_time_inline_validation_summary);
        _timePartDisplay = containerView.findViewById(R.id.control_date_time_timePartDisplay);
        // Hiding the time field is decided once, at setup, from isDateOnly.
        _timePartDisplay.setVisibility(_controlModel.isDateOnly ? View.GONE : View.VISIBLE);

        _datePartDisplay.setHintTextColor(getContext().getResources().getColor(R.color.beldero_watermark_text_color));

        // The views and the model are assigned before super.setInitialState(), because the colour
        // and validation overrides read them.
        _inlineValidationSummary.setInitialState(this.ControlModel);
        super.setInitialState();
        // Clearing writes null to the model and also empties both fields directly, so the display
        // is blank whether or not a property change comes back.
        _deleteLocationButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ((DateTimeControlModel) DataContext.FormControl).setDateTimeValue(null);
                _datePartDisplay.setText(null);
                _timePartDisplay.setText(null);
            }
        });
        setupEvents();
        setControlViewNameForAutomatedTesting(this.ControlModel, containerView);
    }

    @Override
    protected void setValid(boolean isValid) {
        // The required rule takes precedence: its message becomes the date hint, and the summary
        // and border are left as they are. Only when the required rule passes does isValid pick
        // between the restored look (hint cleared, summary hidden, background and border reset)
        // and the red error look.
        if (!_controlModel.isValidForRequired()) {
            String validationMsg = _controlModel.getValidationMessage();
            _datePartDisplay.setHint(validationMsg);
        } else if (isValid) {
            _datePartDisplay.setHint("");
            _inlineValidationSummary.setVisibility(View.GONE);
            setBackgroundColor(ColorRGBStringToColorConverter.convert(_controlModel.getBackgroundColor(), defaultColorType));
            _border.setBackgroundResource(R.drawable.style_control_lost_focus_border);
        } else {
            _inlineValidationSummary.setVisibility(View.VISIBLE);
            _border.setBackgroundResource(R.drawable.style_red_border);
        }
    }

    private void setupEvents() {
        // Both listeners consume every non-UP event and open the picker on release. The date and
        // time fields use separate tags, "DateTimePickerDate" and "DateTimePickerTime", so each
        // removes only a picker shown under its own tag.
        _datePartDisplay.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return true;

                FragmentTransaction ft
                        = ((BelderoBasePage) getContext()).getSupportFragmentManager().beginTransaction();
                Fragment datePickerFragment
                        = ((BelderoBasePage) getContext()).getSupportFragmentManager().findFragmentByTag("DateTimePickerDate");
                if (datePickerFragment != null)
                    ft.remove(datePickerFragment);

                ft.addToBackStack(null);
                DateTimePicker dateTimePicker = new DateTimePicker();
                dateTimePicker.setDateTimeControlModel((DateTimeControlModel) DataContext.FormControl);
                dateTimePicker.show(ft, "DateTimePickerDate");
                return true;
            }
        });

        _timePartDisplay.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return true;
                FragmentTransaction ft
                        = ((BelderoBasePage) getContext()).getSupportFragmentManager().beginTransaction();
                Fragment datePickerFragment
                        = ((BelderoBasePage) getContext()).getSupportFragmentManager().findFragmentByTag("DateTimePickerTime");
                if (datePickerFragment != null)
                    ft.remove(datePickerFragment);

                ft.addToBackStack(null);
                DateTimePicker dateTimePicker = new DateTimePicker();
                dateTimePicker.setDateTimeControlModel((DateTimeControlModel) DataContext.FormControl);
                dateTimePicker.show(ft, "DateTimePickerTime");
                return true;
            }
        });
    }

    private void updateDisplay() {
        // A null value empties both fields. Otherwise the date uses the MEDIUM style and the time
        // the SHORT style of the device's default locale.
        Date dateTime = ((DateTimeControlModel) this.DataContext.FormControl).getDateTimeValue();
        _datePartDisplay.setText(dateTime == null
                ? null
                : DateFormat.getDateInstance(
                DateFormat.MEDIUM,
                Locale.getDefault()).format(dateTime));
        _timePartDisplay.setText(dateTime != null
                ? DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(dateTime)
                : null);
    }
}
