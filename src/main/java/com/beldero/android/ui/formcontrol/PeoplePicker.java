/*
 * Form control that shows the people selected in a PeoplePickerControlModel as the text of one
 * button, and opens a PeoplePickerListing dialog fragment when that button is released.
 * setInitialState looks up the child views and casts the bound form control, then attaches the
 * touch handler. setupBindings subscribes to "selectedPeople" on the model so that propertyChange
 * can rebuild the title. updateButtonTitle and setFontColor both work from getSelectedValue: an
 * empty selection shows placeholder text in the watermark colour, and a disabled control with a
 * selection uses the disabled text colour.
 */
package com.beldero.android.ui.formcontrol;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.beldero.android.R;
import com.beldero.android.converters.ColorRGBStringToColorConverter;
import com.beldero.android.core.model.cachingmodel.CachedPeople;
import com.beldero.android.core.model.control.PeoplePickerControlModel;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.common.BelderoBasePage;
import com.beldero.android.ui.control.InlineValidationSummary;
import com.beldero.android.ui.fragment.PeoplePickerListing;

import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;
import java.util.Locale;

public class PeoplePicker extends BaseControl {

    /**
     * Holds the same object as DataContext.FormControl, cast in setInitialState; every method
     * below dereferences it without a null check, so setInitialState has to run first.
     */
    private PeoplePickerControlModel _controlModel;
    private Button _button;
    private InlineValidationSummary _inlineValidationSummary;
    private Button _validationBorder;
    private RelativeLayout _controlBackgroundCanvas;

    public PeoplePicker(Context context) {
        super(context);
        this.defaultColorType = ColorRGBStringToColorConverter.DefaultColorType.inputControlDefault;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        super.propertyChange(evt);

        // Only selection changes retitle the button; every other property is left to the base
        // handling above.
        if (evt.getPropertyName().equalsIgnoreCase("selectedPeople")) {
            updateButtonTitle();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        setButtonEnabled(enabled, _button, R.drawable.usermanagement, R.drawable.usermanagement_disabled, ControlModel);

        // Make sure to set the selected values styles again.
        setFontColor(ColorRGBStringToColorConverter.convert(_controlModel.getFontColor(), ColorRGBStringToColorConverter.DefaultColorType.fontColor));
        // Both colour setters ignore part of their argument depending on the model's enabled flag
        // and the selection, so passing the configured colours here is enough to restyle for the
        // new state.
        setBackgroundColor(ColorRGBStringToColorConverter.convert(_controlModel.getBackgroundColor(), ColorRGBStringToColorConverter.DefaultColorType.inputControlDefault));
    }

    @Override
    public void initializeUI() {
        super.initializeUI();
        // Runs after the base UI setup so the button shows the names or the placeholder from the
        // start.
        updateButtonTitle();
    }

    @Override
    protected int getResourceId() {
        return R.layout.control_people_picker;
    }

    @Override
    protected void onIsValidForValidationRuleChanged(boolean isValidForValidationRule) {
        // The summary text and the red border are always shown or hidden together.
        if (isValidForValidationRule) {
            _inlineValidationSummary.setVisibility(View.GONE);
            _validationBorder.setVisibility(View.GONE);
        } else {
            _inlineValidationSummary.setVisibility(View.VISIBLE);
            _validationBorder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setInitialState() {
        // The model and child views are assigned before super.setInitialState() and
        // _inlineValidationSummary.setInitialState(), and nothing in this class checks them for
        // null.
        this._controlModel = (PeoplePickerControlModel) DataContext.FormControl;
        this._button = containerView.findViewById(R.id.control_people_picker_button);
        this._controlBackgroundCanvas = containerView.findViewById(R.id.control_people_picker_background_canvas);
        this._inlineValidationSummary = containerView.findViewById(R.id.control_people_picker_inline_validation_summary);
        this._validationBorder = containerView.findViewById(R.id.control_people_picker_validation_border);

        _inlineValidationSummary.setInitialState(ControlModel);
        super.setInitialState();

        _button.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // The button width comes from the data context width passed through convertPixelToDp.
        _button.setWidth((int) convertPixelToDp(DataContext.getWidth()));

        setupEvents();
        // The name assigned to the button is reused for the summary with a suffix, e.g. "Owner"
        // becomes "Owner_validation".
        _inlineValidationSummary.setControlViewNameForAutomatedTesting(MessageFormat.format("{0}_validation", setControlViewNameForAutomatedTesting(this._controlModel, _button)));
    }

    @Override
    public void setupBindings() {
        super.setupBindings();
        // Paired with the removal in removeBindings using the same property name and listener, so
        // bind and unbind must stay balanced.
        _controlModel.addPropertyChangeListener("selectedPeople", this);
    }

    @Override
    public void removeBindings() {
        super.removeBindings();
        _controlModel.removePropertyChangeListener("selectedPeople", this);
    }

    private void setupEvents() {
        _button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Every event other than finger-up is consumed, so the listing opens once per tap
                // and the button's own click handling never sees the touch.
                if (event.getAction() != MotionEvent.ACTION_UP) return true;

                // The control must be hosted in a BelderoBasePage, or this cast throws.
                FragmentTransaction ft = ((BelderoBasePage)getContext()).getSupportFragmentManager().beginTransaction();
                Fragment prev = ((BelderoBasePage)getContext()).getSupportFragmentManager().findFragmentByTag("PeoplePickerListing");
                // A listing already shown under the same tag is removed in the same transaction,
                // so only one is open at a time.
                if (prev != null) {
                    ft.remove(prev);
                }
                // Adding the transaction to the back stack lets the back key dismiss the listing.
                ft.addToBackStack(null);

                PeoplePickerListing picker = new PeoplePickerListing();
                // The listing edits this same model; a changed selection there reaches
                // propertyChange through the "selectedPeople" binding.
                picker.setPeoplePickerControlModel((PeoplePickerControlModel) DataContext.FormControl);
                picker.show(ft, "PeoplePickerListing");

                return true;
            }
        });
    }

    private void updateButtonTitle() {
        String placeholderText;
        // Required takes precedence: a required multi-select control still shows the required
        // text.
        if (_controlModel.isRequired) {
            placeholderText = getContext().getResources().getString(R.string.PeoplePickerControlRequired);
        }
        else if (_controlModel.multiSelect) {
            placeholderText = getContext().getResources().getString(R.string.PeoplePickerControlNoSelectionMultiSelect);
        } else {
            placeholderText = getContext().getResources().getString(R.string.PeoplePickerControlNoSelectionSingleSelect);
        }

        String value = getSelectedValue();

        // Names that are blank or whitespace-only also fall back to the placeholder.
        if (StringExtensions.isNullOrWhiteSpace(value)) {
            value = placeholderText;
        }

        _button.setText(value);
        // Recomputed here because the colour depends on whether a selection now exists.
        setFontColor(ColorRGBStringToColorConverter.convert(_controlModel.getFontColor(), ColorRGBStringToColorConverter.DefaultColorType.fontColor));
    }

    private String getSelectedValue() {
        String value = "";
        // Examples: no people gives ""; one gives their display name; Ann, Bo and Cy give "(3)
        // Ann, Bo, Cy".
        if (_controlModel.getSelectedPeople().size() > 0) {
            if (_controlModel.getSelectedPeople().size() == 1) {
                value = _controlModel.getSelectedPeople().get(0).displayName;
            } else {
                StringBuilder names = new StringBuilder();
                for (CachedPeople people : _controlModel.getSelectedPeople())
                {
                    names.append(String.format(Locale.ENGLISH, "%s, ", people.displayName));
                }
                String nameString = names.toString();
                // Drops the ", " left after the last name; at least two names were appended, so
                // the string is long enough.
                nameString = nameString.substring(0, nameString.length() - 2);

                value = String.format(Locale.ENGLISH, "(%s) %s", _controlModel.getSelectedPeople().size(), nameString);
            }
        }
        return value;
    }

    @Override
    protected void setFontColor(int color) {
        // The argument is used only when a selection exists and the control is enabled; an empty
        // selection always gets the watermark colour, and a disabled control with a selection gets
        // the disabled text colour.
        if (!StringExtensions.isNullOrWhiteSpace(getSelectedValue())) {
            if (!_controlModel.getEnabled()) {
                color = getContext().getResources().getColor(R.color.beldero_disabled_field_text_color);
            }
        } else {
            color = getContext().getResources().getColor(R.color.beldero_watermark_text_color);
        }
        _button.setTextColor(color);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Set the color of the container
        if(!_controlModel.getEnabled()) {
            // A disabled control always gets the disabled background, whatever colour was passed
            // in.
            color = getContext().getResources().getColor(R.color.beldero_generic_conrol_disabled_background);
        }
        setContainerBackgroundColor(color, _controlBackgroundCanvas, _controlModel);
    }
}
