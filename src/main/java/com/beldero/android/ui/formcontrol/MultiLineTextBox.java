/*
 * Shows a multi-line text field as two views, an editable EditText while enabled and a read-only
 * scrolling TextView while disabled, swapped by setEnabled. Each edit writes the full text into
 * the model's value. Between setupBindings and removeBindings, value changes from the model flow
 * back through propertyChange into both views. setInitialState must run before the other methods
 * because it assigns the model and the views they use. An invalid state shows the validation
 * message as hint text, together with the inline summary and a red border.
 */
package com.beldero.android.ui.formcontrol;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.MultiLineTextBoxFormControlModel;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.control.InlineValidationSummary;

import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;

public class MultiLineTextBox extends BaseControl
{
    private MultiLineTextBoxFormControlModel controlModel;
    private InlineValidationSummary _inlineValidationSummary;

    private TextView disabledTextView;

    private EditText enabledEditText;

    private LinearLayout _validationBorder;

    public MultiLineTextBox(Context context)
    {
        super(context);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        super.propertyChange(evt);

        if (evt.getPropertyName().equals("value"))
        {
            String s = (String)evt.getNewValue();

            // Resetting the EditText only when its text differs keeps setText from firing the text
            // watcher and writing the same value back, and it leaves the cursor where the user
            // left it.
            if (!StringExtensions.stringEquals(enabledEditText.getText().toString(), s))
                enabledEditText.setText(s);

            disabledTextView.setText(s);
        }
    }

    @Override
    public void setEnabled(boolean isEnabled)
    {
        // Exactly one of the two views is visible, and the scrolling movement method is set on
        // each call so the read-only view can scroll long text.
        enabledEditText.setVisibility(isEnabled? VISIBLE: GONE);
        disabledTextView.setVisibility(isEnabled? GONE: VISIBLE);
        disabledTextView.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void initializeUI()
    {
        super.initializeUI();

        // A null value leaves both views with their layout text.
        Object value = controlModel.getValue();
        if (value != null)
        {
            String text = value.toString();
            enabledEditText.setText(text);
            disabledTextView.setText(text);
        }
    }

    @Override
    protected int getResourceId()
    {
        return R.layout.control_multi_line_textbox;
    }

    @Override
    protected void onIsValidForValidationRuleChanged(boolean isValid)
    {
        if (isValid)
        {
            _inlineValidationSummary.setVisibility(GONE);
            _validationBorder.setBackgroundResource(0);
        }
        else
        {
            _inlineValidationSummary.setVisibility(VISIBLE);
            _validationBorder.setBackgroundResource(R.drawable.style_red_border);
        }
    }

    @Override
    protected void setInitialState()
    {
        controlModel = (MultiLineTextBoxFormControlModel) DataContext.FormControl;

        enabledEditText = (EditText)containerView.findViewById(R.id.multi_line_enabled_edit_text);

        disabledTextView = (TextView)containerView.findViewById(R.id.multi_line_disabled_text_view);

        _inlineValidationSummary = (InlineValidationSummary) containerView.findViewById(R.id.control_multi_line_textbox_inline_validation_summary);
        _validationBorder = (LinearLayout) containerView.findViewById(R.id.control_multi_line_textbox_validation_border);

        _inlineValidationSummary.setInitialState(ControlModel);

        super.setInitialState();

        enabledEditText.setHintTextColor(getContext().getResources().getColor(R.color.beldero_watermark_text_color));
        disabledTextView.setTextColor(getContext().getResources().getColor(R.color.beldero_font_disable_color));

        // While a finger is down on the field, the parent is asked not to intercept touches, so a
        // surrounding scroll container does not steal the field's own scrolling; ACTION_UP
        // releases it. Returning false keeps the view's default touch handling.
        enabledEditText.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (v.getId() == R.id.multi_line_enabled_edit_text)
                {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK)
                    {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });

        // Same touch handling for the read-only view, so its text can scroll inside a scrolling
        // parent.
        disabledTextView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (v.getId() == R.id.multi_line_disabled_text_view)
                {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK)
                    {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });

        enabledEditText.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable s)
            {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {
            }

            // Every change pushes the whole current text to the model, not just the changed range.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {
                controlModel.setValue(enabledEditText.getText().toString());
            }
        });

        // The test name comes from whichever view is visible at this moment.
        setControlViewNameForAutomatedTesting(controlModel, containerView);
    }

    @Override
    public void setupBindings ()
    {
        super.setupBindings();
        controlModel.addPropertyChangeListener("value", this);
    }

    @Override
    public void removeBindings ()
    {
        super.removeBindings();
        controlModel.removePropertyChangeListener("value", this);
    }

    @Override
    protected void setValid(boolean isValid)
    {
        // Hint text only shows while the field is empty, so the validation message appears in
        // place of empty input and is cleared once valid.
        if(isValid)
        {
            enabledEditText.setHint("");
        }
        else
        {
            String hint = controlModel.getValidationMessage();
            enabledEditText.setHint(hint);
        }
    }

    @Override
    protected void setFontColor(int color) {
        enabledEditText.setTextColor(color);
    }

    @Override
    protected String setControlViewNameForAutomatedTesting(BaseControlModel formControl, View view)
    {
        String name;
        // Names the visible view for automated testing and derives the summary name
        // "<name>_validation" from it.
        if(enabledEditText.getVisibility() == VISIBLE)
        {
            name = super.setControlViewNameForAutomatedTesting(formControl, enabledEditText);
        }
        else
        {
            name = super.setControlViewNameForAutomatedTesting(formControl, disabledTextView);
        }

        _inlineValidationSummary.setControlViewNameForAutomatedTesting(MessageFormat.format("{0}_validation", name));

        return  name;
    }
}
