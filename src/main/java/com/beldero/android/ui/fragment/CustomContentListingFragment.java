/*
 * Shows a searchable list of custom content items taken from a view model, switching between a
 * list panel and an empty-state panel. onCreate gets the view model from configure, gives it the
 * host page's selected navigation node and starts getData on a pool thread. The fragment listens
 * for "PropertyItems" property-change events from the view model and re-renders the list when one
 * arrives. Search text from the options-menu SearchView goes to performSearch on every change and
 * on submit, and a row tap passes its position to openItem. onResume re-renders the current items
 * and runs the view model's what's-new handler in the background.
 */
package com.beldero.android.ui.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import com.beldero.android.R;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.customContent.CustomContentItem;
import com.beldero.android.ui.adapter.CustomContentListingAdapter;
import com.beldero.android.ui.view.MainPage;
import com.beldero.android.viewmodel.CustomContentListingPageViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CustomContentListingFragment extends Hilt_CustomContentListingFragment
        implements SearchView.OnQueryTextListener, PropertyChangeListener {

    private SearchView _searchView;
    private ListView _itemListing;
    private CustomContentListingPageViewModel _dataContext;
    private MainPage _activity;
    private CustomContentListingAdapter _adapter;
    private LinearLayout _linearGotData;
    private LinearLayout _linearGotNoData;
    /**
     * Records whether the data and no-data panels have been set once; once it is true, an empty
     * list only swaps in an empty adapter and leaves the panels as they are.
     */
    private boolean _initializeBackgroundView = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called, so no search view would
        // exist.
        setHasOptionsMenu(true);
        _activity = (MainPage) getActivity();
        // Clears tabs the host page may still show; hosts without a tab layout are skipped.
        if (_activity != null && _activity.tabLayout != null) {
            _activity.tabLayout.removeAllTabs();
        }

        _dataContext = (CustomContentListingPageViewModel) configure(Enums.ViewModelsType.CustomContentListingPageViewModel);
        _dataContext.onNavigatedTo();

        MainPage hostPage = ((MainPage) getActivity());
        // Set before the load below starts, so the background getData call runs with this page's
        // node.
        _dataContext.selectedNavigationNode = hostPage.selectedNavigationNode;

        // Uses the thread pool rather than the default serial executor, so the load is not queued
        // behind other AsyncTasks; the task has no onPostExecute, so results reach the screen only
        // through the PropertyItems event or the next onResume.
        new CustomContentGetDataAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_custom_content_listing, menu);
        MenuItem searchItem = menu.findItem(R.id.custom_content_listing_action_search);
        _searchView = (SearchView) searchItem.getActionView();
        // Tolerates a menu item without an action view, because setupSearchView checks for null.
        setupSearchView(searchItem);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (_activity != null && _activity.viewModel != null) {
            // The title comes from the node assigned in onCreate, so onCreate must have run first.
            _activity.getActionBar().setTitle(_dataContext.selectedNavigationNode.name);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the view model from calling back into a destroyed fragment.
        removeListeners();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_content_listing, container, false);
        _itemListing = (ListView) view.findViewById(R.id.fragment_custom_content_listing_list_view);
        _linearGotData = (LinearLayout) view.findViewById(R.id.LinearLayout_CustomContentListingGotData);
        _linearGotNoData = (LinearLayout) view.findViewById(R.id.LinearLayout_CustomContentListingGotNoData);
        // Clears any earlier registration before adding, so calling onCreateView again does not
        // stack a second subscription.
        removeListeners();
        setupListeners();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (_dataContext != null) {
            // Shows items that may have changed while the fragment was paused; renderItems keeps
            // the existing adapter if the list instance is unchanged.
            renderItems(_dataContext.getItems());
        }
        new ShowWhatsNewAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class ShowWhatsNewAsyncTask extends AsyncTask<Boolean, Void, Void> {
        private Exception thrownException;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Boolean... params) {
            try {
                // Any exception is caught and printed here, so a failing handler never reaches
                // onPostExecute or the UI thread.
                _dataContext.openWhatsNewHandler();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (thrownException != null) {
                Log.d("BELDERO", thrownException.getMessage());
                thrownException.printStackTrace();
            }
        }
    }
    @Override
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        // "isProgressVisible" events are also received but ignored; the name match ignores case.
        if (propertyChangeEvent.getPropertyName().equalsIgnoreCase("PropertyItems")) {
            renderItems(_dataContext.getItems());
        }
    }

    private void setupSearchView(MenuItem searchItem) {
        if (_searchView != null) {
            _searchView.setIconifiedByDefault(false);
            _searchView.setOnQueryTextListener(this);
            _searchView.setContentDescription("Search");
        }
    }

    /**
     * Null lists are ignored. A non-empty list gets a new adapter only when the current adapter
     * holds a different list instance (reference comparison). For example, a first render of 3
     * items builds the adapter, shows the data panel and sets the flag; a later search with 0
     * results then just installs an empty adapter.
     */
    private void renderItems(List<CustomContentItem> items) {
        if (items != null) {
            if (items.size() > 0) {
                if (_itemListing.getAdapter() == null
                        || ((CustomContentListingAdapter) _itemListing.getAdapter()).getItems() != items) {
                    _adapter = new CustomContentListingAdapter(this, R.layout.template_custom_content_listing_item, items);
                    _itemListing.setAdapter(_adapter);
                    _itemListing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            // The row position is passed straight on as the item index.
                            _dataContext.openItem(position);
                        }
                    });
                    _linearGotData.setVisibility(View.VISIBLE);
                    _linearGotNoData.setVisibility(View.GONE);
                    _initializeBackgroundView = true;
                }
            } else {
                // The no-data panel is shown only if the very first render is empty.
                if (!_initializeBackgroundView) {
                    _linearGotData.setVisibility(View.GONE);
                    _linearGotNoData.setVisibility(View.VISIBLE);
                    _initializeBackgroundView = true;
                } else {
                    _adapter = new CustomContentListingAdapter(this, R.layout.template_custom_content_listing_item, items);
                    _itemListing.setAdapter(_adapter);
                }
            }
        }
    }

    private void setupListeners() {
        if (_dataContext != null) {
            // Pairs with removeListeners, which must remove exactly these two property names.
            _dataContext.addPropertyChangeListener("PropertyItems", this);
            _dataContext.addPropertyChangeListener("isProgressVisible", this);
        }

    }

    private void removeListeners() {
        _dataContext.removePropertyChangeListener("PropertyItems", this);
        _dataContext.removePropertyChangeListener("isProgressVisible", this);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Searches on every keystroke; returning true marks the event as handled by this fragment.
        _dataContext.performSearch(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        _dataContext.performSearch(query);
        return true;
    }

    /**
     * Only fills the view model; the list update arrives through propertyChange.
     */
    private class CustomContentGetDataAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected  Void doInBackground(Void... params) {
            _dataContext.getData();
            return null;
        }

    }
}
