package com.beldero.android.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldero.android.R;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.ui.adapter.SentListingScrollingAdapter;
import com.beldero.android.ui.code.SwipeOptionController;
import com.beldero.android.ui.view.MainPage;
import com.beldero.android.viewmodel.SentPageViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists sent items and lets the user select and delete them in a contextual action mode. It reacts
 * to property change events from the view model and the application master, and must unregister in
 * onDestroy.
 */
public class SentListingFragment extends Hilt_SentListingFragment implements PropertyChangeListener {
    @Inject
    protected IApplicationMaster _applicationMaster;
    @Inject
    IUIThemeHelper _uiThemeHelper;
    private RelativeLayout _linearGotData;
    private RelativeLayout _relativeGotNoData;
    private TextView _emptyStateHeading;
    public ActionMode actionMode;
    private MenuItem _clickedMenuItem;
    private MainPage _activity;
    private boolean _actionModeIsEnabled;
    private String _actionModeHeading;
    private int _actionModeMenuRes;
    private int _actionModeItemCount;
    private SentPageViewModel _dataContext;
    private RecyclerView _recyclerView;
    private SentListingScrollingAdapter _adapter;
    private CachedFormInstance _swipedEntity;

    public SentListingFragment() {
    }

    public int getActionModeItemCount() {
        return _actionModeItemCount;
    }

    public void setActionModeItemCount(int actionModeItemCount) {
        this._actionModeItemCount = actionModeItemCount;
        updateActionHeading();
    }

    /**
     * Initialise the fragment
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept for the action bar title and as the dialog context. It stays null when the fragment
        // is not attached to a MainPage host.
        _activity = (MainPage) getActivity();
        if (_activity != null && _activity.tabLayout != null) {
            // The shared tab layout is emptied because this page adds no tabs of its own.
            _activity.tabLayout.removeAllTabs();
}
        // Register the context Menu
        setHasOptionsMenu(true);

        // Initialise the View Model
        _dataContext = (SentPageViewModel) configure(Enums.ViewModelsType.SentPageViewModel);

        // If the VM has already been initialised then exit here
        if (_dataContext.onNavigatedTo()) {
            // When the view model was already set up, no fetch starts and selectedNavigationNode
            // is not copied again. The view model keeps its earlier node.
            return;
        }

        // Else populate the UI with data
        SentPageGetDataAsyncTask getDataTask = new SentPageGetDataAsyncTask();
        // The thread pool executor lets the fetch run without queuing behind tasks started with
        // execute(), which share one serial executor.
        getDataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Retrieve the current 'Node' from the context to define the start page within the fragment
        MainPage activity = (MainPage) getActivity();
        _dataContext.selectedNavigationNode = activity.selectedNavigationNode;
    }

    /**
     * Inflate the view and handle the binding to the VM ViewStates
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sent_listing, container, false);

        // Initialise UI Variables and controls
        _recyclerView = v.findViewById(R.id.fragment_sent_listing_list_view);
        _linearGotData = v.findViewById(R.id.LinearLayout_SentListingGotData);
        _relativeGotNoData = v.findViewById(R.id.LinearLayout_SentListingGotNoData);
        _emptyStateHeading = v.findViewById(R.id.fragment_emptystate_nosent_title);

        // Create LayoutManager class
        _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
            }
        });

        // Delegate the click event from the adapter to here
        // and process the row item before passing it to the view model
        _adapter = new SentListingScrollingAdapter(this, new ArrayList<CachedFormInstance>(), new SentListingScrollingAdapter.IItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Outside action mode a tap opens the item. Inside it the tap toggles the row's
                // selection.
                if (!_actionModeIsEnabled) {
                    onItemTapped(position);
                } else {
                    CachedFormInstance entity = _adapter.getItems().get(position);

                    // Select
                    if (!_adapter.getSelectedItems().contains(entity)) {
                        entity.isSelected = true;

                        _adapter.getSelectedItems().add(entity);

                        view.setBackgroundColor(getResources().getColor(R.color.generic_list_view_item_selected_background_color));

                        // The setter also refreshes the action mode title.
                        setActionModeItemCount(getActionModeItemCount() + 1);
                    } else {
                        entity.isSelected = false;

                        _adapter.getSelectedItems().remove(entity);

                        view.setBackgroundColor(getResources().getColor(R.color.generic_list_view_item_background_color));

                        setActionModeItemCount(getActionModeItemCount() - 1);
                    }
                }
            }
        });

        // Bind the adapter to the list
        _recyclerView.setAdapter(_adapter);

        // Apply swipe functionality and attach to the recycler view.
        SwipeOptionController swipeController = new SwipeOptionController(_adapter, getContext(), Enums.SwipeListingType.SentListing, _uiThemeHelper);
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
        itemTouchhelper.attachToRecyclerView(_recyclerView);

        // Apply the theme colour to the empty state heading.
        applyStyles();
        // Register for view model events
        // The code responsible for updating the UI is in the event handler
        removeListeners();
        setupListeners();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (_dataContext != null) {
            // Re-rendering with refresh=true also ends any open action mode.
            List<CachedFormInstance> itemsToRender = _dataContext.getGroupedAllItemsBySubmittedDate();
            // At this point we want to refresh the view to reflect the changes
            renderSentItems(itemsToRender, true);
        }

        // This runs on every resume, not only the first.
        new ShowWhatsNewAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Each time the form is shown update the name of the form/app/category in the title bar
     */
    @Override
    public void onStart() {
        super.onStart();

        if (_activity != null && _activity.viewModel != null) {
            if (_dataContext.selectedNavigationNode != null) {
                _activity.getActionBar().setTitle(_dataContext.selectedNavigationNode.name);
            }
        }
        // Record our analytics for this screen
        super.logScreenMeasurement("SentItems");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first stops items from earlier inflations or other fragments from piling up.
        menu.clear();
        inflater.inflate(R.menu.menu_edit, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any options item starts selection mode, since the item itself is not inspected. The "%d"
        // heading makes the title just the count, e.g. 3 selected gives "3".
        if (!_dataContext.getGroupedAllItemsBySubmittedDate().isEmpty()) {
            startActionMode(R.menu.context_menu_sent, "%d", _adapter.getSelectedItems().size());
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        removeListeners();

        super.onDestroy();
    }

    /**
     * Event handler for the property change events of the view model and the application master
     * In this handler, we decide which UI elements to show/hide
     *
     * @param evt The property change event
     */
    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();

        // Names are matched case-insensitively against those registered in setupListeners.
        if (propertyName.equalsIgnoreCase("groupedAllItemsBySubmittedDate")) {
            // Render the items and set the page title from the viewmodel
            renderSentItems(_dataContext.getGroupedAllItemsBySubmittedDate(), true);
            // Requires selectedNavigationNode to be non-null when this event fires.
            _activity.getActionBar().setTitle(_dataContext.selectedNavigationNode.name);
        } else if (propertyName.equalsIgnoreCase("outboxCount")) {
            // A change in the outbox count triggers a full background refetch. The results come
            // back through the groupedAllItemsBySubmittedDate event.
            new SentPageGetDataAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if (evt.getPropertyName().equalsIgnoreCase("emptyStateVisible")) {
            // The new value is unboxed, so it must be a non-null Boolean.
            this.setEmptyStateVisibility((Boolean) evt.getNewValue());
        }
    }

    /**
     * deleteHandler takes no argument, so the swiped entity is marked through isSelected before
     * the confirmation is shown.
     */
    public void deleteSentItemSwipe(final CachedFormInstance entity) {
        _swipedEntity = null;
        if (!entity.isSelected) {
            entity.isSelected = true;
            _swipedEntity = entity;
        }

        confirmDeleteHandler();
    }

    // Private Methods
    private void applyStyles() {
        _emptyStateHeading.setTextColor(_uiThemeHelper.emptyStateHeadingColor());
    }

    /**
     * Updates the list on the screen with the given items
     *
     * @param refresh True if we are to do a full refresh of the data source
     */
    private void renderSentItems(List<CachedFormInstance> items, boolean refresh) {
        // A null or empty list leaves the adapter's rows untouched; the empty-state view is driven
        // by the separate emptyStateVisible event. If the adapter already holds this same list
        // instance, the method returns early, so action mode is not stopped either.
        if (items != null && items.size() > 0 && refresh) {
            if (_recyclerView.getAdapter() != null && ((SentListingScrollingAdapter) _recyclerView.getAdapter()).getItems() == items) {
                // If the adapter has the same collection as we are rendering, we can skip refreshing the data items.
                return;
            } else {
                // If there is no adapter set or if its value is different from the items to render,
                // we will want to update it.
                _adapter.updateItems(items);
            }
        }

        // onDestroyActionMode passes false so that stopActionMode is not called from inside the
        // destroy callback.
        if (refresh) {
            stopActionMode();
        }
    }

    private void setEmptyStateVisibility(boolean isVisible) {
        if (isVisible) {
            // Exactly one of the two containers is visible at any time.
            _linearGotData.setVisibility(View.GONE);
            _relativeGotNoData.setVisibility(View.VISIBLE);
        } else {
            _linearGotData.setVisibility(View.VISIBLE);
            _relativeGotNoData.setVisibility(View.GONE);
        }
    }

    private void setupListeners() {
        _dataContext.addPropertyChangeListener("emptyStateVisible", this);
        _dataContext.addPropertyChangeListener("groupedAllItemsBySubmittedDate", this);
        _applicationMaster.addPropertyChangeListener("outboxCount", this);
    }

    private void onItemTapped(int position) {
        // Get the cached form instance from the view model's list
        CachedFormInstance cachedFormInstance = (CachedFormInstance) _dataContext.getGroupedAllItemsBySubmittedDate().get(position);

        // If item is selected, remove the selection
        if (_adapter.getSelectedItems().contains(cachedFormInstance)) {
            _adapter.getSelectedItems().remove(cachedFormInstance);
        }

        // Open the item as a form or a task on the View Model
        if (cachedFormInstance.type == Enums.DbItemType.Form) {
            _dataContext.openFormHandler(cachedFormInstance);
        } else {
            _dataContext.openTaskHandler(cachedFormInstance);
        }
    }

    private void confirmDeleteHandler() {
        // Needs _activity to be non-null.
        AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
        builder.setTitle(R.string.view_sent_listing_delete_item_title);
        builder.setMessage(R.string.listing_delete_data_message);
        builder.setPositiveButton(R.string.DeleteButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                if (_clickedMenuItem != null) {
                    // The item stays disabled until DeleteSentItemsTask.onPostExecute re-enables
                    // it.
                    _clickedMenuItem.setEnabled(false);
                }

                _swipedEntity = null;
                DeleteSentItemsTask deleteTask = new DeleteSentItemsTask();
                // execute() uses the serial executor. The purge is chained from onPostExecute, so
                // it always starts after the delete finishes.
                deleteTask.execute();

                // With the flag cleared, onDestroyActionMode later skips its reset branch.
                _actionModeIsEnabled = false;
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.CancelButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // All rows are rebound after cancelling, but the current selection is kept.
                if (_swipedEntity != null) {
                    _swipedEntity.isSelected = false;
                    _swipedEntity = null;
                }
                _adapter.notifyDataSetChanged();
                dialog.cancel();
            }
        });

        builder.show();
    }

    private void removeListeners() {
        _dataContext.removePropertyChangeListener("emptyStateVisible", this);
        _dataContext.removePropertyChangeListener("groupedAllItemsBySubmittedDate", this);
        _applicationMaster.removePropertyChangeListener("outboxCount", this);
    }

    /**
     * Starts the action mode from the menu item
     */
    public void startActionMode(int actionModeMenuResource, String actionHeading, int itemCount) {
        _actionModeMenuRes = actionModeMenuResource;

        actionMode = getActivity().startActionMode(new BelderoActionBarCallBack());
        _actionModeHeading = actionHeading;
        _actionModeItemCount = itemCount;
        updateActionHeading();

        // Put actionMode into selection mode
        _actionModeIsEnabled = true;
    }

    /**
     * Finishes the action mode, clears anything required
     */
    public void stopActionMode() {
        // The flag is cleared before finish() so that onDestroyActionMode does not run its reset a
        // second time.
        _actionModeIsEnabled = false;

        _adapter.getSelectedItems().clear();

        _adapter.notifyDataSetChanged();

        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * Updates the actionMode title
     */
    public void updateActionHeading() {
        if (actionMode != null) {
            // With heading "%d" and a count of 5 the title reads "5".
            actionMode.setTitle(String.format(_actionModeHeading, _actionModeItemCount));
        }
    }


    /**
     * Async task to delete the currently selected sent items
     */
    private class DeleteSentItemsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a background thread and deletes whatever the view model has marked as
            // selected.
            _dataContext.deleteHandler();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (_clickedMenuItem != null) {
                _clickedMenuItem.setEnabled(true);
            }

            // Purge the sent items
            PurgeSentItemsTask purgeTask = new PurgeSentItemsTask();
            // Started on the UI thread once the delete has completed.
            purgeTask.execute();
        }
    }

    /**
     * Async Task to fetch the data from the view model
     */
    private class SentPageGetDataAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            _dataContext.getData();
            return null;
        }
    }

    /**
     * Async task to purge the sent items
     */
    private class PurgeSentItemsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            _dataContext.purgeSentItemsHandler();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    public class ShowWhatsNewAsyncTask extends AsyncTask<Boolean, Void, Void> {
        private Exception thrownException;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Boolean... endOfList) {
            // Exceptions are caught and printed, so a failure here never reaches onPostExecute.
            try {
                // Show the what's new information
                _dataContext.openWhatsNewHandler();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (this.thrownException != null) {
                // There was an error - log the exception
                Log.d("BELDERO", this.thrownException.getMessage());
                this.thrownException.printStackTrace();
            }
        }
    }

    /**
     * Callback handling the contextual action mode and its menu item clicks
     */
    private class BelderoActionBarCallBack implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(_actionModeMenuRes, menu);
            // Returning true lets the action mode be created.
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Populate the number selected as the selected items changes
            updateActionHeading();
            // false tells the platform the menu itself was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Items are told apart by their order value: 100 selects all and 200 deletes.
            if (item.getOrder() == 100) {
                int position = 0;
                _clickedMenuItem = item;

                while (position < _adapter.getItemCount()) {
                    CachedFormInstance entity = _adapter.getItems().get(position);

                    if (!_adapter.getSelectedItems().contains(entity)) {
                        // findViewByPosition returns null for rows not currently laid out.
                        View v = _recyclerView.getLayoutManager().findViewByPosition(position);
                        _adapter.selectAllAddItem(v, position);
                    }
                    ++position;
                }

                _dataContext.selectAll();

                // Set the item count
                setActionModeItemCount(position);

                return true;
            } else if (item.getOrder() == 200) {
                    // Delete is offered only when something is selected; otherwise false is
                    // returned.
                    if (!_adapter.getSelectedItems().isEmpty()) {
                        _clickedMenuItem = item;
                        confirmDeleteHandler();
                    return true;
                }
            }

            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Reset the selected items before emptying the current array list
            if (_actionModeIsEnabled) {
                _actionModeIsEnabled = false;
                _dataContext.clearSelected();

                _adapter.getSelectedItems().clear();
                _adapter.notifyDataSetChanged();

                // false avoids stopActionMode finishing this same mode again.
                renderSentItems(_dataContext.getGroupedAllItemsBySubmittedDate(), false);
            }
        }
    }
}
