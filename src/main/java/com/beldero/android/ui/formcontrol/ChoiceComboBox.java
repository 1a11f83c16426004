/*
 * Shows a choice model's options in a searchable spinner and writes the user's pick back into the
 * model's selectedItems and IsSelected flags. setInitialState pulls the resource resolver and
 * choice helper from a Hilt entry point, casts the form control and finds the child views;
 * initializeUI then fills the adapter, attaches the item listener and asks the helper for cached
 * items. "choicesDisplay" and "value" events rebuild the adapter, and for list-lookup models
 * "filterValue" refreshes cached items while "waitingForData" swaps the spinner for a loading
 * button. Adapter rebuilds lock on the model's shared choices object, and selection handling locks
 * on _syncUiUpdates.
 */
package com.beldero.android.ui.formcontrol;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.converters.ColorRGBStringToColorConverter;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.model.ChoiceItem;
import com.beldero.android.core.model.control.ChoiceControlModel;
import com.beldero.android.core.model.control.ListLookupControlModel;
import com.beldero.android.core.model.control.ListLookupItemControlModel;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.ChoiceControlUiHelper;
import com.beldero.android.ui.control.InlineValidationSummary;
import com.beldero.android.ui.control.SearchableSpinner;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;
import java.util.List;

/**
 * View handling controls requiring choice controls of type ComboBox (spinner).
 */
public class ChoiceComboBox extends BaseControl implements AdapterView.OnItemSelectedListener {

    private RelativeLayout _controlBackgroundCanvas;
    private ChoiceControlModel<ChoiceItem> _choiceControlModel;
    private SearchableSpinner _spinner;
    private Button _spinnerDisabledTextViewForListLookUp;
    private InlineValidationSummary _inlineValidationSummary;
    private LinearLayout _validationBorder;

    private IResourceResolver _resourceResolver;
    private ChoiceControlUiHelper _choiceControlUiHelper;

    /**
     * Position of the previously selected item, used to clear its selection flag.
     */
    private int _prevSelectedItemPos = 0;
    /**
     * Last color computed by setFontColor, reapplied to the spinner's text on every item-selected
     * event.
     */
    private int _tempFontColor;
    /**
     * Null until initializeUI; onItemSelected synchronizes on it, so it must exist before the item
     * listener is attached.
     */
    protected Object _syncUiUpdates;

    public ChoiceComboBox(Context context) {
        super(context);
        this.defaultColorType = ColorRGBStringToColorConverter.DefaultColorType.inputControlDefault;
    }

    @Override
    public void initializeUI() {
        super.initializeUI();
        // Created before setOnItemSelectedListener below, because synchronizing on a null object
        // throws.
        _syncUiUpdates = new Object();
        setSpinnerDataItems(_choiceControlModel.getChoicesDisplay());
        _spinner.setOnItemSelectedListener(this);
        // Called for every model type, not only list lookups, so cached items are requested once
        // at startup.
        filterValueChanged();
    }

    private void setSpinnerDataItems(List<ChoiceItem> displayItems) {
        // The lock object comes from ChoiceControlModel's companion, so it is shared by every
        // choice control, not just this one.
        synchronized (ChoiceControlModel.Companion.get_syncChoicesDisplay()) {
            injectBlankEntryIfRequired(displayItems);
            // The adapter wraps the same list that injectBlankEntryIfRequired may just have
            // prepended to.
            ArrayAdapter<ChoiceItem> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, displayItems);
            adapter.setDropDownViewResource(R.layout.field_spinner_dropdown_item);
            _spinner.setAdapter(adapter);
            updateUISelections(displayItems);
        }
    }

    /**
     * Adds a blank first option only when the default value is null or empty and no item already
     * has an empty SelectValue. Its display text is the validation message, so an unselected
     * control shows that message. Because an existing blank item suppresses injection, repeated
     * rebuilds never add a second blank entry.
     */
    private void injectBlankEntryIfRequired(List<ChoiceItem> displayItems) {
        // If the list of entries doesn't contain a blank entry then add one to the options
        if (StringExtensions.isNullOrEmpty((String) _choiceControlModel.DefaultValue)) {
            // default value is blank, check the choices...
            boolean injectionRequired = true;
            for (ChoiceItem choiceItem : displayItems) {
                if (StringExtensions.isNullOrEmpty(choiceItem.SelectValue)) {
                    // it contains an blank entry so injection isn't required
                    injectionRequired = false;
                    break;
                }
            }

            if (injectionRequired) {
                ChoiceItem choiceItem;

                // An exact class comparison: subclasses of ListLookupControlModel get a plain
                // ChoiceItem.
                if (DataContext.FormControl.getClass() == ListLookupControlModel.class) {
                    choiceItem = new ListLookupItemControlModel();
                } else {
                    choiceItem = new ChoiceItem();
                }
                choiceItem.DisplayValue = _choiceControlModel.getValidationMessage();
                choiceItem.SelectValue = StringExtensions.empty();
                // Inserting at index 0 shifts every real choice down by one position in the
                // adapter.
                displayItems.add(0, choiceItem);
            }
        }
    }

    /**
     * Selects the first item whose SelectValue equals the model's selected value ignoring case, so
     * "yes" matches "Yes". If nothing matches, neither the spinner selection nor
     * _prevSelectedItemPos is changed here.
     */
    private void updateUISelections(List<ChoiceItem> displayItems) {
        String selectedValue = _choiceControlModel.getSelectedValue();

        if (selectedValue != null) {
            String selectedValueString = selectedValue.toString();

            // set the selection based on the value
            int countOfEntries = displayItems.size();

            for (int index = 0; index < countOfEntries; index++) {
                if (displayItems.get(index).SelectValue.toString().equalsIgnoreCase(selectedValueString)) {
                    _prevSelectedItemPos = index;
                    _spinner.setSelection(index);
                    break;

                }
            }
        }
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        _spinner.setEnabled(isEnabled);
        // Recomputes both colors because setBackgroundColor and setFontColor pick different colors
        // when the control is disabled.
        setBackgroundColor(ColorRGBStringToColorConverter.convert(ControlModel.getBackgroundColor(), defaultColorType));
        setFontColor(ColorRGBStringToColorConverter.convert(ControlModel.getFontColor(), defaultColorType));
    }

    @Override
    protected int getResourceId() {
        return R.layout.control_choice_combobox;
    }

    @Override
    protected void onIsValidForValidationRuleChanged(boolean isValidForValidationRule) {
        if (isValidForValidationRule) {
            _inlineValidationSummary.setVisibility(GONE);
            // The valid state restores the lost-focus border instead of clearing the border.
            _validationBorder.setBackgroundResource(R.drawable.style_control_lost_focus_border);
        } else {
            _inlineValidationSummary.setVisibility(VISIBLE);
            _validationBorder.setBackgroundResource(R.drawable.style_red_border);
        }
    }

    @Override
    protected void setInitialState() {
        // Both dependencies come from the application-scoped Hilt entry point declared below.
        ChoiceComboBox.ChoiceComboBoxEntryPoint entryPoint = EntryPointAccessors.fromApplication(getContext().getApplicationContext(), ChoiceComboBox.ChoiceComboBoxEntryPoint.class);
        _resourceResolver = entryPoint.resourceResolver();
        _controlBackgroundCanvas = containerView.findViewById(R.id.control_choice_spinner_background_canvas);
        _choiceControlModel = (ChoiceControlModel) DataContext.FormControl;
        _choiceControlUiHelper = entryPoint.choiceControlUiHelper();
        _spinner = containerView.findViewById(R.id.control_choice_spinner);
        _spinner.setTitle(_resourceResolver.getSearchableSpinnerTitle());
        _spinnerDisabledTextViewForListLookUp = containerView.findViewById(R.id.control_choice_spinner_disable);
        // The loading button starts hidden; waitingForDataChanged shows it in place of the
        // spinner.
        _spinnerDisabledTextViewForListLookUp.setText(R.string.Loading);
        _spinnerDisabledTextViewForListLookUp.setVisibility(GONE);
        _spinnerDisabledTextViewForListLookUp.setTextColor(getContext().getResources().getColor(R.color.beldero_watermark_text_color));
        _inlineValidationSummary = containerView.findViewById(R.id.control_choice_combobox_inline_validation_summary);
        _validationBorder = containerView.findViewById(R.id.control_choice_combo_box_validation_border);
        _inlineValidationSummary.setInitialState(ControlModel);
        super.setInitialState();
        // The name derived from the spinner is reused to give the validation summary a matching
        // "_validation" name.
        final String controlName = setControlViewNameForAutomatedTesting(ControlModel, _spinner);
        _inlineValidationSummary.setControlViewNameForAutomatedTesting(MessageFormat.format("{0}_validation", controlName));
    }

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface ChoiceComboBoxEntryPoint {
        IResourceResolver resourceResolver();

        ChoiceControlUiHelper choiceControlUiHelper();
    }

    @Override
    public void setupBindings() {
        super.setupBindings();
        _choiceControlModel.addPropertyChangeListener("choicesDisplay", this);
        _choiceControlModel.addPropertyChangeListener("value", this);
        // The same exact-class check guards registration here and removal in removeBindings, so
        // both act on the same set of property names.
        if (DataContext.FormControl.getClass() == ListLookupControlModel.class) {
            _choiceControlModel.addPropertyChangeListener("filterValue", this);
            _choiceControlModel.addPropertyChangeListener("waitingForData", this);
        }
    }

    @Override
    public void removeBindings() {
        super.removeBindings();
        _choiceControlModel.removePropertyChangeListener("choicesDisplay", this);
        _choiceControlModel.removePropertyChangeListener("value", this);
        if (DataContext.FormControl.getClass() == ListLookupControlModel.class) {
            _choiceControlModel.removePropertyChangeListener("filterValue", this);
            _choiceControlModel.removePropertyChangeListener("waitingForData", this);
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent oldEvent) {
        super.propertyChange(oldEvent);
        if (oldEvent.getPropertyName().equals("choicesDisplay")) {
            setSpinnerDataItems(_choiceControlModel.getChoicesDisplay());
        } else if (oldEvent.getPropertyName().equals("filterValue")) {
            filterValueChanged();
        } else if (oldEvent.getPropertyName().equals("waitingForData")) {
            waitingForDataChanged();
        } else if (oldEvent.getPropertyName().equals("value")) {
            valueChanged();
        }
    }

    private void valueChanged() {
        // Rebuilds the whole adapter, which re-runs blank-entry injection and reselects the item
        // matching the new value.
        setSpinnerDataItems(_choiceControlModel.getChoicesDisplay());
    }

    private void waitingForDataChanged() {
        if (_choiceControlModel.getWaitingForData()) {
            _spinner.setVisibility(GONE);
            _spinnerDisabledTextViewForListLookUp.setVisibility(VISIBLE);
        } else {
            _spinner.setVisibility(VISIBLE);
            _spinnerDisabledTextViewForListLookUp.setVisibility(GONE);
        }
    }

    private void filterValueChanged() {
        _choiceControlUiHelper.getCachedItems(_choiceControlModel, false);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        synchronized (_syncUiUpdates) {
            // Unless the spinner's dialogAppears flag is set, the event only reapplies the cached
            // font color and leaves selectedItems and IsSelected flags untouched. The flag is
            // cleared at the end, so the next event must set it again to reach the model.
            if (!_spinner.dialogAppears) {
                setFontColor(_tempFontColor);
                return;
            }

            // Reset the selected items list
            _choiceControlModel.selectedItems.clear();

            // Index 0 holds the injected blank entry when one was added, or the first real choice.
            // _prevSelectedItemPos also starts at 0.
            if(_prevSelectedItemPos>=0 && _prevSelectedItemPos<parent.getCount()){
                // clear the IsSelected flag of the previously selected item
                ((ChoiceItem)parent.getItemAtPosition(_prevSelectedItemPos)).setIsSelected(false);
            }

            // For example, with _prevSelectedItemPos 0 and a pick at position 3: item 0 loses its
            // flag, item 3 gains it, selectedItems holds only item 3, and _prevSelectedItemPos
            // becomes 3.
            ChoiceItem selectedItem = (ChoiceItem) parent.getItemAtPosition(position);
            _prevSelectedItemPos = position;
            _choiceControlModel.selectedItems.add(selectedItem);
            // use the hidden option IsSelected, which is also used for multi-select like has checkbox list
            selectedItem.setIsSelected(true);
            setFontColor(_tempFontColor);
            _spinner.dialogAppears = false;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Clears every IsSelected flag but leaves selectedItems as it was.
        for (ChoiceItem choiceItem : _choiceControlModel.getChoicesDisplay()) {
            choiceItem.setIsSelected(false);
        }
    }

    @Override
    protected void setFontColor(int color) {

        // A control failing the required check gets the watermark color even when disabled.
        // Otherwise a disabled control gets the disabled text color and an enabled one the model's
        // font color.
        int fontColor = color;
        if (!ControlModel.isValidForRequired()) {
            fontColor = getContext().getResources().getColor(R.color.beldero_watermark_text_color);
        } else if (!ControlModel.getEnabled()) {
            fontColor = getContext().getResources().getColor(R.color.beldero_disabled_field_text_color);
        } else if (ControlModel.getEnabled()) {
            fontColor = ColorRGBStringToColorConverter.convert(ControlModel.getFontColor(), defaultColorType);

        }
        _tempFontColor = fontColor;
        // Child 0 is the spinner's displayed selection view; it exists only once the spinner has
        // laid out a child, so earlier calls only cache the color.
        if (_spinner != null && _spinner.getChildCount() > 0) {
            ((TextView) _spinner.getChildAt(0)).setTextColor(fontColor);
            // fall back to the validation message (the control may still be empty and the text will show the validation message)
            if (_spinner.getSelectedItemPosition() == 0 && StringExtensions.isNullOrEmpty(((ChoiceItem) _spinner.getSelectedItem()).SelectValue)) {
                ((TextView) _spinner.getChildAt(0)).setText(_choiceControlModel.getValidationMessage());
            }
            // Falls back to the model's unique IDs as text when it has no name, and the displayed
            // text view gets that name plus "_text".
            String controlName = StringExtensions.isNullOrEmpty(_choiceControlModel.name) ? _choiceControlModel.getUniqueIds().toString() : _choiceControlModel.name;
            _spinner.getChildAt(0).setContentDescription(controlName + "_text");
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // A disabled control always gets the disabled background color, whatever color was passed
        // in.
        color = !ControlModel.getEnabled() ? getContext().getResources().getColor(R.color.beldero_input_field_background_color_disabled) : color;
        setContainerBackgroundColor(color, _controlBackgroundCanvas, _choiceControlModel);
    }
}
