/*
 * Keeps a boolean form control model and an Android Switch in sync in both directions. The view is
 * inflated from a layout. BaseControl.initControlView calls setInitialState, which finds the
 * switch, background canvas, inline validation summary and border views, and then setupBindings,
 * which also listens for "value". Model value changes reach the switch through propertyChange.
 * User toggles go back to the model through the listener that initializeUI installs.
 */
package com.beldero.android.ui.formcontrol;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.beldero.android.R;
import com.beldero.android.core.model.control.BooleanControlModel;
import com.beldero.android.extension.ValueConverterHelper;
import com.beldero.android.ui.control.InlineValidationSummary;

import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;

/**
 * Represents the boolean toggle switch in forms.
 */
public class BooleanToggleSwitch extends BaseControl {

    private BooleanControlModel _controlModel;
    private Switch _switchButton;
    private RelativeLayout _controlBackgroundCanvas;
    private InlineValidationSummary _inlineValidationSummary;
    private LinearLayout _validationBorder;
    /**
     * Creates a new instance of  {@code BooleanToggleSwitch}.
     *
     * @param context
     */
    public BooleanToggleSwitch(Context context) {
        super(context);
    }


    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Colors the inner canvas rather than containerView, so base background updates and
        // invalid-background resets all land on that canvas.
        _controlBackgroundCanvas.setBackgroundColor(backgroundColor);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The base class handles layout, colors, visibility and validation, but it ignores
        // "value", so the switch state is updated here.
        super.propertyChange(evt);
        if(evt.getPropertyName().equals("value")) {
            boolean checked = ValueConverterHelper.valueAsBooleanFromStringRepresentation(evt.getNewValue().toString());
            _switchButton.setChecked(checked);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the switch is enabled or disabled; the container view keeps its own enabled state.
        _switchButton.setEnabled(enabled);
    }

    @Override
    public void initializeUI() {
        super.initializeUI();
        Object controlModelValue = _controlModel.getValue();
        // Without a value the switch keeps its layout state.
        if(controlModelValue != null) {
            boolean checked = ValueConverterHelper.valueAsBooleanFromStringRepresentation(controlModelValue.toString());
            _switchButton.setChecked(checked);
        }
        _switchButton.setText(_controlModel.getText());
        _switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Stores the toggle in the model as a Boolean. Once this listener is installed, a
                // setChecked call from propertyChange that changes the state also runs it.
                _controlModel.setValue(isChecked);
                // Makes the switch focusable once its value has changed.
                _switchButton.setFocusable(true);
            }
        });
    }

    @Override
    protected int getResourceId() {
        return R.layout.control_boolean_toggle_switch;
    }

    @Override
    protected void onIsValidForValidationRuleChanged(boolean value) {

        // A valid state hides the summary and removes the border drawable (resource 0). An invalid
        // state shows the summary and a red border.
        if (value) {
            _inlineValidationSummary.setVisibility(View.GONE);
            _validationBorder.setBackgroundResource(0);
        } else {
            _inlineValidationSummary.setVisibility(View.VISIBLE);
            _validationBorder.setBackgroundResource(R.drawable.style_red_border);
        }
    }

    @Override
    protected void setInitialState() {
        // These lookups must come before super.setInitialState, which calls the overridden
        // setEnabled and onIsValidForValidationRuleChanged, and both use these fields.
        _controlModel = (BooleanControlModel) this.DataContext.FormControl;
        _switchButton = (Switch) containerView.findViewById(R.id.control_boolean_toggle_switch_togglebutton);
        _controlBackgroundCanvas = (RelativeLayout) containerView.findViewById(R.id.control_boolean_background_canvas);
        _inlineValidationSummary = (InlineValidationSummary) containerView.findViewById(R.id.control_boolean_toggle_switch_inline_validation_summary);
        _validationBorder = (LinearLayout) containerView.findViewById(R.id.control_boolean_toggle_switch_validation_border);
        _inlineValidationSummary.setInitialState(this.ControlModel);

        super.setInitialState();

        // The content description is the model name, or its unique ids when the name is empty. The
        // summary gets that value plus a suffix, e.g. "accept" gives "accept_validation".
        String controlName = setControlViewNameForAutomatedTesting(_controlModel, this._switchButton);
        _inlineValidationSummary.setControlViewNameForAutomatedTesting(MessageFormat.format("{0}_validation", controlName));
    }

    @Override
    public void setupBindings() {
        super.setupBindings();

        // Matches the removal in removeBindings, so unbinding detaches every listener this control
        // adds.
        _controlModel.addPropertyChangeListener("value", this);
    }

    @Override
    public void removeBindings() {
        super.removeBindings();

        _controlModel.removePropertyChangeListener("value", this);
    }

    @Override
    protected void setFontColor(int fontColor) {
        _switchButton.setTextColor(fontColor);
    }
}
