/*
 * Shows the outbox, a list of cached form instances, in a RecyclerView with swipe actions,
 * multi-select action mode and an empty-state panel. onCreate obtains the OutboxPageViewModel and,
 * unless onNavigatedTo returns true, loads its data on the AsyncTask thread pool. The fragment
 * listens for property changes on the view model ("emptyStateVisible",
 * "groupedAllItemsByLastModifiedDate") and on the application master ("isSubmitting",
 * "outboxCount"). In response it redraws the list, reloads data or toggles the empty state, and
 * updates the action bar title with the outbox count. Outside action mode, a tap opens the item as
 * a form or task; inside it, a tap toggles selection in the adapter's selected-items list. The
 * action mode title is a format string filled with the selected count.
 */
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
import com.beldero.android.ui.adapter.OutboxListingScrollingAdapter;
import com.beldero.android.ui.code.SwipeOptionController;
import com.beldero.android.ui.view.MainPage;
import com.beldero.android.viewmodel.OutboxPageViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class OutboxListingFragment extends Hilt_OutboxListingFragment implements PropertyChangeListener {

    /**
     * Current action mode, or null before the first one starts; updateActionHeading and
     * stopActionMode check it for null.
     */
    public ActionMode actionMode;
    private RelativeLayout _linearGotData;
    private RelativeLayout _relativeGotNoData;
    private TextView _emptyStateHeading;
    private int _actionModeItemCount;
    /**
     * Menu resource that onCreateActionMode inflates, so it must be set before the action mode is
     * started.
     */
    private int _actionModeMenuRes;
    /**
     * Format string for the action mode title, filled with _actionModeItemCount; "%d" with a count
     * of 3 gives "3".
     */
    private String _actionModeHeading;
    private MainPage _activity;
    /**
     * Decides whether a tap opens an item or toggles its selection, and whether
     * onDestroyActionMode still has cleanup to do.
     */
    private boolean _actionModeIsEnabled;
    private OutboxListingScrollingAdapter _adapter;
    private RecyclerView _recyclerView;
    private OutboxPageViewModel _dataContext;

    public int getActionModeItemCount() {
        return _actionModeItemCount;
    }

    /**
     * Both setters refresh the action mode title at once, which has no effect while no action mode
     * exists.
     */
    public void setActionModeHeading(String heading) {
        _actionModeHeading = heading;
        updateActionHeading();
    }

    public void setActionModeItemCount(int itemCount) {
        _actionModeItemCount = itemCount;
        updateActionHeading();
    }

    @Inject
    protected IApplicationMaster _applicationMaster;
    @Inject IUIThemeHelper _uiThemeHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the hosting activity to be a MainPage; any tabs on its tab layout are cleared.
        _activity = (MainPage) getActivity();

        if(_activity != null && _activity.tabLayout != null) {
            _activity.tabLayout.removeAllTabs();
        }

        setHasOptionsMenu(true);

        _dataContext = (OutboxPageViewModel) configure(Enums.ViewModelsType.OutboxPageViewModel);

        // When onNavigatedTo returns true, onCreate stops here: no data is fetched and
        // selectedNavigationNode is not copied to the view model.
        if(_dataContext.onNavigatedTo()){
            return;
        }
        OutboxPageGetDataAsyncTask outboxPageAsyncTask = new OutboxPageGetDataAsyncTask();
        outboxPageAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        MainPage activity =(MainPage) getActivity();
        // The node's name is the first part of the action bar title built in onStart and
        // propertyChange.
        _dataContext.selectedNavigationNode = activity.selectedNavigationNode;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_outbox_listing, container, false);
        _recyclerView = (RecyclerView) v.findViewById(R.id.fragment_outbox_listing_list_view);
        _linearGotData = (RelativeLayout) v.findViewById(R.id.LinearLayout_OutboxListingGotData);
        _relativeGotNoData = (RelativeLayout) v.findViewById(R.id.LinearLayout_OutboxListingGotNoData);
        _emptyStateHeading = (TextView) v.findViewById(R.id.fragment_emptystate_nooutbox_title);

        _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
            }
        });

        // The adapter starts with an empty list; renderOutboxItems swaps in the view model's list
        // later.
        List<CachedFormInstance> dataSource = new ArrayList<>();
        _adapter = new OutboxListingScrollingAdapter(this, dataSource, new OutboxListingScrollingAdapter.IItemClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Selection is toggled by membership in the adapter's selected-items list.
                // Selecting a third item raises the count from 2 to 3, and the title follows
                // through setActionModeItemCount.
                if (!_actionModeIsEnabled) {
                    onItemTapped(position);
                } else {
                    //check if already on list
                    CachedFormInstance selectedItem = (CachedFormInstance) _adapter.getItems().get(position);
                    if (!_adapter.getSelectedItems().contains(selectedItem)) {
                        selectedItem.isSelected = true;
                        _adapter.getSelectedItems().add(selectedItem);
                        view.setBackgroundColor(getResources().getColor(R.color.generic_list_view_item_selected_background_color));
                        setActionModeItemCount(getActionModeItemCount() + 1);
                    } else {
                        selectedItem.isSelected = false;
                        _adapter.getSelectedItems().remove(selectedItem);
                        view.setBackgroundColor(getResources().getColor(R.color.generic_list_view_item_background_color));
                        setActionModeItemCount(getActionModeItemCount() - 1);
                    }
                }
            }
        });
        _recyclerView.setAdapter(_adapter);
        // Swipe gestures on rows are handled by SwipeOptionController through an ItemTouchHelper
        // attached to the list.
        SwipeOptionController swipeOptionController = new SwipeOptionController(_adapter,getContext(),Enums.SwipeListingType.OutboxListing, _uiThemeHelper);
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeOptionController);
        itemTouchhelper.attachToRecyclerView(_recyclerView);

        // styling from DI Helper methods

        applyStyles();
        // Removing before adding keeps each listener registered once when the view is created
        // again for the same fragment.
        removeListeners();
        setupListeners();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-renders on every resume with reloadData true, which also ends any open action mode.
        // Each resume also starts a background task that runs the view model's what's-new handler.
        if(_dataContext != null)
            renderOutboxItems(_dataContext.getGroupedAllItemsByLastModifiedDate(), true);
        /* Show What's New */
        ShowWhatsNewAsyncTask showtWhatsNewAsyncTask = new ShowWhatsNewAsyncTask();
        showtWhatsNewAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The title is set only when the activity, its view model and the navigation node all
        // exist; a node named N with 3 outbox items gives "N (3)".
        if(_activity != null && _activity.viewModel != null && _dataContext.selectedNavigationNode != null)
        {
            String actionBarHeading = String.format("%s (%d)", _dataContext.selectedNavigationNode.name, _applicationMaster.getOutboxCount());
            _activity.getActionBar().setTitle(actionBarHeading);
        }
        super.logScreenMeasurement("Outbox");

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the menu before inflating menu_edit, so only this fragment's items are shown.
        menu.clear();
        inflater.inflate(R.menu.menu_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any options item starts action mode, titled with the selected count, but only when the
        // list is not empty.
        if (!_dataContext.getGroupedAllItemsByLastModifiedDate().isEmpty()) {
            startActionMode(R.menu.context_menu_outbox,  "%d", _adapter.getSelectedItems().size());
        }
        return super.onOptionsItemSelected(item);
    }

    private void applyStyles(){
        _emptyStateHeading.setTextColor(_uiThemeHelper.emptyStateHeadingColor());
    }

    @Override
    public void onDestroy() {
        // Detaches from the view model and application master so they stop calling back into a
        // destroyed fragment.
        removeListeners();
        super.onDestroy();
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        String propertyName= event.getPropertyName();
        // A new list redraws the rows and ends action mode. Submission or count changes fetch data
        // again in the background; in both cases the title is refreshed with the current outbox
        // count.
        if (propertyName.equalsIgnoreCase("groupedAllItemsByLastModifiedDate")) {
            renderOutboxItems(_dataContext.getGroupedAllItemsByLastModifiedDate(), true);
            String actionBarHeading = String.format(Locale.ENGLISH, "%s (%d)", _dataContext.selectedNavigationNode.name, _applicationMaster.getOutboxCount());
            _activity.getActionBar().setTitle(actionBarHeading);

        } else if(propertyName.equalsIgnoreCase("isSubmitting") || propertyName.equalsIgnoreCase("outboxCount")) {
            OutboxPageGetDataAsyncTask outboxPageAsyncTask = new OutboxPageGetDataAsyncTask();
            outboxPageAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            String actionBarHeading = String.format(Locale.ENGLISH, "%s (%d)", _dataContext.selectedNavigationNode.name, _applicationMaster.getOutboxCount());
            _activity.getActionBar().setTitle(actionBarHeading);

        } else if (event.getPropertyName().equalsIgnoreCase("emptyStateVisible")) {
            // The event's new value is cast to boolean, so this event must carry a Boolean.
            setEmptyStateVisibility((boolean) event.getNewValue());

        }
    }

    /*
        Public Methods
     */
    public void startActionMode(int menuRes, String heading, int itemcount) {
        // Stored before startActionMode because onCreateActionMode inflates this resource during
        // that call.
        _actionModeMenuRes = menuRes;
        actionMode = getActivity().startActionMode(new BelderoActionBarCallBack());
        _actionModeHeading = heading;
        _actionModeItemCount = itemcount;
        updateActionHeading();
        // Set last, so taps only switch to selection mode once the action mode is running.
        _actionModeIsEnabled = true;
    }

    public void stopActionMode() {
        // Cleared before finish so that onDestroyActionMode, triggered by finish, skips its own
        // cleanup and render.
        _actionModeIsEnabled = false;
        _adapter.getSelectedItems().clear();
        _adapter.notifyDataSetChanged();
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    public void updateActionHeading() {
        if (actionMode != null) {
            // Fills the heading format with the selected count.
            actionMode.setTitle(String.format(_actionModeHeading, _actionModeItemCount));
        }
    }

    /**
     * Entry points for the swipe actions; delete asks for confirmation first, while the move back
     * to drafts goes straight to the view model.
     */
    public void deleteSwipeOutboxItem(CachedFormInstance item) {
        confirmDeleteHandler(item);
    }

    public void moveBackSwipeOutboxItem(CachedFormInstance item) {
        _dataContext.moveToDraftHandler(item);
    }
    /*
        Private methods
     */

    private void renderOutboxItems(List<CachedFormInstance> dataSource, boolean reloadData) {
        // A null or empty list leaves the adapter alone. Otherwise the adapter is only notified if
        // it already holds this exact list instance, else it gets the new list. A true reloadData
        // ends action mode in every case.
        if (dataSource != null) {
            if(dataSource.size() > 0) {
                if (reloadData) {
                    // Only refresh the rows when the adapter already holds this list
                    if(_recyclerView.getAdapter() != null && ((OutboxListingScrollingAdapter) _recyclerView.getAdapter()).getItems() == dataSource) {
                        _adapter.notifyDataSetChanged();
                    } else {
                        _adapter.updateItems(dataSource);
                    }
                }
            }
        }
        if(reloadData) {
            stopActionMode();
        }
    }

    /**
     * Shows exactly one of the two panels: the list panel or the empty-state panel.
     */
    private void setEmptyStateVisibility(boolean isVisible) {
        if(isVisible) {
            _linearGotData.setVisibility(View.GONE);
            _relativeGotNoData.setVisibility(View.VISIBLE);
        }else {
            _linearGotData.setVisibility(View.VISIBLE);
            _relativeGotNoData.setVisibility(View.GONE);
        }
    }

    private void setupListeners() {
        _dataContext.addPropertyChangeListener("emptyStateVisible", this);
        _dataContext.addPropertyChangeListener("groupedAllItemsByLastModifiedDate", this);
        _applicationMaster.addPropertyChangeListener("isSubmitting", this);
        _applicationMaster.addPropertyChangeListener("outboxCount", this);
    }

    private void onItemTapped(int position)  {
        List<CachedFormInstance> providerGroupedAllItemsByLastModifiedDate = this._dataContext.getGroupedAllItemsByLastModifiedDate();

        // A position at or past the end of the list is ignored.
        if(providerGroupedAllItemsByLastModifiedDate.size() <= position) {
            return;
        }

        CachedFormInstance cachedFormInstance = providerGroupedAllItemsByLastModifiedDate.get(position);

        // Drops the item from the selection before opening it, so it is not still selected on
        // return.
        if (_adapter.getSelectedItems().contains(cachedFormInstance)) {
            _adapter.getSelectedItems().remove(cachedFormInstance);
        }

        // Form items open through openFormHandler; every other item type opens through
        // openTaskHandler.
        if (cachedFormInstance.type == Enums.DbItemType.Form) {
            this._dataContext.openFormHandler(cachedFormInstance);
        } else {
            this._dataContext.openTaskHandler(cachedFormInstance);
        }
    }

    /**
     * The action mode's Delete passes null here, while a swipe passes the swiped item; either
     * value goes to deleteHandler unchanged. Both buttons notify the adapter so the rows are
     * rebound, and Delete also leaves selection mode.
     */
    private void confirmDeleteHandler(final CachedFormInstance instance) {
        AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
        builder.setTitle(R.string.view_outbox_listing_delete_item_title);
        builder.setMessage(R.string.listing_delete_data_message);
        builder.setPositiveButton(R.string.DeleteButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                _dataContext.deleteHandler(instance);
                _adapter.notifyDataSetChanged();
                _actionModeIsEnabled = false;
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.CancelButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                _adapter.notifyDataSetChanged();
                dialog.cancel();


            }
        });
        builder.show();
    }

    private void removeListeners() {
        _dataContext.removePropertyChangeListener("emptyStateVisible", this);
        _dataContext.removePropertyChangeListener("groupedAllItemsByLastModifiedDate", this);
        _applicationMaster.removePropertyChangeListener("isSubmitting", this);
        _applicationMaster.removePropertyChangeListener("outboxCount", this);
    }

    /*
        Private Classes
     */

    private class OutboxPageGetDataAsyncTask extends AsyncTask<Void , Void , Void> {

        /**
         * Loads the view model's data off the main thread.
         */
        @Override
        protected Void doInBackground(Void... params) {
            _dataContext.getData();
            return null;
        }
    }



    /**
     * Exceptions thrown by openWhatsNewHandler are printed and do not end the task.
     */
    public class ShowWhatsNewAsyncTask extends AsyncTask<Boolean, Void, Void> {


        private Exception thrownException;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Boolean... parameters) {

            try {
                _dataContext.openWhatsNewHandler();

            } catch (Exception e) {
                e.printStackTrace();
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

    /**
     * Menu items are told apart by their order value: 100 moves the selection to drafts and 200
     * asks to delete it. Each acts only when something is selected; otherwise false is returned.
     */
    private class BelderoActionBarCallBack implements ActionMode.Callback {

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // "Order" value is being used to identify the rightful click handler

            if (item.getOrder() == 100) {
                // "Draft" click handler

                if (!_adapter.getSelectedItems().isEmpty()) {
                    _dataContext.moveToDraftHandler(null);
                    _adapter.notifyDataSetChanged();
                 return true;
                }
            } else if (item.getOrder() == 200) {
                // "Delete" click handler

                if (!_adapter.getSelectedItems().isEmpty()) {
                    confirmDeleteHandler(null);
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {

            mode.getMenuInflater().inflate(_actionModeMenuRes, menu);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

            // Runs its cleanup only when action mode closes without stopActionMode, for example
            // from the close button. It renders with reloadData false so that stopActionMode is
            // not called again.
            if (_actionModeIsEnabled) {
                _actionModeIsEnabled = false;
                _dataContext.clearSelected();
                _adapter.getSelectedItems().clear();
                _adapter.notifyDataSetChanged();
                renderOutboxItems(_dataContext.getGroupedAllItemsByLastModifiedDate(), false);
            }
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

            // Refreshes the title; returning false reports that the menu was not changed.
            updateActionHeading();
            return false;

        }
    }
}
