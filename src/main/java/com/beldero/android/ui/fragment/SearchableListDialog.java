/*
 * Shows a list of ChoiceItem in a searchable dialog and reports the picked item through a
 * SearchableItem callback. The caller must call setItems, setTitle and
 * setOnSearchableItemClickListener before the view is created: onCreateView copies _items into the
 * adapter, and both click handlers call _searchableItem. Typing in the SearchView runs the
 * adapter's filter. The filter matches each item's toString text without regard to case and
 * rebuilds the adapter's list from the matches. The clear button reports a null item at position
 * -1, and the dialog dismisses itself whenever it is paused.
 */
package com.beldero.android.ui.fragment;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.core.model.ChoiceItem;
import com.beldero.android.extension.StringExtensions;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The Hilt_ base class and AndroidEntryPoint let Hilt inject this dialog when it attaches.
 */
@SuppressWarnings("rawtypes")
@AndroidEntryPoint
public class SearchableListDialog extends Hilt_SearchableListDialog implements SearchView.OnQueryTextListener,
        SearchView.OnCloseListener {
    // Variables
    private SearchableItem _searchableItem;
    /**
     * The full, unfiltered list. The adapter gets a copy of it, the filter takes its own copy, and
     * it is the fallback when a filter result is null. Its elements are cast to ChoiceItem, so
     * they must be ChoiceItem.
     */
    private List _items; // Items list
    private SearchView _searchView; // Search
    private String _strTitle;
    private ListView _listViewItems;
    private ChoiceDisplayItemsAdapter _choiceDisplayItemsAdapter;

    /**
     * Must be called before the view is created. setData calls addAll on this list, so a null list
     * throws NullPointerException there.
     */
    public void setItems(List items) {
        this._items = items;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // Keeps the soft keyboard down when the dialog opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getDialog().setTitle(this._strTitle);
        final View rootView = inflater.inflate(R.layout.fragment_searchable_spinner_dialog, container, false);
        setData(rootView);

        /* Remove selections */
        Button buttonClear = (Button) rootView.findViewById(R.id.fragment_searchable_spinner_dialog_Button_Clear);
        // Giving focus to the clear button keeps it away from the search field, so the keyboard
        // does not pop up at once.
        buttonClear.requestFocus();
        buttonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null item with position -1 tells the listener the selection was cleared. The
                // listener is called before the dialog closes.
                _searchableItem.onSearchableItemClicked(null, -1);
                dismissDialog();
            }
        });
        return rootView;
    }

    public void setTitle(String strTitle) {
        this._strTitle = strTitle;
    }

    public void setOnSearchableItemClickListener(SearchableItem searchableItem) {
        this._searchableItem = searchableItem;
    }

    private void setData(View rootView) {
        // Hooks the SearchView to the hosting activity's searchable settings and routes text
        // changes and close events back to this dialog.
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        _searchView = (SearchView) rootView.findViewById(R.id.fragment_searchable_spinner_dialog_search);
        _searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        _searchView.setIconifiedByDefault(false);
        _searchView.setOnQueryTextListener(this);
        _searchView.setOnCloseListener(this);
        _searchView.clearFocus();
        _listViewItems = (ListView) rootView.findViewById(R.id.fragment_searchable_spinner_dialog_listItems);
        // The adapter works on this copy. The filter's clear and add calls change the copy, not
        // _items, so the fallback in publishResults still has every item.
        List<ChoiceItem> displayList = new ArrayList<>();
        displayList.addAll(this._items);
        _choiceDisplayItemsAdapter = new ChoiceDisplayItemsAdapter(getActivity(),
                R.layout.template_spinner_listing_item, displayList);
        _listViewItems.setAdapter(_choiceDisplayItemsAdapter); // attach adapter
        _listViewItems.setTextFilterEnabled(true);
        _listViewItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // clear text of edit text
                dismissDialog();
                // The dialog is dismissed before the callback runs. The position refers to the
                // filtered list on screen, not to _items, so after a search position 0 can be any
                // original item.
                _searchableItem.onSearchableItemClicked(_choiceDisplayItemsAdapter.getItem(position), position);
            }
        });
    }

    /** Dismiss dialog
     * */
    private void dismissDialog() {
        // Empties the query without submitting it, so the search text does not carry over to the
        // next time the dialog is shown.
        _searchView.setQuery(StringExtensions.empty(), false);
        getDialog().dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing on pause means the dialog never survives going to the background or being
        // recreated.
        this.dismiss();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        this._searchView.clearFocus();
        // Returning true marks the submit as handled, so the SearchView does not run its own
        // default search action.
        return true;
    }

    /**
     * Empty text sends a null filter, which performFiltering treats as "show all items".
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean onQueryTextChange(String newText) {
        // For user search input text change
        if (TextUtils.isEmpty(newText)) {
            ((ArrayAdapter<ChoiceItem>) _listViewItems.getAdapter()).getFilter().filter(null);
        } else {
            ((ArrayAdapter<ChoiceItem>) _listViewItems.getAdapter()).getFilter().filter(newText);
        }
        return true;
    }

    @Override
    public boolean onClose() {
        // Returning false lets the SearchView carry out its normal close behaviour.
        return false;
    }

    /* Listener when item clicked we will trigger updates */
    @SuppressWarnings("serial")
    public interface SearchableItem<T> extends Serializable {
        /**
         * Receives the chosen item and its position in the shown list. The item is null and the
         * position is -1 when the clear button is used.
         */
        void onSearchableItemClicked(T item, int pos);
    }

    /** Backup displays adapter we can use the list view adapter
     * */
    public class ChoiceDisplayItemsAdapter extends ArrayAdapter<ChoiceItem> {
        int layoutResourceId;
        Context context;
        /**
         * The same list object the ArrayAdapter works on, so the filter's clear and add calls also
         * change what getView reads here.
         */
        List<ChoiceItem> data;
        private List<ChoiceItem> objects;

        public ChoiceDisplayItemsAdapter(Context context, int layoutResourceId, List<ChoiceItem> data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new row is inflated only when no old view is passed in.
            // Otherwise the cached holder is reused.
            View row = convertView;
            ItemHolder holder = null;

            if (row == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);
                holder = new ItemHolder();
                holder.txtTitle = (TextView) row.findViewById(R.id.template_spinner_listing_item_title);
                // The tag is set only when the row is first inflated, so it keeps that first
                // position even after the row is reused.
                holder.txtTitle.setTag(Integer.valueOf(position));
                row.setTag(holder);
            } else {
                holder = (ItemHolder) row.getTag();
            }

            // Reads from the list as it stands after filtering, so the position matches what the
            // ListView shows.
            ChoiceItem choiceItem = data.get(position);
            holder.txtTitle.setText(choiceItem.DisplayValue);
            // set default background for every view
            ((RelativeLayout) holder.txtTitle.getParent())
                    .setBackgroundColor(getContext().getResources().getColor(R.color.beldero_background_color));

            // If the item is selected then highlight the background
            if (choiceItem.getIsSelected()) {
                ((RelativeLayout) holder.txtTitle.getParent())
                        .setBackgroundColor(getContext().getResources().getColor(R.color.beldero_multi_select_row_color));
            }

            // Add content description
            String conentdescription = choiceItem.DisplayValue.replace(" ", "_");
            // Spaces become underscores, so "New York" gets the description "New_York".
            holder.txtTitle.setContentDescription(conentdescription);

            return row;
        }

        private Filter filter;

        @Override
        public Filter getFilter() {
            // Built once, on first use. It copies _items at that moment, so items set with
            // setItems after that are not searched.
            if (filter == null) {
                filter = new AppFilter<>(_items);
            }
            return filter;
        }

        @Override
        public boolean isEnabled(int position) {
            // Every row can be tapped, including rows that show a selected item.
            return true;
        }

        private class AppFilter<T> extends Filter {

            private ArrayList<T> sourceObjects;

            public AppFilter(List<T> objects) {
                // Copies the list so the filter's source stays the same while the adapter's own
                // list is cleared and refilled.
                sourceObjects = new ArrayList<>();
                synchronized (this) {
                    sourceObjects.addAll(objects);
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence chars) {
                // A null or empty query returns every source item. Otherwise the query is
                // lowercased for the match below.
                String filterSeq = chars == null ? null : chars.toString().toLowerCase();
                FilterResults result = new FilterResults();
                if (filterSeq != null && filterSeq.length() > 0) {
                    ArrayList<T> filter = new ArrayList<>();

                    // Matching uses each item's toString, lowercased, with contains. For example,
                    // the query "an" matches an item whose toString is "Banana". What can be found
                    // therefore depends on ChoiceItem.toString.
                    for (T object : sourceObjects) {
                        // the filtering itself:
                        if (object.toString().toLowerCase().contains(filterSeq))
                            filter.add(object);
                    }
                    result.count = filter.size();
                    result.values = filter;
                } else {
                    // add all objects
                    synchronized (this) {
                        // Returns the source list itself, not a copy. publishResults only reads
                        // from it.
                        result.values = sourceObjects;
                        result.count = sourceObjects.size();
                    }
                }
                return result;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence arg0, FilterResults results) {
                // The values are either the filter's matches or its full source list.
                ArrayList<ChoiceItem> filtered = (ArrayList<ChoiceItem>) results.values;

                // let the adapter know about the updated list
                notifyDataSetChanged();
                clear();
                // A null result falls back to the whole _items list, so the list is never left
                // empty by mistake.
                if (filtered != null) {
                    for (int index = 0, l = filtered.size(); index < l; index++)
                        add((ChoiceItem) filtered.get(index));
                } else {
                    for (int index = 0, l = _items.size(); index < l; index++)
                        add((ChoiceItem) _items.get(index));
                }

                // Tells the ListView to drop its current views and rebuild them from the new
                // contents.
                notifyDataSetInvalidated();
            }

        }

    }

    /**
     * Caches the title view of a row so reused rows skip the findViewById lookup.
     */
    static class ItemHolder {
        TextView txtTitle;
    }
}
