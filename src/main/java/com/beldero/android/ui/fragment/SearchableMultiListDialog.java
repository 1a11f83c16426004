/*
 * Shows a dialog that lists a ChoiceControlModel's display choices as checkable rows, with a
 * search box above them that filters the rows. Callers must call setChoiceControlModel before
 * onCreate, because onCreate registers a "choicesDisplay" listener and onCreateView builds the
 * list from the model; onDestroyView refreshes the model's value and unregisters the listener.
 * Typed query text goes through onQueryTextChange to the adapter's AppFilter, which refills the
 * adapter's list. Tapping a row or its checkbox copies the checkbox state into the matching model
 * item and its selectedItems. The injected _resourceResolver supplies the title.
 */
package com.beldero.android.ui.fragment;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.model.ChoiceItem;
import com.beldero.android.core.model.control.ChoiceControlModel;
import com.beldero.android.core.model.control.ListLookupControlModel;
import com.beldero.android.core.model.control.ListLookupItemControlModel;
import com.beldero.android.extension.StringExtensions;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SearchableMultiListDialog extends Hilt_SearchableMultiListDialog implements
                                                PropertyChangeListener,
                                                SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    public static final String DialogTag = "SearchableMultiList";
    /**
     * Shared with the adapter and filter, which read its choices, enabled flag and selectedItems;
     * it must be set before onCreate or the listener registration throws a NullPointerException.
     */
    private ChoiceControlModel _controlModel;
    private ChoiceDisplayItemsAdapter _choiceDisplayItemsAdapter;
    private ListView _listViewItems;

    @Inject
    protected IResourceResolver _resourceResolver;

    private SearchView _searchView;

    public SearchableMultiListDialog() {}

    @Override
    public void onResume() {
        super.onResume();
        // Hiding and then showing the search view requests a fresh layout on each resume, and
        // clearFocus stops it from holding input focus so the keyboard stays closed.
        _searchView.setVisibility(View.GONE);
        _searchView.setVisibility(View.VISIBLE);
        _searchView.clearFocus();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        // This runs before the listener is removed, so the model's value takes in every checkbox
        // change made while the dialog was open.
        _controlModel.refreshValueAfterChangingItemSelectedState();
        removeBindings();
        super.onDestroyView();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBindings();
    }

    public void setChoiceControlModel(ChoiceControlModel controlModel) {
        _controlModel = controlModel;
    }

    public void setupBindings() {
        _controlModel.addPropertyChangeListener("choicesDisplay", this);
    }

    public void removeBindings() {
        _controlModel.removePropertyChangeListener("choicesDisplay", this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup Container, Bundle bundle) {
        // Keeps the soft keyboard closed when the dialog first appears, even though a search field
        // is present.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getDialog().setTitle(_resourceResolver.getChoiceMultiControlTitle());
        View view = inflater.inflate(R.layout.fragment_searchable_multichoice_dialog, Container, false);
        setData(view);

        Button okBtn = (Button) view.findViewById(R.id.fragment_searchable_multichoice_dialog_Button_OK);
        // The OK button takes initial focus so the search field does not.
        okBtn.requestFocus();
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View Dialog) {
                dismissDialog();
            }
        });
        return view;
    }

    private void dismissDialog() {
        // Setting an empty query without submitting fires onQueryTextChange, which clears the
        // filter so the adapter is back to the full list.
        _searchView.setQuery(StringExtensions.empty(), false);
        getDialog().dismiss();
    }

    private void setData(View view) {
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(
                Context.SEARCH_SERVICE);
        _searchView = (SearchView) view
                .findViewById(R.id.fragment_searchable_multichoice_dialog_search);
        // Search configuration is taken from the hosting activity's searchable info.
        _searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        _searchView.setIconifiedByDefault(false);
        _searchView.setOnQueryTextListener(this);
        _searchView.setOnCloseListener(this);
        _searchView.clearFocus();

        _listViewItems = (ListView) view.findViewById(R.id.fragment_searchable_multichoice_dialog_listItems);
        setDataToList();
        _listViewItems.setTextFilterEnabled(true);

        _listViewItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps do nothing while the model is disabled.
                if (!_controlModel.getEnabled()) {
                    return;
                }

                CheckBox itemCheckBox = (CheckBox) view.findViewById(R.id.template_choice_listing_item_checkbox);
                // setChecked alone does not fire the checkbox's OnClickListener, so callOnClick
                // follows to run the same selection logic as a direct tap on the box.
                itemCheckBox.setChecked(!itemCheckBox.isChecked());
                itemCheckBox.callOnClick();
            }
        });
    }

    /**
     * Called on creation and on every choicesDisplay change; each call builds a new adapter, whose
     * filter is created fresh from the current choices on first use.
     */
    private void setDataToList() {
        // A copy is needed because filtering clears and refills the adapter's list, which must not
        // be the model's own list; the items themselves are the same objects.
        List<ChoiceItem> items = new ArrayList<ChoiceItem>();
        items.addAll(_controlModel.getChoicesDisplay());
        _choiceDisplayItemsAdapter = new ChoiceDisplayItemsAdapter(getActivity(),
                R.layout.template_choice_listing_item, items);
        _listViewItems.setAdapter(_choiceDisplayItemsAdapter);
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        if (event.getPropertyName().equals("choicesDisplay")) {
            setDataToList();
        }
    }

    /**
     * Binds each ChoiceItem to a row with a title and a checkbox; the checkbox carries the item's
     * SelectValue as its tag so clicks can find the model item.
     */
    public class ChoiceDisplayItemsAdapter extends ArrayAdapter<ChoiceItem> {

        Context context;
        int layoutResourceId;
        List<ChoiceItem> data;
        private List<ChoiceItem> objects;
        private Filter filter;

        public ChoiceDisplayItemsAdapter(Context context, int layoutResourceId, List<ChoiceItem> data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
        }

        @Override
        public boolean isEnabled(int position) {
            // The whole list is enabled or disabled together, following the model.
            return _controlModel.getEnabled();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            ItemHolder holder = null;
            // New rows get an ItemHolder caching the title view; recycled rows reuse it, but the
            // checkbox is still looked up on every bind.
            if (row == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);
                holder = new ItemHolder();
                holder.txtTitle = (TextView) row.findViewById(R.id.template_choice_listing_item_title);
                holder.txtTitle.setTag(position);
                row.setTag(holder);
            } else {
                holder = (ItemHolder) row.getTag();
            }
            ChoiceItem item = data.get(position);
            holder.txtTitle.setText(item.DisplayValue);

            // For "Red Apple" the title description becomes "Red_Apple" and the checkbox
            // description "Red_Apple_tick".
            final String accessibilityLabel = item.DisplayValue.replace(" ", "_");
            holder.txtTitle.setContentDescription(accessibilityLabel);
            final CheckBox itemCheckBox = (CheckBox) row
                    .findViewById(R.id.template_choice_listing_item_checkbox);
            itemCheckBox.setChecked(item.getIsSelected());
            itemCheckBox.setTag(item.SelectValue);
            itemCheckBox.setEnabled(_controlModel.getEnabled());

            // A new listener is set on each bind and replaces the one a recycled checkbox had.
            itemCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The exact class is compared, so subclasses of ListLookupControlModel take
                    // the else branch; either loop stops at the first item whose SelectValue
                    // matches the tag.
                    if(_controlModel.getClass() == ListLookupControlModel.class) {
                        for (Object choice : _controlModel.getChoicesDisplay()) {
                            if(checkItem((ListLookupItemControlModel) choice, view)) break;
                        }
                    } else {
                        for (Object choice : _controlModel.getChoicesDisplay()) {
                            if(checkItem((ChoiceItem) choice, view)) break;
                        }
                    }
                }
            });
            itemCheckBox.setContentDescription(String.format(Locale.ENGLISH, "%s_tick", accessibilityLabel));
            return row;
        }

        /**
         * Returns true only on a match, after storing the checkbox state on the item and adding it
         * to or removing it from the model's selectedItems.
         */
        private <T extends ChoiceItem> boolean checkItem(T item, View view) {
            if (item.SelectValue.equals(view.getTag())) {
                boolean isSelected = ((CheckBox) view).isChecked();
                item.setIsSelected(isSelected);
                if (isSelected)
                    _controlModel.selectedItems.add(item);
                else
                    _controlModel.selectedItems.remove(item);
                return true;
            }
            return false;
        }

        @Override
        public Filter getFilter() {
            // Built once per adapter from the choices at first use; later choicesDisplay changes
            // reach the list through a new adapter, not through this snapshot.
            if (filter == null) {
                filter = new AppFilter<ChoiceItem>(_controlModel.getChoicesDisplay());
            }
            return filter;
        }

        private class AppFilter<T> extends Filter {

            private ArrayList<T> sourceObjects;

            public AppFilter(List<T> objects) {
                sourceObjects = new ArrayList<T>();
                synchronized (this) {
                    sourceObjects.addAll(objects);
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence chars) {
                // Matching is a case-insensitive substring test on each item's toString(); for
                // example "app" keeps an item whose toString() is "Apple".
                String filterSeq = chars == null ? null : chars.toString().toLowerCase();
                FilterResults result = new FilterResults();
                // A null or empty query returns the whole snapshot, which is how onQueryTextChange
                // restores the full list.
                if (filterSeq != null && filterSeq.length() > 0) {
                    ArrayList<T> filter = new ArrayList<T>();

                    for (T object : sourceObjects) {
                        if (object.toString().toLowerCase().contains(filterSeq))
                            filter.add(object);
                    }
                    result.count = filter.size();
                    result.values = filter;
                } else {
                    synchronized (this) {
                        result.values = sourceObjects;
                        result.count = sourceObjects.size();
                    }
                }
                return result;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // clear and add edit the same list held in data, so getView reads the filtered
                // items after this runs.
                ArrayList<T> FilteredArrayData = (ArrayList<T>) results.values;
                notifyDataSetChanged();
                clear();
                if (null != FilteredArrayData) {
                    int count = FilteredArrayData.size();
                    for (int i = 0; i < count; i++) {
                        add((ChoiceItem) FilteredArrayData.get(i));
                    }
                } else {
                    for (Object data : _controlModel.getChoicesDisplay()) {
                        add((ChoiceItem) data);
                    }
                }
                notifyDataSetInvalidated();
            }
        }
    }

    /**
     * Caches the title view of a row so recycled rows skip that lookup.
     */
    static class ItemHolder {
        TextView txtTitle;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering already follows each keystroke, so submitting only drops focus to close the
        // keyboard; returning true marks the submit as handled.
        _searchView.clearFocus();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog does not survive its host going to the background or being recreated.
        dismiss();
    }

    @Override
    public boolean onQueryTextChange(String searchString) {
        // An empty query is sent to the filter as null, which restores the full snapshot.
        if (TextUtils.isEmpty(searchString)) {
            ArrayAdapter arrayAdapter = ((ArrayAdapter) _listViewItems.getAdapter());
            arrayAdapter.getFilter().filter(null);
        } else {
            ArrayAdapter arrayAdapter = ((ArrayAdapter) _listViewItems.getAdapter());
            arrayAdapter.getFilter().filter(searchString);
        }
        return true;
    }

    @Override
    public boolean onClose() {
        // Returning false leaves closing to the SearchView's default behaviour.
        return false;
    }
}
