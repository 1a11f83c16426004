/*
 * Placeholder shown when a form control's structure is invalid. A text view shows the model's
 * short validation message, and tapping it shows the long message through a UI helper obtained
 * from Hilt. Colour changes are ignored and setEnabled keeps the text view enabled, so the message
 * stays tappable.
 */
package com.beldero.android.ui.formcontrol;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.core.contract.IUIHelper;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

public class IncompatibleControl extends BaseControl {

    //region Fields

    private TextView _control;


    //endregion

    //region Constructors

    public IncompatibleControl(Context context) {
        super(context);
    }

    //endregion

    //region Public Methods

    public void initializeUI() {
        super.initializeUI();

        _control.setText(ControlModel.getValidationMessageForInvalidStructure());
    }

    @Override
    public void setEnabled(boolean enabled) {
        _control.setEnabled(true);
    }

    //endregion

    //region Protected Methods

    @Override
    protected int getResourceId() {
        return R.layout.control_incompatible;
    }

    protected void setFontColor(int color) {
    }

    protected void setInitialState() {

        // The model, view and helper are all assigned before super.setInitialState and
        // setupEvents, which rely on them.
        ControlModel = DataContext.FormControl;
        _control = (TextView) containerView.findViewById(R.id.control_incompatible_textview);
        IncompatibleControlEntryPoint incompatibleControlEntryPoint = EntryPointAccessors.fromApplication(getContext().getApplicationContext(), IncompatibleControlEntryPoint.class);
        _uiHelper = incompatibleControlEntryPoint.uIHelper();
        super.setInitialState();

        setupEvents();
    }


    public void setBackgroundColor(int color) {
        // Overrides default functionality by doing nothing to change the color
    }

    IUIHelper _uiHelper;

    private void setupEvents(){
        // The long message is read once when the tap handler is attached, so later model changes
        // do not alter what the tap shows.
        final String errorMessage = ControlModel.getLongValidationMessageForInvalidStructure();
        _control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _uiHelper.showNonBlockingMessage(errorMessage);
            }
        });
    }

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface IncompatibleControlEntryPoint {
        IUIHelper uIHelper();
    }

    //endregion
}
