/*
 * Shows one page of the forms listing, a list of forms and section headers for one grouping
 * option, chosen by the page index passed in its arguments. When the view is created, it borrows
 * the view model from the sibling pager fragment and subscribes to its "items",
 * "isProgressVisible" and "emptyStateVisible" changes. It then wires up the adapter, the swipe
 * actions, the fast scroller and pull-to-refresh. Each "items" change starts RenderListAsyncTask,
 * which picks this page's items off the main thread, copies them into the list the adapter holds,
 * and then updates the download banner and the empty state. onDestroyView removes the listeners
 * and any pending banner callbacks.
 */
package com.beldero.android.ui.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldero.android.R;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Form;
import com.beldero.android.ui.adapter.FormsListingScrollingAdapter;
import com.beldero.android.ui.code.IFormFavoriteListener;
import com.beldero.android.ui.code.SwipeOptionController;
import com.beldero.android.ui.control.RecyclerViewFastScroller;
import com.beldero.android.viewmodel.FormsPageViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The fragment is passed to the adapter both as its favourite listener and as a further callback,
 * and it is registered on the view model as a property listener.
 */
public class FormsListingFragment extends Hilt_FormsListingFragment implements PropertyChangeListener, IFormFavoriteListener {
    private RecyclerView _recyclerView;
    private ProgressBar _progressBar;
    private RelativeLayout _linearGotData;
    private RelativeLayout _relativeGotNoData;
    private SwipeRefreshLayout _swipeRefreshLayout;

    private TextView _uploadingMessage;
    /**
     * Index of this page in the pager, also used as an ordinal of Enums.FormGroupOption, so page 0
     * renders values()[0].
     */
    private int _position;

    private FormsPageViewModel _viewModel;
    private FormsListingScrollingAdapter _adapter;
    /**
     * The one list instance handed to the adapter; it is cleared and refilled in place, so the
     * adapter's reference stays valid.
     */
    private List<Object> _forms;
    /**
     * Last count from the view model's itemsInQueue(); while it is nonzero, the empty state stays
     * hidden.
     */
    private int _itemsInQueue;
    /**
     * Runs the delayed hide of the banner; its pending callbacks are cleared when a new nonzero
     * count arrives and in onDestroyView.
     */
    private final Handler _uploadingMessageHandler = new Handler();

    private RecyclerViewFastScroller _fastScroller;
    private TextView _emptyStateHeading;

    @Inject
    IUIThemeHelper _uiThemeHelper;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        /* initialize the number of downloads in the queue */
        _itemsInQueue = 0;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Throws if no arguments were set; the pager adapter's getItem sets this index on each
        // page it creates.
        _position = getArguments().getInt(FormsListingPagerFragment.FORM_PAGER_INDEX);

        // Must run before setupListeners, which subscribes only when a view model was found;
        // without one, no property changes reach this page.
        retrieveViewModelFromParentFragment();
        setupListeners();

        View view = inflater.inflate(R.layout.fragment_forms_listing, container, false);
        _recyclerView = view.findViewById(R.id.forms_listing_listview);

        _progressBar = view.findViewById(R.id.forms_listing_progress_bar);
        _linearGotData = view.findViewById(R.id.LinearLayout_FormsListingGotData);
        _relativeGotNoData = view.findViewById(R.id.LinearLayout_FormsListingGotNoData);
        _uploadingMessage = view.findViewById(R.id.forms_listing_uploading_message);
        _fastScroller = view.findViewById(R.id.forms_listing_fastscroller);
        _emptyStateHeading = view.findViewById(R.id.fragment_emptystate_noforms_title);
        _swipeRefreshLayout = view.findViewById(R.id.SwipeRefresh_FormsGotData);

        // The banner text is aligned to the reading start edge: right in right-to-left layouts,
        // left otherwise.
        boolean isRtl = getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (isRtl) {
            _uploadingMessage.setGravity(Gravity.RIGHT);
        } else {
            _uploadingMessage.setGravity(Gravity.LEFT);
        }

        // Recomputes fast scroller visibility after each layout pass. With item 0 first on screen,
        // it shows only when the adapter holds more items than are visible, e.g. items 0 to 7
        // visible with 20 total shows it, and with 5 total hides it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
                if (_fastScroller.isEnabled) {
                    final int firstVisibleItemPosition = findFirstVisibleItemPosition();
                    // When scrolled away from the top, the current visibility is kept; only an
                    // empty list (NO_POSITION) hides the scroller here.
                    if (firstVisibleItemPosition != 0) {
                        // this avoids trying to handle un-needed calls
                        if (firstVisibleItemPosition == RecyclerView.NO_POSITION)
                            // hide the fastscroller if there are no items
                            _fastScroller.setVisibility(View.GONE);
                        return;
                    }
                    final int lastVisibleItemPosition = findLastVisibleItemPosition();

                    /* get the number of items visible */
                    int visibleCount = lastVisibleItemPosition - firstVisibleItemPosition + 1;
                    int totalItems = _adapter.getItemCount();

                    _fastScroller.setVisibility(totalItems > visibleCount ? View.VISIBLE : View.GONE);
                } else {
                    // always hide when fastscroller is disabled...
                    _fastScroller.setVisibility(View.GONE);
                }
            }
        };
        _recyclerView.setLayoutManager(layoutManager);

        /* get forms progress from view models, update accordingly */
        _fastScroller.setRecyclerView(_recyclerView);
        _fastScroller.setViewsToUse(R.layout.recycler_view_fastscroll, R.id.fastscroller_bubble, R.id.fastscroller_handle);

        // The spinner is synced only when the pager lookup found a view model.
        if (_viewModel != null) {
            setProgressBarVisibility(_viewModel.getIsProgressVisible());
        }

        /* create a new list of forms temporarily */
        _forms = new ArrayList<Object>();

        _adapter = new FormsListingScrollingAdapter(_forms, this, new FormsListingScrollingAdapter.IItemClickListener() {
            @Override
            public void onClick(View view, int position) {

                /* try to cast the object to a form and open the form -
                 * otherwise, it will be a header and there is nothing to do. */
                Object form = _forms.get(position);

                /* cast here as Form, otherwise it will be an instance of SectionHeader */
                if (form instanceof Form) {
                    // The form is marked Opened both in the view model and on the in-memory
                    // object, so its row reflects the state without a reload.
                    Form openedForm = (Form) form;
                    _viewModel.openFormHandler(openedForm);
                    _viewModel.updateFormState(openedForm.id, Enums.ItemState.Opened);
                    openedForm.state = Enums.ItemState.Opened;

                    _recyclerView.invalidate();
                    // Logs the open with the form's account id on a background thread.
                    new LogListingItemOpenedTask(openedForm.accountId).execute();
                }
            }
        }, this);

        _recyclerView.setAdapter(_adapter);

        // Swipe gestures on rows are handled by SwipeOptionController, attached through
        // ItemTouchHelper and configured for the forms listing type.
        SwipeOptionController swipeOptionController = new SwipeOptionController(_adapter, getContext(), Enums.SwipeListingType.FormsListing, _uiThemeHelper);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeOptionController);
        itemTouchHelper.attachToRecyclerView(_recyclerView);

        applyStyles();

        _swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh items
                new GetFormsAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, true);
                // The spinner is stopped at once, without waiting for the refresh task just
                // started to finish.
                _swipeRefreshLayout.setRefreshing(false);
            }
        });

        return view;
    }

    /**
     * Flips the favourite flag of the entry at index in the view model's list for the given
     * grouping; an index at or past the end, or a header entry, changes nothing.
     */
    private void setAsFavourite(int index, Enums.FormGroupOption formGroupOption) {
        List<Object> forms = _viewModel.getItems(formGroupOption);
        if (index < forms.size()) {
            Object formObject = forms.get(index);
            // Only forms can have favorite
            if (formObject instanceof Form) {
                Form form = (Form) formObject;
                _viewModel.setAsFavourite(form, !form.favourite);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        /* when resumed, re-render the list and update the progress bar */
        if (_viewModel != null) {
            // Re-renders on each resume because item changes may have happened while the page was
            // not showing.
            renderList();
            setProgressBarVisibility(_viewModel.getIsProgressVisible());
        }

    }

    @Override
    public void onDestroyView() {
        deregisterListeners();
        // Drops a pending delayed hide so it cannot touch the banner after the view is gone.
        _uploadingMessageHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /* the number of items which are not downloaded yet */
    public int getItemsInQueue() {
        return _itemsInQueue;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        if (event.getPropertyName() != null) {
            if (event.getPropertyName().equalsIgnoreCase("items")) {
                renderList();
            } else if (event.getPropertyName().equalsIgnoreCase("isProgressVisible")) {
                setProgressBarVisibility((Boolean) event.getNewValue());
            } else if (event.getPropertyName().equalsIgnoreCase("emptyStateVisible")) {
                setEmptyStateVisibility((Boolean) event.getNewValue());
            }
        }
    }

    private void applyStyles() {
        _emptyStateHeading.setTextColor(_uiThemeHelper.emptyStateHeadingColor());
    }

    // Checks if
    // 1. form items list is not null and has 0 items
    // 2. And if it is NOT syncing anything
    private void refreshEmptyState() {
        // Shows the empty state only for an empty, non-null list with nothing queued; e.g. 0 items
        // and 2 queued keeps the list layout, and a null list never shows the empty state.
        boolean isEmpty = _viewModel.getItems() != null && _viewModel.getItems().size() == 0 && _itemsInQueue == 0;
        setEmptyStateVisibility(isEmpty);
    }

    private void deregisterListeners() {
        if (_viewModel != null) {
            _viewModel.removePropertyChangeListener("items", this);
            _viewModel.removePropertyChangeListener("isProgressVisible", this);
            _viewModel.removePropertyChangeListener("emptyStateVisible", this);
        }
    }

    private void renderList() {
        // Uses the parallel pool, so several renders can overlap; each copies its result into
        // _forms on the main thread when it finishes.
        new RenderListAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
    }

    /**
     * Runs on the main thread after each render. For example, a count of 3 shows the banner; a
     * later count of 0 sets the all-downloaded text and hides the banner after 5000 ms. The
     * finally block refreshes the empty state even when there is no view model or the count is
     * unchanged.
     */
    private void updateFetchingStatus() {
        try {
            if (_viewModel == null) {
                return;
            }
            // stores the number of items which haven't downloaded yet, display it to the user
            int num = _viewModel.itemsInQueue();
            // if it's the same as before, don't bother updating it
            if (num == _itemsInQueue) {
                return;
            } else {
                _itemsInQueue = num;
            }

            Activity activity = getActivity();
            if (activity != null) {
                if (_itemsInQueue > 0) {
                    String msg = String.format(activity.getApplicationContext().getResources().getString(R.string.ListingPage_DownloadProgressFormat), _itemsInQueue);
                    msg = activity.getApplicationContext().getResources().getString(R.string.TempDownloadingMessageUntilWorkflowCanFilterWhichFormsAreForMobile);
                    _uploadingMessage.setText(msg);
                    // A new nonzero count cancels any pending hide from an earlier zero count, so
                    // the banner stays up while items remain.
                    _uploadingMessageHandler.removeCallbacksAndMessages(null);
                    _uploadingMessage.setVisibility(View.VISIBLE);
                } else {
                    // Visibility is not changed here, so the done text shows only if the banner
                    // was already visible.
                    _uploadingMessage.setText(R.string.ListingPage_AllItemsDownloaded);
                    // delay clearing for 5 seconds
                    _uploadingMessageHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            _uploadingMessage.setVisibility(View.GONE);
                        }
                    }, 5000);
                }
            }
        } finally {
            refreshEmptyState();
        }
    }

    @Override
    public void toggleFormFavoriteStatus(Form form) {
        // A null form is ignored; otherwise the view model receives the inverse of the current
        // flag.
        if (form != null) {
            _viewModel.setAsFavourite(form, !form.favourite);
        }
    }

    private void setProgressBarVisibility(boolean isProgressBarVisible) {
        if (isProgressBarVisible) {
            _progressBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the bar's space in the layout, so the list does not shift when
            // loading ends.
            _progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The two layouts are always swapped as a pair, so exactly one of them is visible.
     */
    private void setEmptyStateVisibility(boolean isEmpty) {
        if (isEmpty) {
            _linearGotData.setVisibility(View.GONE);
            _relativeGotNoData.setVisibility(View.VISIBLE);
        } else {
            _linearGotData.setVisibility(View.VISIBLE);
            _relativeGotNoData.setVisibility(View.GONE);
        }
    }

    private void setupListeners() {
        /* attach the listener here */
        if (_viewModel != null) {
            // These three names must match those in deregisterListeners and propertyChange.
            _viewModel.addPropertyChangeListener("items", this);
            _viewModel.addPropertyChangeListener("isProgressVisible", this);
            _viewModel.addPropertyChangeListener("emptyStateVisible", this);
        }
    }


    protected void retrieveViewModelFromParentFragment() {
        // The pages live in the pager fragment's child manager, so the pager is looked up in its own manager.
        List<Fragment> activeFragments = getParentFragment().getFragmentManager().getFragments();
        for (Fragment fragment : activeFragments) {
            if (fragment instanceof FormsListingPagerFragment) {
                _viewModel = ((FormsListingPagerFragment) fragment).getCurrentViewModel();
                break;
            }
        }
    }

    /**
     * Gets the list of groups of items
     */
    class RenderListAsyncTask extends AsyncTask<Void, Void, Void> {
        private Exception thrownException;
        /**
         * Set only when the adapter has no adapter yet or holds a different list instance; when it
         * stays null, onPostExecute only notifies the adapter.
         */
        private List<Object> renderedItems;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            Void response = null;

            try {
                FormsListingFragment fragment = FormsListingFragment.this;

                // An out-of-range position throws here; the catch below swallows it and leaves
                // renderedItems null.
                Enums.FormGroupOption groupOption = Enums.FormGroupOption.values()[_position];
                List<Object> items = FormsListingFragment.this._viewModel.getItems(groupOption);

                if (items == null) {
                    items = new ArrayList<>(0);
                }
                // disable fastscroller if required. hidden when onLayoutChildren() is called!
                switch (groupOption) {
                    // The Category grouping turns the fast scroller off, and the next layout pass
                    // hides it; any other grouping turns it on.
                    case Category:
                        fragment._fastScroller.isEnabled = false;
                        break;
                    default:
                        // enable it by default
                        fragment._fastScroller.isEnabled = true;
                        break;
                }

                //Check for list instance
                if ((fragment._recyclerView.getAdapter() == null) || (((FormsListingScrollingAdapter) fragment._recyclerView.getAdapter()).items != items)) {
                    renderedItems = items;
                }
            } catch (Exception ex) {
                // Errors are printed and swallowed, so the main-thread step still runs.
                ex.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (thrownException != null) {
                Log.d("BELDERO", thrownException.getMessage());
                thrownException.printStackTrace();
            } else {
                if (renderedItems != null) {
                    // The list is copied into _forms rather than handed to the adapter, which
                    // keeps the adapter's reference stable.
                    _forms.clear();
                    _forms.addAll(renderedItems);
                }
                // The adapter is notified even when nothing was copied, so in-place state changes
                // such as Opened are redrawn.
                _recyclerView.getAdapter().notifyDataSetChanged();

                /* update the fetching status */
                updateFetchingStatus();
            }
        }
    }

    private class LogListingItemOpenedTask extends AsyncTask<Void, Void, Void> {
        /**
         * Captured on the main thread when the row is clicked, before the task runs.
         */
        private int accountId;

        public LogListingItemOpenedTask(int accountId) {
            this.accountId = accountId;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on the pool thread; nothing is reported back to the UI.
            _viewModel.logListingItemOpened(accountId);
            return null;
        }
    }

    /**
     * Gets the fetching of new data asynchronously
     */
    class GetFormsAsyncTask extends AsyncTask<Boolean, Void, Void> {
        private Exception thrownException;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Boolean... params) {
            Void response = null;

            try {
                // Receives true from pull-to-refresh; the pager's initial load passes false.
                _viewModel.refresh(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (thrownException != null) {
                Log.d("BELDERO", thrownException.getMessage());
                thrownException.printStackTrace();
            }
        }
    }
}
