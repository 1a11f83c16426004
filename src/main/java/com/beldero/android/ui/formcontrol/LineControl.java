/*
 * Displays a line form control from the control_line layout, adding borders in initializeUI.
 * setInitialState casts the data context's form control to LineControlModel and looks up the
 * validation views before calling the base class. An invalid state shows the inline summary and a
 * red border, and setBackgroundColor is overridden to do nothing, so base-class color calls leave
 * it unchanged.
 */
package com.beldero.android.ui.formcontrol;

import android.content.Context;
import android.view.View;

import com.beldero.android.R;
import com.beldero.android.core.model.control.LineControlModel;
import com.beldero.android.ui.control.InlineValidationSummary;

public class LineControl extends BaseControl
{
    public LineControl(Context context)
    {
        super(context);
    }

    private InlineValidationSummary _inlineValidationSummary;
    private View _validationBorder;

    @Override
    public void initializeUI()
    {
        super.initializeUI();
        createBorders();
    }

    @Override
    protected int getResourceId()
    {
        return R.layout.control_line;
    }

    @Override
    protected void onIsValidForValidationRuleChanged(boolean isValid)
    {
        // Valid hides the summary and clears the border background with resource 0; invalid shows
        // both.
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
        // The cast throws ClassCastException if the data context holds any other model type.
        ControlModel = (LineControlModel) DataContext.FormControl;

        _inlineValidationSummary = (InlineValidationSummary) containerView.findViewById(R.id.control_line_inline_validation_summary);
        _validationBorder = containerView.findViewById(R.id.control_line_validation_border);

        _inlineValidationSummary.setInitialState(ControlModel);
        super.setInitialState();
    }

    @Override
    public void setBackgroundColor(int backgroundColor)
    {
        // Line control does not have its background color set
    }
}
