/*
 * Form control that lists the rows of a RepeatingSectionControlModel in a ListView, with an add
 * button and a delete button on each row; editing a row is handed to another page through the
 * navigation helper. Services come from a Hilt entry point resolved in the constructor.
 * setInitialState binds the views and click handlers. initializeUI and each "value" change rerun
 * the same sequence: add-button state, enabled state, a fresh adapter over the model's item list,
 * then the control height. Deleting goes through a confirmation dialog, tops the list back up to
 * minRows and raises a value change on the model.
 */
package com.beldero.android.ui.formcontrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IRepeatingSectionHelper;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.RepeatingSectionControlModel;
import com.beldero.android.core.model.repeatingSection.RepeatingSectionItem;
import com.beldero.android.core.model.repeatingSection.RepeatingSectionNavigationParam;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.control.InlineValidationSummary;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.List;

public class RepeatingSection extends BaseControl {

    private IProfileRepository _profileRepository;
    /**
     * Replaced on every renderRepeatingRows call and stays null until a render finds a non-null
     * item list; setEnabled checks for null, while _rowRefreshListener uses whichever adapter is
     * current when an event arrives.
     */
    private RepeatingSectionListAdapter _repeatingSectionItemAdapter;
    private InlineValidationSummary _inlineValidationSummary;
    private RepeatingSectionControlModel repeatingSectionControlModel;
    private Button addButton;
    private ListView repeaterListView;
    private INavigationHelper navigationHelper;
    private RelativeLayout _validationBorder;
    /**
     * Resolved once in the constructor and reused later for the navigation helper and the
     * repeating-section helper.
     */
    private RepeatingSectionEntryPoint repeatingSectionEntryPoint;
    /**
     * One instance is shared by every row, which lets getView's remove-then-add pattern keep at
     * most one subscription per row and property.
     */
    private final PropertyChangeListener _rowRefreshListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            _repeatingSectionItemAdapter.notifyDataSetChanged();
        }
    };

    public RepeatingSection(Context context) {
        super(context);
        // Looked up through the application context, so the services come from the singleton
        // component; only the profile repository is fetched immediately.
        this.repeatingSectionEntryPoint = EntryPointAccessors.fromApplication(
                context.getApplicationContext(),
                RepeatingSectionEntryPoint.class);
        this._profileRepository = repeatingSectionEntryPoint.profileRepository();
    }

    @Override
    public void initializeUI() {
        super.initializeUI();
        // The add-button state set here is recomputed straight away by setEnabled, which also
        // applies the model's enabled flag.
        setAddButtonState();
        setEnabled(repeatingSectionControlModel.getEnabled());
        renderRepeatingRows();
        updateSize();
    }

    @Override
    protected int getResourceId() {
        return R.layout.control_repeating_section;
    }

    @Override
    protected void onIsValidForValidationRuleChanged(boolean isValidForValidationRule) {
        // Padding is saved and restored because setBackgroundResource can replace a view's padding
        // with the drawable's own.
        int top = _validationBorder.getPaddingTop();
        int left = _validationBorder.getPaddingLeft();
        int right = _validationBorder.getPaddingRight();
        int bottom = _validationBorder.getPaddingBottom();
        if (isValidForValidationRule) {
            _inlineValidationSummary.setVisibility(View.GONE);
            _validationBorder.setBackgroundResource(R.drawable.container_layout_border);
        } else {
            _inlineValidationSummary.setVisibility(View.VISIBLE);
            _validationBorder.setBackgroundResource(R.drawable.container_layout_border_red);
        }
        _validationBorder.setPadding(left, top, right, bottom);
    }

    @Override
    protected void setInitialState() {
        repeatingSectionControlModel = (RepeatingSectionControlModel) DataContext.FormControl;

        this.addButton = containerView.findViewById(R.id.control_repeating_section_add_button);
        this.addButton.setText(repeatingSectionControlModel.addButtonText);
        addButton.setEnabled(repeatingSectionControlModel.getEnabled());
        // INVISIBLE rather than GONE keeps the button's space in the layout when add and delete
        // links are hidden.
        if (repeatingSectionControlModel.hideAddDeleteLinks) {
            addButton.setVisibility(View.INVISIBLE);
        } else {
            addButton.setVisibility(View.VISIBLE);
        }
        this.repeaterListView = containerView.findViewById(R.id.control_repeating_section_list);
        this._inlineValidationSummary = containerView.findViewById(R.id.control_repeating_inline_validation_summary);
        this._validationBorder = containerView.findViewById(R.id.control_repeating_section_layout);

        _inlineValidationSummary.setInitialState(ControlModel);
        super.setInitialState();

        this.navigationHelper = this.repeatingSectionEntryPoint.navigationHelper();
        // The host context must be an Activity; it is registered before the click listeners below
        // can trigger any navigation.
        this.navigationHelper.registerCurrentView((Activity)getContext());

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAdd();
            }
        });

        this.repeaterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemTapped(position);
            }
        });

        // The override of this method touches addButton and _inlineValidationSummary, so it can
        // only run after both have been looked up above.
        setControlViewNameForAutomatedTesting(repeatingSectionControlModel, containerView);
    }

    @Override
    protected void loaded() {
        super.loaded();
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    @Override
    public void setupBindings() {
        super.setupBindings();
        // Subscribes on the base ControlModel field while the handlers read
        // repeatingSectionControlModel; removeBindings undoes it with the same name and listener.
        ControlModel.addPropertyChangeListener("value", this);

    }

    @Override
    public void removeBindings() {
        super.removeBindings();
        ControlModel.removePropertyChangeListener("value", this);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // setEnabled receives the model's enabled flag and applies the row count limit itself.
        // Rows are re-rendered before the height is recalculated from the
        // new count.
        if (evt.getPropertyName().equalsIgnoreCase("value")) {
            setAddButtonState();
            setEnabled(repeatingSectionControlModel.getEnabled());
            renderRepeatingRows();
            updateSize();
        }

        // Base handling runs after the local refresh, for every property name.
        super.propertyChange(evt);
    }

    public void onAdd() {
        // Without a form document, add does nothing.
        if (repeatingSectionControlModel.FormDom == null) return;

        RepeatingSectionNavigationParam param = new RepeatingSectionNavigationParam();
        param.controlModel = repeatingSectionControlModel;
        param.currentItem = null;
        param.isNewRow = true;
        // Only the key returned for the stored parameters goes to navigateTo; a null currentItem
        // with isNewRow true marks a new row, in contrast to onItemTapped.
        String key = this.navigationHelper.storeNavigationParams(param);
        navigationHelper.navigateTo("RepeatingSectionItemViewPage", key);
    }

    private void setAddButtonState() {
        if (repeatingSectionControlModel.getItems() != null) {
            // Only an exact match with maxRows disables the button here; setEnabled, which follows
            // this in both initializeUI and propertyChange, recomputes the state with a less-than
            // test.
            if (repeatingSectionControlModel.getItems().size() == repeatingSectionControlModel.maxRows) {
                addButton.setEnabled(false);
            } else {
                addButton.setEnabled(true);
            }
        }
    }

    private void renderRepeatingRows() {
        if (repeatingSectionControlModel.getItems() != null) {
            // The adapter wraps the model's own list, so rows added to that list, as renderMinRows
            // does, appear on the next redraw.
            _repeatingSectionItemAdapter = new RepeatingSectionListAdapter(getContext(), R.layout.template_repeating_section_item, repeatingSectionControlModel.getItems());
            repeaterListView.setAdapter(_repeatingSectionItemAdapter);
        }
    }

    private void onItemTapped(int position) {
        // The list position indexes the model's list directly, because the adapter is built over
        // that same list.
        RepeatingSectionItem item = repeatingSectionControlModel.getItems().get(position);
        RepeatingSectionNavigationParam param = new RepeatingSectionNavigationParam();
        param.controlModel = repeatingSectionControlModel;
        param.currentItem = item;
        param.isNewRow = false;
        String key = this.navigationHelper.storeNavigationParams(param);
        navigationHelper.navigateTo("RepeatingSectionItemViewPage", key);
    }

    private void confirmDelete(int position) {
        RepeatingSectionItem item = (RepeatingSectionItem) repeatingSectionControlModel.getItems().get(position);
        // The row is removed and the list refilled to minRows before triggerValueChange, so
        // anything reacting to that change sees the topped-up list.
        this.repeatingSectionEntryPoint.repeatingSectionHelper().deleteRowFromRepeatingSection(repeatingSectionControlModel, item);
        renderMinRows();
        repeatingSectionControlModel.triggerValueChange();
    }

    private void renderMinRows() {
        int minRows = repeatingSectionControlModel.minRows;
        // Example: minRows 2 and the last row deleted leaves itemCount 0, so two template rows are
        // appended; a minRows of zero or less adds nothing.
        if (minRows > 0) {
            int itemCount = repeatingSectionControlModel.getItems().size();
            for (int i = itemCount; i < minRows; i++) {
                RepeatingSectionItem rsi = (RepeatingSectionItem) this.repeatingSectionEntryPoint.repeatingSectionHelper().createNewItemRowFromTemplate(repeatingSectionControlModel, null, _profileRepository.get());
                repeatingSectionControlModel.getItems().add(rsi);
            }
        }
    }

    private void updateSize() {
        if (repeatingSectionControlModel != null && repeatingSectionControlModel.getItems() != null) {
            // Each row counts 40 and the rest of the control 51, e.g. 3 rows give 3 * 40 + 51 =
            // 171; a missing model or item list gives 40.
            int h = repeatingSectionControlModel.getItems().size() * 40;
            int existingHeight = 51;
            DataContext.setHeight(h + existingHeight);
        } else {
            DataContext.setHeight(40);
        }
    }

    /**
     * The row is deleted only from the positive button; cancelling leaves the model untouched.
     */
    private void onItemDelete(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(R.string.control_repeating_section_delete_item_title);
        builder.setMessage(R.string.control_repeating_section_delete_item_message);
        builder.setPositiveButton(R.string.delete_button_text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                confirmDelete(position);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.CancelButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Tracks whether any row's flag changed, so the list is redrawn only when needed.
        boolean repaintItems = false;
        if (enabled) {
            // Example: maxRows 5 with 5 rows, or a null item list, disables the button even when
            // the control is enabled.
            if (repeatingSectionControlModel.getItems() != null && repeatingSectionControlModel.getItems().size() < repeatingSectionControlModel.maxRows) {
                addButton.setEnabled(true);
                addButton.setTextColor(getContext().getResources().getColor(R.color.beldero_highlight_color));
            } else {
                addButton.setEnabled(false);
                addButton.setTextColor(getContext().getResources().getColor(R.color.beldero_button_disabled_color));
            }
        } else {
            addButton.setEnabled(false);
            addButton.setTextColor(getContext().getResources().getColor(R.color.beldero_button_disabled_color));
        }

        if (repeatingSectionControlModel.getItems() != null) {
            for(RepeatingSectionItem item : repeatingSectionControlModel.getItems()) {
                // Row flags follow the model's enabled flag rather than the argument; in this
                // class setEnabled is always called with that same flag.
                if (item.getEnabled() != repeatingSectionControlModel.getEnabled()) {
                    item.setEnabled(repeatingSectionControlModel.getEnabled());
                    repaintItems = true;
                }
            }

            if (repaintItems && _repeatingSectionItemAdapter != null) {
                _repeatingSectionItemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Intentionally empty: font colour requests from the base class have no effect on this
     * control.
     */
    @Override
    protected void setFontColor(int color) {

    }

    @Override
    protected String setControlViewNameForAutomatedTesting(BaseControlModel control, View view) {
        // The base name also labels the add button and the summary, e.g. "Items" gives "Items_Add"
        // and "Items_validation".
        String  name = super.setControlViewNameForAutomatedTesting(control, view);

        addButton.setContentDescription(MessageFormat.format("{0}_Add", name));
        _inlineValidationSummary.setControlViewNameForAutomatedTesting(MessageFormat.format("{0}_validation", name));
        return name;
    }

    /**
     * A non-static inner class, so each row can read the outer model and call onItemDelete.
     */
    class RepeatingSectionListAdapter extends ArrayAdapter<RepeatingSectionItem> {

        public RepeatingSectionListAdapter(Context context, int resource, List<RepeatingSectionItem> items) {
            super(context, resource, items);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Views are recycled, so every field, tag, visibility and listener below is set again
            // for each row rather than only on inflation.
            View v = convertView;

            if (v == null) {
                LayoutInflater vi;
                vi = LayoutInflater.from(getContext());
                v = vi.inflate(R.layout.template_repeating_section_item, parent, false);
            }

            final RepeatingSectionItem rsItem = getItem(position);

            if (rsItem != null) {
                TextView repeaterHeaderText = (TextView) v.findViewById(R.id.template_repeating_section_item_header_text);
                repeaterHeaderText.setText(rsItem.getHeaderControlText());

                // A blank name falls back to the model's unique ids; positions are labelled from
                // 1, e.g. "Items" at position 0 gives "Items_1" and "Items_1_Delete".
                String name = StringExtensions.isNullOrWhiteSpace(repeatingSectionControlModel.name) ?
                        repeatingSectionControlModel.getUniqueIds().toString() : repeatingSectionControlModel.name;
                repeaterHeaderText.setContentDescription(MessageFormat.format("{0}_{1}", name, position + 1));

                TextView repeaterHint = (TextView) v.findViewById(R.id.template_repeating_section_item_hint);
                if (StringExtensions.isNullOrEmpty(rsItem.getHeaderControlText())) {
                    repeaterHint.setVisibility(View.VISIBLE);
                } else {
                    repeaterHint.setVisibility(View.INVISIBLE);
                }

                ImageButton deleteButton = (ImageButton) v.findViewById(R.id.template_repeating_section_delete);
                // The position travels in the tag and is read back at click time, because the view
                // may be reused for another position.
                deleteButton.setTag(position);
                deleteButton.setEnabled(rsItem.getEnabled());
                if (repeatingSectionControlModel.hideAddDeleteLinks) {
                    deleteButton.setVisibility(View.INVISIBLE);
                } else {
                    deleteButton.setVisibility(View.VISIBLE);
                }
                deleteButton.setContentDescription(MessageFormat.format("{0}_{1}_Delete",
                        StringExtensions.isNullOrWhiteSpace(repeatingSectionControlModel.name) ? repeatingSectionControlModel.getUniqueIds().toString() :
                        repeatingSectionControlModel.name, position + 1));

                deleteButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int pos = (Integer) v.getTag();
                        onItemDelete(pos);
                    }
                });

                // Removing before adding stops repeated getView calls from stacking duplicate
                // listeners on the same row.
                rsItem.removePropertyChangeListener("headerText", _rowRefreshListener);
                rsItem.addPropertyChangeListener("headerText", _rowRefreshListener);

                rsItem.getForm().removePropertyChangeListener("IsValidForAllValidation", _rowRefreshListener);
                rsItem.getForm().addPropertyChangeListener("IsValidForAllValidation", _rowRefreshListener);

                RelativeLayout mainLayout = (RelativeLayout) v.findViewById(R.id.template_repeating_section_item_root);
                // A row whose form fails validation gets the error background; the form listener
                // above redraws the list when that validity changes.
                if (!rsItem.getForm().getIsValidForAllValidation()) {
                    mainLayout.setBackgroundColor(getContext().getResources().getColor(R.color.beldero_error_background_color));
                } else {
                    mainLayout.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
                }
            }

            return v;
        }
    }

    /**
     * Hilt entry point in the singleton component, through which this view, which is created with
     * a plain constructor, reaches injected services.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface RepeatingSectionEntryPoint {
        INavigationHelper navigationHelper();
        IProfileRepository profileRepository();
        IRepeatingSectionHelper repeatingSectionHelper();
    }


}
