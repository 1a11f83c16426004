/*
 * Edits a hyperlink as two text fields, a name and a URL, and shows it read-only as an underlined,
 * tappable link. setInitialState finds the views in the inflated layout and casts the data
 * context's form control to the hyperlink model, so it has to run before initializeUI,
 * setupBindings or any listener uses those fields. Typing in either field builds a new Hyperlink
 * from the text of both fields and writes it to the model. The model's "value" event comes back
 * through propertyChange, which rewrites a field only when its text differs. setEnabled switches
 * between the edit view and the read-only link, and validation state drives a red border, an
 * inline summary and a hint on the URL field.
 */
package com.beldero.android.ui.formcontrol;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.converters.ColorRGBStringToColorConverter;
import com.beldero.android.core.model.Hyperlink;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.HyperlinkColumnControlModel;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.control.InlineValidationSummary;

import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;

/**
 * Implements the HyperlinkColumn control
 */
public class HyperlinkColumn extends BaseControl {

    //region Fields

    private EditText _enabledEditUrl;
    private EditText _enabledEditName;
    private View _enabledView;
    private LinearLayout _backgroundInputUrl;
    private LinearLayout _backgroundInputName;
    private LinearLayout _borderInputUrl;
    private LinearLayout _borderInputName;
    private LinearLayout _border;
    private HyperlinkColumnControlModel _controlModel;
    private RelativeLayout _containerView;
    private InlineValidationSummary _inlineValidationSummary;
    private TextView _disabledTextViewUrl;
    private TextView _nameLabel;
    private TextView _urlLabel;

    //endregion

    //region Constructors

    public HyperlinkColumn(Context context) {
        super(context);

        // The transparent default colour type is assigned here and again in setupBindings.
        this.defaultColorType = ColorRGBStringToColorConverter.DefaultColorType.transparent;
    }

    //endregion

    //region Public Methods

    @Override
    public void initializeUI() {
        super.initializeUI();

        // Copies the current model value into both edit fields and the read-only link. A null
        // value leaves every view as it was.
        Hyperlink value = _controlModel.getActualValue();
        if (value != null) {
            String name = value.Name;
            _enabledEditName.setText(value.Name);
            _enabledEditUrl.setText(value.Url);
            // The read-only link shows the name when one is set and otherwise the URL. For
            // example, name "Docs" shows "Docs", while an empty name shows the URL text.
            String url = !StringExtensions.isNullOrEmpty(value.Name)? value.Name:value.Url;
            _disabledTextViewUrl.setText(url);
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {

        super.propertyChange(event);

        // Only the "value" property is handled here; every other property is left to the base
        // class.
        if (event.getPropertyName().equals("value")) {

            Hyperlink value = (Hyperlink) event.getNewValue();
            String name = value.Name;
            String url = value.Url;

            // The comparison matters because setText fires this field's TextWatcher, which calls
            // UpdateHyperlinkControlModel and sets the model value again. Skipping equal text
            // stops the model change from echoing back into another change.
            if (!StringExtensions.stringEquals(_enabledEditName.getText().toString(), name)) {
                _enabledEditName.setText(name);
            }

            if (!StringExtensions.stringEquals(_enabledEditUrl.getText().toString(), url)) {
                _enabledEditUrl.setText(url);
            }
            // Same name-else-URL choice as in initializeUI, applied to the read-only link.
            url = !StringExtensions.isNullOrEmpty(value.Name)? value.Name:value.Url.toString();
            _disabledTextViewUrl.setText(url);
        }
    }

    @Override
    public void removeBindings() {
        // Mirrors setupBindings, so after this call the control no longer receives the model's
        // "value" events.
        super.removeBindings();

        // Unregister DataContext Bindings
        _controlModel.removePropertyChangeListener("value", this);
    }

    @Override
    public void setBackgroundColor(int color) {
        // The colour goes on the inner container view rather than on this control itself.
        _containerView.setBackgroundColor(color);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Exactly one of the edit view and the read-only link is visible at a time.
        _enabledView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        _disabledTextViewUrl.setVisibility(!enabled ? View.VISIBLE : View.GONE);
        // A scrolling movement method lets long link text scroll inside the read-only view.
        _disabledTextViewUrl.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void setupBindings() {
        super.setupBindings();

        this.defaultColorType = ColorRGBStringToColorConverter.DefaultColorType.transparent;

        // Register DataContext Bindings
        _controlModel.addPropertyChangeListener("value", this);
    }

    //endregion

    //region Protected Methods

    @Override
    protected int getResourceId() {
        return R.layout.control_hyperlink_column;
    }

    @Override
    protected void onIsValidForValidationRuleChanged(boolean isValid) {

        // A failed rule shows the inline summary and a red border. Passing hides the summary and
        // clears the border background, since resource id 0 means no drawable.
        if (isValid) {
            _inlineValidationSummary.setVisibility(View.GONE);
            _border.setBackgroundResource(0);
        } else {
            _inlineValidationSummary.setVisibility(View.VISIBLE);
            _border.setBackgroundResource(R.drawable.style_red_border);
        }
    }

    @Override
    protected String setControlViewNameForAutomatedTesting(BaseControlModel model, View view) {

        // Call base method
        String controlName = super.setControlViewNameForAutomatedTesting(model, containerView);

        // Use base method response to generate ids for specific views
        _enabledEditName.setContentDescription(MessageFormat.format("{0}_EnabledName", controlName));
        // Each inner view gets a description built from the base name. For example, a control
        // named "Link1" yields "Link1_EnabledName", "Link1_EnabledUrl", "Link1_DisabledUrl" and
        // "Link1_validation".
        _enabledEditUrl.setContentDescription(MessageFormat.format("{0}_EnabledUrl", controlName));
        _disabledTextViewUrl.setContentDescription(MessageFormat.format("{0}_DisabledUrl", controlName));
        _inlineValidationSummary.setControlViewNameForAutomatedTesting(MessageFormat.format("{0}_validation", controlName));

        return controlName;
    }

    /**
     * Colours the two edit fields and their labels. The read-only link keeps the highlight colour
     * it gets in setInitialState.
     */
    protected void setFontColor(int color) {
        _enabledEditName.setTextColor(color);
        _enabledEditUrl.setTextColor(color);
        _nameLabel.setTextColor(color);
        _urlLabel.setTextColor(color);
    }

    /**
     * Assigns every view field and the model first, then runs base setup, then attaches listeners
     * that read those fields.
     */
    protected void setInitialState() {

        // Create named references to the ui views
        _backgroundInputName = (LinearLayout) containerView.findViewById(R.id.enabled_edit_hyperlink_column_name_background);
        _backgroundInputUrl = (LinearLayout) containerView.findViewById(R.id.enabled_edit_hyperlink_column_url_background);
        _border = (LinearLayout) containerView.findViewById(R.id.control_hyperlink_column_border);
        _borderInputName = (LinearLayout) containerView.findViewById(R.id.enabled_edit_hyperlink_column_name_border);
        _borderInputUrl = (LinearLayout) containerView.findViewById(R.id.enabled_edit_hyperlink_column_url_border);
        _containerView = (RelativeLayout) containerView.findViewById(R.id.control_hyperlink_container_view);
        // The data context's form control must be a HyperlinkColumnControlModel; any other type
        // throws ClassCastException here.
        _controlModel = (HyperlinkColumnControlModel) DataContext.FormControl;
        _disabledTextViewUrl = (TextView) containerView.findViewById(R.id.disabled_url_view_hyperlink_column);
        _enabledEditUrl = (EditText) containerView.findViewById(R.id.enabled_edit_hyperlink_column_url);
        _enabledEditName = (EditText) containerView.findViewById(R.id.enabled_edit_hyperlink_column_name);
        _enabledView = containerView.findViewById(R.id.control_hyperlink_enabled_view);
        _inlineValidationSummary = (InlineValidationSummary) containerView.findViewById(R.id.control_hyperlink_column_inline_validation_summary);
        _nameLabel = (TextView)containerView.findViewById(R.id.hyperlink_column_name_label);
        _urlLabel = (TextView)containerView.findViewById(R.id.hyperlink_column_url_label);

        _inlineValidationSummary.setInitialState(ControlModel);

        super.setInitialState();

        _enabledEditUrl.setHintTextColor(getContext().getResources().getColor(R.color.beldero_watermark_text_color));
        // The read-only link is drawn in the highlight colour, and setFontColor never changes it.
        _disabledTextViewUrl.setTextColor(getContext().getResources().getColor(R.color.beldero_highlight_color));

        //if using keyboard too... scroll...
        _enabledEditName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (v.getId() == R.id.enabled_edit_hyperlink_column_name)
                {
                    // Disallow the touch request for parent scroll view
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Masking with ACTION_MASK strips the pointer-index bits, so the check also
                    // matches ACTION_UP in multi-touch events. Until then the parent is kept from
                    // intercepting, which lets the field scroll its own text.
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP)
                    {

                        // Allow parent scroll view to get the touch event.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false; // allow the editbox keyboard works as well.
            }
        });
        // Focus swaps the name field's border drawable between the focused and unfocused styles.
        _enabledEditName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    _borderInputName.setBackgroundResource(R.drawable.style_control_focus_border);
                } else {
                    _borderInputName.setBackgroundResource(R.drawable.style_control_lost_focus_border);
                }
            }
        });

        //if using keyboard too... scroll...
        _enabledEditUrl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Same scrolling hand-off as for the name field, applied to the URL field.
                if (v.getId() == R.id.enabled_edit_hyperlink_column_url)
                {
                    // Disallow the touch request for parent scroll view
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP)
                    {

                        // Allow parent scroll view to get the touch event.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false; // allow the editbox keyboard works as well.
            }
        });
        // Same focus border swap as for the name field, applied to the URL border.
        _enabledEditUrl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    _borderInputUrl.setBackgroundResource(R.drawable.style_control_focus_border);
                } else {
                    _borderInputUrl.setBackgroundResource(R.drawable.style_control_lost_focus_border);
                }
            }
        });

        // Tapping the read-only link opens the stored URL with ACTION_VIEW. It returns silently
        // when there is no value, the URL is empty, or parsing throws.
        _disabledTextViewUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Get the controls current value
                Hyperlink hyperlink = _controlModel.getActualValue();
                if(hyperlink == null)
                    return;
                String url = hyperlink.Url;
                if (StringExtensions.isNullOrEmpty(url)) {
                    return;
                }

                Uri pathUri = null;
                try {
                    pathUri = Uri.parse(url);
                } catch (Exception e) {
                    return;
                }

                // Create the intent
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, pathUri);

                    // If no activity can handle the URI, startActivity throws
                    // ActivityNotFoundException, which is caught here and printed.
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        _enabledEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
                // Passes the full current text of both fields, so every edit in either field
                // replaces the whole model value.
                UpdateHyperlinkControlModel(_enabledEditUrl.getText().toString(), _enabledEditName.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        _enabledEditUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
                // Same full-value update as the name watcher: URL first, then name.
                UpdateHyperlinkControlModel(_enabledEditUrl.getText().toString(), _enabledEditName.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Add underlining for disabled view
        _disabledTextViewUrl.setPaintFlags(_disabledTextViewUrl.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Test descriptions are assigned last, once every view reference has been found.
        setControlViewNameForAutomatedTesting(_controlModel, containerView);
    }

    @Override
    protected void setValid(boolean isValid) {
        // A valid state clears the URL hint. An invalid state shows the validation message as the
        // hint only when the required rule fails; otherwise the hint is left unchanged.
        if (isValid) {
            _enabledEditUrl.setHint("");
        }
        else {

            String validationMessage = _controlModel.getValidationMessage();

            if (!_controlModel.isValidForRequired()) {
                _enabledEditUrl.setHint(validationMessage);
            }
        }
    }

    /**
     * Always builds a new Hyperlink rather than changing the current one. A null argument keeps
     * that part of the current value. The watchers pass getText().toString(), so from them both
     * parts come from the fields.
     */
    private void UpdateHyperlinkControlModel(String url, String name) {
        Hyperlink actualHyperlink = _controlModel.getActualValue();
        Hyperlink hyperlink = new Hyperlink();
        hyperlink.Url = (url == null) ? actualHyperlink.Url : url;
        hyperlink.Name = (name == null) ? actualHyperlink.Name : name;

        _controlModel.setActualValue(hyperlink);
    }

    //endregion
}
