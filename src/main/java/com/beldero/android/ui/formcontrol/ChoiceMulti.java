/*
 * Shows a multi-select choice field as one button whose text lists the chosen items, and opens a
 * searchable multi-select dialog when the button is tapped. setInitialState finds the child views
 * and gets the UI helper through a Hilt entry point. setupBindings then subscribes to model
 * property changes, which propertyChange routes to a title refresh, a cached-item reload or an
 * enable toggle. Both the button text and its colour come from getSelectedValue, which reads the
 * model's selected items again on every call. Filter and waiting-for-data changes are observed
 * only for list lookup models.
 */
package com.beldero.android.ui.formcontrol;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.beldero.android.R;
import com.beldero.android.converters.ColorRGBStringToColorConverter;
import com.beldero.android.core.contract.IChoiceControlUiHelper;
import com.beldero.android.core.model.ChoiceItem;
import com.beldero.android.core.model.control.ChoiceControlModel;
import com.beldero.android.core.model.control.ListLookupControlModel;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.ChoiceControlUiHelper;
import com.beldero.android.ui.common.BelderoBasePage;
import com.beldero.android.ui.control.InlineValidationSummary;
import com.beldero.android.ui.fragment.SearchableMultiListDialog;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;

public class ChoiceMulti extends BaseControl {

    private Button _button;
    private Button _validationBorder;
    private RelativeLayout _controlBackgroundCanvas;
    private InlineValidationSummary _inlineValidationSummary;

    /**
     * Set only in setInitialState from the Hilt entry point; filterValueChanged dereferences it,
     * so it must be assigned before initializeUI or a filter change reaches that method.
     */
    private ChoiceControlUiHelper _choiceControlUiHelper;
    /**
     * The same object as DataContext.FormControl, cast to the choice model; colour lookups
     * elsewhere go through the base ControlModel field instead.
     */
    private ChoiceControlModel _controlModel;

    public ChoiceMulti(Context context) {
        super(context);
        defaultColorType = ColorRGBStringToColorConverter.DefaultColorType.inputControlDefault;
    }

    @Override
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        super.propertyChange(propertyChangeEvent);
        // "choicesDisplay" and "value" both just rebuild the button text. "filterValue" and
        // "waitingForData" arrive only when setupBindings registered them, that is, for
        // ListLookupControlModel.
        if (propertyChangeEvent.getPropertyName().equals("choicesDisplay"))
            updateButtonTitle();
        else if (propertyChangeEvent.getPropertyName().equals("value"))
            updateButtonTitle();
        else if (propertyChangeEvent.getPropertyName().equals("filterValue"))
            filterValueChanged();
        else if (propertyChangeEvent.getPropertyName().equals("waitingForData"))
            waitingForDataChanged();
    }

    private void waitingForDataChanged() {
        // Keeps the control disabled while the model waits for data and enables it again once the
        // flag clears.
        if (_controlModel.getWaitingForData())
            setEnabled(false);
        else
            setEnabled(true);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // After toggling the button, the background and font colours are reapplied, because both
        // overrides pick their disabled colours from _controlModel.getEnabled().
        setButtonEnabled(isEnabled, _button, R.drawable.right, R.drawable.right_disabled, ControlModel);
        setBackgroundColor(ColorRGBStringToColorConverter.convert(
                ControlModel.getBackgroundColor(),
                defaultColorType));
        setFontColor(ColorRGBStringToColorConverter.convert(
                ControlModel.getFontColor(),
                defaultColorType));
    }

    @Override
    public void initializeUI() {
        super.initializeUI();
        // Asks the helper to load the cached items for the current filter at start-up, the same
        // call a later "filterValue" change makes.
        filterValueChanged();

        // Update the title once the view has been laid out
        Handler handler = new Handler(Looper.getMainLooper());
        // The runnable is queued on the main looper, so it runs after the current work finishes
        // rather than inline.
        handler.post(new Runnable() {

            @Override
            public void run() {
                updateButtonTitle();
            }
        });

    }

    @Override
    protected int getResourceId() {
        return R.layout.control_choice_multi;
    }

    @Override
    protected void onIsValidForValidationRuleChanged(boolean isValid) {
        // The inline summary and the validation border always share one visibility: hidden when
        // valid, shown when invalid.
        _inlineValidationSummary.setVisibility(isValid ? View.GONE : View.VISIBLE);
        _validationBorder.setVisibility(isValid ? View.GONE : View.VISIBLE);
    }

    /**
     * Lets this view, which Hilt does not construct, pull the helper from the singleton component.
     * setInitialState casts the result to ChoiceControlUiHelper, so the binding must supply that
     * class or the cast throws.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface ChoiceMultiEntryPoint {
        IChoiceControlUiHelper iChoiceControlUiHelper();
    }

    @Override
    protected void setInitialState() {
        // The fields are filled before super.setInitialState(). setFontColor, setBackgroundColor
        // and onIsValidForValidationRuleChanged dereference them, so they must be set before any
        // of those can run.
        _controlModel = (ChoiceControlModel) this.DataContext.FormControl;
        _button = containerView.findViewById(R.id.control_choice_multi_button);
        _validationBorder = containerView.findViewById(R.id.control_choice_multi_validation_border);
        _controlBackgroundCanvas = containerView.findViewById(R.id.control_choice_background_canvas);
        _inlineValidationSummary = containerView.findViewById(R.id.control_choice_multi_inline_validation_summary);
        ChoiceMultiEntryPoint entryPoint = EntryPointAccessors.fromApplication(getContext().getApplicationContext(), ChoiceMultiEntryPoint.class);
        _choiceControlUiHelper = (ChoiceControlUiHelper) entryPoint.iChoiceControlUiHelper();
        _inlineValidationSummary.setInitialState(this.ControlModel);

        super.setInitialState();
        _button.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        _button.setVisibility(_controlModel.getVisible()
                ? View.VISIBLE
                : View.GONE);
        _button.setWidth((int) convertPixelToDp(this.DataContext.getWidth()));
        setupEvents();

        // The button's automation name N also names the validation summary, as "N_validation".
        final String testableMultiChoiceView = super.setControlViewNameForAutomatedTesting(
                _controlModel,
                _button);
        _inlineValidationSummary.setControlViewNameForAutomatedTesting(MessageFormat.format(
                "{0}_validation",
                testableMultiChoiceView));
    }

    @Override
    public void setupBindings() {
        super.setupBindings();
        _controlModel.addPropertyChangeListener("choicesDisplay", this);
        _controlModel.addPropertyChangeListener("value", this);

        // This is an exact class comparison, so subclasses of ListLookupControlModel get no filter
        // or waiting listeners. removeBindings repeats the same test, so the listeners that are
        // added are also the ones removed.
        if (this.DataContext.FormControl.getClass() == ListLookupControlModel.class) {
            _controlModel.addPropertyChangeListener("filterValue", this);
            _controlModel.addPropertyChangeListener("waitingForData", this);
        }
    }

    @Override
    public void removeBindings() {
        super.removeBindings();
        _controlModel.removePropertyChangeListener("choicesDisplay", this);
        _controlModel.removePropertyChangeListener("value", this);

        if (this.DataContext.FormControl.getClass() == ListLookupControlModel.class) {
            _controlModel.removePropertyChangeListener("filterValue", this);
            _controlModel.removePropertyChangeListener("waitingForData", this);
        }
    }

    private void setupEvents() {
        _button.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Every event other than ACTION_UP is consumed, so the dialog opens only on
                // release and a press or move does nothing.
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return true;

                // getContext() must be a BelderoBasePage. Any dialog already tagged
                // "SearchableMultiList" is removed in the same transaction before the new one is
                // shown, so repeated taps leave one dialog. addToBackStack lets Back undo the
                // transaction.
                FragmentTransaction ft
                        = ((BelderoBasePage) getContext()).getSupportFragmentManager().beginTransaction();
                Fragment searchableMultiListScreenFragment
                        = ((BelderoBasePage) getContext()).getSupportFragmentManager().findFragmentByTag("SearchableMultiList");
                if (searchableMultiListScreenFragment != null)
                    ft.remove(searchableMultiListScreenFragment);

                ft.addToBackStack(null);

                SearchableMultiListDialog searchableMultiListDialog = new SearchableMultiListDialog();
                // The dialog gets the same model instance this control listens to.
                searchableMultiListDialog.setChoiceControlModel((ChoiceControlModel) DataContext.FormControl);
                searchableMultiListDialog.show(ft, "SearchableMultiList");
                return true;
            }
        });
    }

    private void filterValueChanged() {
        _choiceControlUiHelper.getCachedItems(_controlModel, false);
    }

    private void updateButtonTitle() {
        // The placeholder text depends on isRequired. It is replaced by the selection summary when
        // that summary is not blank.
        String waterMark;
        if (_controlModel.isRequired)
            waterMark = getContext().getResources().getString(R.string.ChoiceMultiControlRequired);
        else
            waterMark = getContext().getResources().getString(R.string.ChoiceMultiControlSelect);

        String newText = getSelectedValue();
        if (!StringExtensions.isNullOrWhiteSpace(newText))
            waterMark = newText;
        // The colour is recomputed here because setFontColor switches to the watermark colour when
        // nothing is selected.
        setFontColor(ColorRGBStringToColorConverter.convert(
                ControlModel.getFontColor(),
                defaultColorType));
        _button.setText(waterMark);
    }

    /**
     * Builds the summary from items whose isSelected flag is set. For example, A (selected), B
     * (not) and C (selected) build "A, C, ", the trailing ", " is cut to give "A, C", and because
     * the count is 2 the result is "(2) A, C". A single selection gives just "A", and none gives
     * "". Each list element is cast to ChoiceItem.
     */
    private String getSelectedValue() {
        String text = "";
        int selectedItems = 0;
        List allItemz = _controlModel.getSelectedItemz();
        if (allItemz.size() > 0) {

            StringBuilder tempText = new StringBuilder();
            for (Object o : allItemz) {
                ChoiceItem currItem = (ChoiceItem) o;
                if (!currItem.getIsSelected())
                    continue;
                selectedItems++;
                tempText.append(String.format(Locale.ENGLISH, "%s, ", currItem.DisplayValue));
            }
            text = tempText.toString();
            if (!StringExtensions.isNullOrWhiteSpace(text)) {
                text = text.substring(0, text.length() - 2);
                if (selectedItems > 1)
                    text = String.format(Locale.ENGLISH, "(%s) %s", selectedItems, text);
            }
        }
        return text;
    }

    @Override
    protected void setFontColor(int intFontColor) {
        int fontColor = intFontColor;
        String returnText = getSelectedValue();
        // With a selection, the passed colour is used unless the model is disabled, in which case
        // the disabled text colour applies. With no selection, the watermark colour is used
        // whatever the enabled state.
        if (!StringExtensions.isNullOrWhiteSpace(returnText)) {
            if (!_controlModel.getEnabled())
                fontColor = getContext().getResources().getColor(R.color.beldero_disabled_field_text_color);
        } else
            fontColor = getContext().getResources().getColor(R.color.beldero_watermark_text_color);
        _button.setTextColor(fontColor);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setBackgroundColor(int intBackgroundColor) {
        int backGroundColor = intBackgroundColor;
        // A disabled model overrides the passed colour with the disabled input background, which
        // is applied to the background canvas rather than to this view.
        if (!_controlModel.getEnabled())
            backGroundColor = getContext().getResources().getColor(R.color.beldero_input_field_background_color_disabled);
        setContainerBackgroundColor(backGroundColor, _controlBackgroundCanvas, _controlModel);
    }
}
