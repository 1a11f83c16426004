/*
 * Shows one page of a tasks pager as a list, taking its data from a view model owned by the parent
 * pager fragment. onCreateView finds that view model, subscribes to its items, isProgressVisible
 * and emptyStateVisible changes, and wires up the list, row clicks, the per-task outcome dialog
 * and swipe refresh. Each items change or resume runs a background load of this page's items and
 * copies them into the list the adapter shows. It then updates the download-queue message and the
 * empty state, and the empty state in turn decides whether the SPFx banner shows. Outcome submits,
 * open logging and refreshes run on AsyncTasks, none of which updates the views directly.
 */
package com.beldero.android.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldero.android.R;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.model.ChoiceItem;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Task;
import com.beldero.android.ui.adapter.TasksListingAdapter;
import com.beldero.android.viewmodel.TasksPageViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements PropertyChangeListener so the view model can notify it; registration happens in
 * onCreateView and removal in onDestroyView.
 */
public class TasksListingFragment extends Hilt_TasksListingFragment
		implements PropertyChangeListener {
    /**
     * Checked in onCreateView to decide whether the SPFx banner close button is wired.
     */
    @Inject
    IAccountSettingRepository   _accountRepo;
    @Inject
    IAccountSettingRepository   _accountSettingRepo;
    @Inject
    IProfileRepository          _profileRepo;
    @Inject
    IUIThemeHelper              _uiThemeHelper;
    private TasksListingAdapter _adapter;
    private RecyclerView        _recyclerView;
    /**
     * Pager index read from the TASK_PAGER_INDEX argument; chooses which page of items the view
     * model returns.
     */
    private int                 _position;
    /**
     * List the adapter displays; handed to the adapter once in onCreateView and then refilled in
     * place rather than replaced, and row clicks index into it.
     */
    private List<Object>        _tasks;
    /**
     * Latest result of the background load; written on a pool thread in RenderListAsyncTask and
     * read in its onPostExecute on the main thread.
     */
    List<Object> tasks                     = new ArrayList<>();
    private TextView            _emptyStateHeading;
    /**
     * Download queue size last seen by updateFetchingStatus; a non-zero value also keeps the empty
     * state hidden.
     */
    private int                 _itemsInQueue;
    private TextView            _uploadingMessage;
    private RelativeLayout      _progressView;
    private ProgressBar         _progressBar;
    private RelativeLayout      _container;
    private TasksPageViewModel  _viewModel;
    private SwipeRefreshLayout  _swipeRefreshLayout;
    private LinearLayout        _linearGotData;
    private RelativeLayout      _relativeGotNoData;
    private RelativeLayout      _rlSPFxBanner;
    private ImageView           _ivCloseSPFxBanner;
    private TextView            _tvSPFxBannerText;
    private TextView            _tvEmptyStateSubtitleText;
    private Button              _btnNoTasksAction;
    /**
     * Read by setupSPFxBanner so the banner stays hidden while the empty state is shown.
     */
    private boolean             emptyStateIsShowing;
    /**
     * Created with the constructing thread's looper; it only ever holds the delayed hide of the
     * uploading message, which onDestroyView clears.
     */
    private final Handler       _uploadingMessageHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Report that this fragment has an options menu
        setHasOptionsMenu(true);
        // getInt returns 0 when the key is missing, but getArguments() must be non-null, so
        // arguments have to be set before the fragment is created.
        _position = getArguments().getInt("TASK_PAGER_INDEX");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before setupListeners, which registers nothing while _viewModel is null.
        retrieveViewModelFromParentFragment();
        setupListeners();
        final View v                 = inflater.inflate(R.layout.fragment_tasks_listing, container,
                false);
        _recyclerView       = v.findViewById(R.id.tasks_listing_listview);
        _progressBar        = v.findViewById(R.id.tasks_listing_progress_bar);
        _progressView       = v.findViewById(R.id.tasks_listing_progress_view);
        _linearGotData      = v.findViewById(R.id.LinearLayout_TasksListingGotData);
        _relativeGotNoData  = v.findViewById(R.id.LinearLayout_TasksListingGotNoData);
        _uploadingMessage   = v.findViewById(R.id.tasks_listing_uploading_message);
        // The high elevation draws the message above sibling views that share its parent.
        _uploadingMessage.setElevation(1000f);
        _container          = v.findViewById(R.id.fragment_task_listing_container);
        _emptyStateHeading  = v.findViewById(R.id.fragment_emptystate_notasks_title);
        _swipeRefreshLayout = v.findViewById(R.id.SwipeRefresh_TasksGotData);
        _rlSPFxBanner = v.findViewById(R.id.rlSPFxBanner);
        _ivCloseSPFxBanner = v.findViewById(R.id.ivCloseSPFxBanner);
        _tvSPFxBannerText = v.findViewById(R.id.tvSPFxBannerText);
        _tvEmptyStateSubtitleText = v.findViewById(R.id.fragment_emptystate_notasks_subtitle);
        _btnNoTasksAction = v.findViewById(R.id.fragment_emptystate_notasks_action);

        // Aligns the uploading message to the start edge: right in right-to-left layouts, left
        // otherwise.
        if (getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL){
            _uploadingMessage.setGravity(Gravity.RIGHT);
        } else {
            _uploadingMessage.setGravity(Gravity.LEFT);
        }

        // Close handling is wired only for SPFx accounts; closing hides the banner at once and
        // records the dismissal in the view model, which setupSPFxBanner checks through
        // hasSPFxBannerBeenDismissed.
        if (_accountRepo.hasSPFxAccount()) {
            _profileRepo.get();
            _ivCloseSPFxBanner.setOnClickListener(view -> {
                _rlSPFxBanner.setVisibility(View.GONE);
                _viewModel.updateSPFxBannerDismissed();
            });
        }

        // The button is visible only in the SPFx empty state, where it starts adding an account.
        _btnNoTasksAction.setOnClickListener(view -> _viewModel.addAccountHandler());

        LinearLayoutManager mLayoutManager       = new LinearLayoutManager(this.getContext());
        _recyclerView.setLayoutManager(mLayoutManager);

        _tasks = new ArrayList<>();
        _adapter = new TasksListingAdapter(_tasks, new TasksListingAdapter.IItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Ignores positions past the end of _tasks and rows that are not a Task.
                if (_tasks.size() <= position) {
                    return;
                }
                Object item = _tasks.get(position);
                if (item instanceof Task) {
                    Task task = (Task) item;
                    _viewModel.openFormHandler(task);
                    // The Opened state is set both in the view model and on the displayed object,
                    // and only that row is redrawn, so it shows as opened without a reload; the
                    // open is then logged on a background thread for the task's account.
                    _viewModel.updateTaskState(task.id, Enums.ItemState.Opened);
                    task.state = Enums.ItemState.Opened;
                    _adapter.notifyItemChanged(position);
                    new LogListingItemOpenedTask(task.accountId).execute();
                }
            }
        }, new TasksListingAdapter.TaskListingItemDelegate() {
            @Override
            public void handleTaskActionButtonClicked(final Task task, final String taskName, String dateLabel, int position) {

                // logic to handle task from outside the form
                final AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                // The dialog title puts the task name and its date label on two lines.
                alert.setTitle(taskName + "\n" + dateLabel);
                _analyticsHelper.logTaskApprovalUsingMeatballsEvent(_viewModel.getAccount(task.accountId));
                alert.setNegativeButton(getResources().getString(R.string.CancelButton), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // Choices are the task's outcome display values in order, with the open-item label
                // appended last; for example, outcomes Approve and Reject give three rows with
                // indices 0, 1 and 2.
                List<String> choices = new ArrayList<>();
                for (ChoiceItem item : task.outcomeChoices.outcomeChoiceField) {
                    choices.add(item.DisplayValue);
                }
                // Add the Open Item outcome
                choices.add(getResources().getString(R.string.TaskOutcomesOpenItem));

                // -1 preselects nothing. A picked row is matched by case-insensitive text: the
                // open-item label opens the form for the Task now at position, and the first
                // outcome whose display value matches is submitted on the thread pool, so index 1
                // in the example submits Reject.
                alert.setSingleChoiceItems(choices.toArray(new CharSequence[choices.size()]), -1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int which) {
                        dialog.dismiss();

                        // Got the open form click
                        if (choices.get(which).equalsIgnoreCase(getResources().getString(R.string.TaskOutcomesOpenItem))) {
                            // Open the form
                            if (_tasks.size() > position) {
                                Object item = _tasks.get(position);
                                if (item instanceof Task) {
                                    Task task = (Task) item;
                                    _viewModel.openFormHandler(task);
                                }
                            }
                        }
                        for (ChoiceItem item : task.outcomeChoices.outcomeChoiceField) {
                            if (choices.get(which).equalsIgnoreCase(item.DisplayValue)) {
                                SubmitTaskWithOutcomesAsync submitTaskWithOutcomesAsync = new SubmitTaskWithOutcomesAsync();
                                submitTaskWithOutcomesAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, task, item);
                                break;
                            }
                        }
                    }
                });

                alert.show();
            }
        });
        _recyclerView.setAdapter(_adapter);

        // Pull-to-refresh asks the view model for a forced refresh through GetTasksAsyncTask.
        _swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh runs in the background; the indicator is hidden right away.
                        new GetTasksAsyncTask().execute(true);
                        _swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
        applyStyles();

        return v;
    }

    private void showSPFxBanner(boolean visibility) {
        if (visibility) {
            _rlSPFxBanner.setVisibility(View.VISIBLE);
        } else {
            _rlSPFxBanner.setVisibility(View.GONE);
        }
    }

    private void styleSPFxBanner() {
        String bannerText1 = getString(R.string.spfx_banner_text_1);

        // The banner text is a string resource parsed as HTML.
        _tvSPFxBannerText.setText(Html.fromHtml(bannerText1));

    }

    /**
     * Underlines every occurrence of spanText in the view's current text. Each search starts one
     * past the previous match, so for text "a b a" and spanText "a" the spans cover 0..1 and 4..5
     * before the scan ends; with no match the text is neither changed nor reset.
     */
    public void setUnderLineText(TextView textView, String spanText) {
        String tvt = textView.getText().toString();
        int ofe = tvt.indexOf(spanText, 0);
        SpannableString wordToSpan = new SpannableString(textView.getText() );

        for (int ofs = 0; ofs < tvt.length() && ofe != -1; ofs = ofe + 1) {
            ofe = tvt.indexOf(spanText, ofs);

            if (ofe == -1)
                break;
            else
            {
                wordToSpan.setSpan(new UnderlineSpan(), ofe, ofe + spanText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Setting the text inside the loop re-applies the growing spannable after each new
                // span.
                textView.setText(wordToSpan, TextView.BufferType.SPANNABLE);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (_viewModel != null) {
            renderList();
            setProgressBarVisibility(_viewModel.getIsProgressVisible());
        }
    }

    @Override
    public void onDestroyView() {
        // Listeners and pending message callbacks are cleared before the views go away, so no
        // later event or delayed hide touches them.
        deregisterListeners();
        _uploadingMessageHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        // java.beans uses a null property name to mean that several properties changed; that case
        // is ignored here.
        if (e.getPropertyName() == null) {
            return;
        }

        if (e.getPropertyName().equalsIgnoreCase("items")) {
            renderList();
        } else if (e.getPropertyName().equalsIgnoreCase("isProgressVisible")) {
            // The new value must be a non-null Boolean, because it is unboxed.
            setProgressBarVisibility((boolean) e.getNewValue());
        } else if (e.getPropertyName().equalsIgnoreCase("emptyStateVisible")) {
            setEmptyStateVisibility((boolean) e.getNewValue());
        }
    }

    private void applyStyles() {
        _emptyStateHeading.setTextColor(_uiThemeHelper.emptyStateHeadingColor());
    }

    private void refreshEmptyState() {
        // The empty state shows only for a non-null, empty item list with nothing queued; for
        // example, 0 items with 3 queued keeps the list layout.
        setEmptyStateVisibility(_viewModel.getItems() != null &&
                _viewModel.getItems().size() == 0 &&
                _itemsInQueue == 0);
    }

    private void setProgressBarVisibility(boolean visible) {
        if (visible) {
            _progressView.setVisibility(View.VISIBLE);
        } else {
            // Showing is immediate, while hiding waits 300 ms on the main looper and uses
            // INVISIBLE, so the view keeps its space.
            new Handler(Looper.getMainLooper()).postDelayed(() ->
                    _progressView.setVisibility(View.INVISIBLE), 300);
        }
    }

    private void deregisterListeners() {
        if (_viewModel != null) {
            _viewModel.removePropertyChangeListener("items", this);
            _viewModel.removePropertyChangeListener("isProgressVisible", this);
            _viewModel.removePropertyChangeListener("emptyStateVisible", this);
        }
        // Also unregisters from the notification service, a field injected through the base
        // fragment's injector.
        _notificationService.unregister(this);
    }

    private void setEmptyStateVisibility(boolean visible) {
        // Stored first because setupSPFxBanner, called at the end, reads it.
        emptyStateIsShowing = visible;

        if (visible) {
            // The SPFx empty state shows the add-account button; the normal one hides it.
            if (_viewModel.shouldShowSPFxEmptyState()) {
                getSPFxEmptyStateView();
            } else {
                getNormalEmptyStateView();
            }
            _linearGotData.setVisibility(View.GONE);
            _relativeGotNoData.setVisibility(View.VISIBLE);

            // Reset the tasks badge count
            Intent in = new Intent("BadgeCountNotification_TasksCount");
            // A local broadcast with count 0 tells receivers of BadgeCountNotification_TasksCount
            // to clear the tasks badge.
            in.putExtra("BadgeCountNotification_CountValue", 0);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(in);

        } else {
            _linearGotData.setVisibility(View.VISIBLE);
            _relativeGotNoData.setVisibility(View.GONE);
        }

        // Runs on both branches, so the banner is re-evaluated whenever the empty state is set.
        setupSPFxBanner();
    }

    private void getNormalEmptyStateView() {
        _tvEmptyStateSubtitleText.setText(getString(R.string.EmptyStateNoTasksMessage));
        _btnNoTasksAction.setVisibility(View.GONE);

    }

    private void getSPFxEmptyStateView() {
        _tvEmptyStateSubtitleText.setText(getString(R.string.EmptyStateNoTasksSPFxMessage));
        _btnNoTasksAction.setVisibility(View.VISIBLE);
    }

    private void setupSPFxBanner() {
        // When the user is logged out or the banner was already dismissed, the banner is left as
        // it is. Otherwise it shows only if the view model allows it and the empty state is
        // hidden, and every other case hides it.
        if (_profileRepo.isLoggedIn() && !_viewModel.hasSPFxBannerBeenDismissed()) {
            styleSPFxBanner();
            if (_viewModel.shouldShowSPFxBanner()) {
                if (!emptyStateIsShowing) {
                    showSPFxBanner(true);
                } else {
                    showSPFxBanner(false);
                }
            } else {
                showSPFxBanner(false);
            }
        }
    }
    // Render list only re-copies the data when the adapter's list differs.
    private void renderList() {
        // Loads on the thread pool; the views are updated in onPostExecute on the main thread.
        RenderListAsyncTask renderListAsyncTask = new RenderListAsyncTask();
        renderListAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

    /**
     * Called after each render. Updates the download message from the view model's queue count,
     * and the finally block refreshes the empty state even after the early returns.
     */
    private void updateFetchingStatus() {
        try {
            if (_viewModel == null) {
                return;
            }

            int newItems = _viewModel.itemsInQueue();
            Log.d("BELDERO", String.format("newItems=%d, existing=%d", newItems, _itemsInQueue));

            // Only a steady zero skips the update: 0 to 3 shows the downloading message, 3 to 0
            // shows the all-downloaded message, and 3 to 3 shows the downloading text again.
            if (newItems == _itemsInQueue && newItems == 0) {
                // no change
                return;
            } else {
                _itemsInQueue = newItems;
            }
            final Activity activity = getActivity();
            // Without an activity the count is still stored but the message is left unchanged.
            if (activity != null) {
                if (_itemsInQueue > 0) {
                    String statusMessage = String.format(activity.getApplicationContext().getResources().getString(R.string.ListingPage_DownloadProgressFormat), _itemsInQueue);
                    String statusMessage1 = activity.getApplicationContext().getResources().getString(R.string.TempDownloadingMessageUntilWorkflowCanFilterWhichFormsAreForMobile);
                    _uploadingMessage.setText(statusMessage1);
                    // Cancels a pending hide left by an earlier all-downloaded message so it
                    // cannot hide this one.
                    _uploadingMessageHandler.removeCallbacksAndMessages(null);
                    _uploadingMessage.setVisibility(View.VISIBLE);
                } else {
                    _uploadingMessage.setText(R.string.ListingPage_AllItemsDownloaded);
                    // The handler is bound to the main thread, where the fragment is created. The
                    // "all downloaded" message hides after 5 * 1000 = 5000 ms unless downloads
                    // start again first.
                    _uploadingMessageHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            _uploadingMessage.setVisibility(View.GONE);
                        }
                    }, 5 * (1000));
                }
            }
        } finally {
            refreshEmptyState();
        }
    }


    /**
     * Submits one task outcome off the main thread; params must be the Task followed by the
     * ChoiceItem.
     */
    private class SubmitTaskWithOutcomesAsync extends AsyncTask<Object, Void, Void> {
        /**
         * Captured when the task object is created in the dialog callback on the main thread, so
         * the fragment must still be attached to an activity at that moment.
         */
        private final Context _appContext = getActivity().getApplicationContext();

        protected Void doInBackground(Object... params) {
            Task task = (Task) params[0];
            ChoiceItem item = (ChoiceItem) params[1];
            _viewModel.submitTask(task, item, _appContext);
            return null;
        }
    }

    /**
     * Loads this page's items off the main thread and applies them on it.
     */
    class RenderListAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * Set when loading fails; onPostExecute then logs it and skips the list update.
         */
        private Exception thrownException;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // A null result becomes an empty list, so the copy in onPostExecute always has a
                // list to read.
                tasks = _viewModel.getItems(_position);

                if (tasks == null) {
                    tasks = new ArrayList<>(0);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                thrownException = ex;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (this.thrownException != null) {
                // String.valueOf keeps a null message loggable.
                Log.d("BELDERO", String.valueOf(this.thrownException.getMessage()));
                this.thrownException.printStackTrace();
            } else {
                TasksListingFragment context = TasksListingFragment.this;
                // Copies only when the adapter is missing or its items are not the loaded list
                // itself, checked by reference. The whole data set is then redrawn, and the queue
                // message and empty state are updated after it.
                if (context._recyclerView.getAdapter() == null ||
                        ((TasksListingAdapter)context._recyclerView.getAdapter()).items != tasks) {
                    _tasks.clear();
                    _tasks.addAll(tasks);
                }
                TasksListingFragment.this._recyclerView.getAdapter().notifyDataSetChanged();
                updateFetchingStatus();
            }
        }
    }

    /**
     * Registers for the three property names that propertyChange handles; does nothing without a
     * view model.
     */
    private void setupListeners() {
        if (_viewModel != null) {
            _viewModel.addPropertyChangeListener("items", this);
            _viewModel.addPropertyChangeListener("isProgressVisible", this);
            _viewModel.addPropertyChangeListener("emptyStateVisible", this);
        }
    }

    /**
     * getParentFragment() must be non-null. The first TasksListingPagerFragment found supplies the
     * view model of its current page; if none is found, _viewModel keeps its previous value.
     */
    protected void retrieveViewModelFromParentFragment() {
        // The pages live in the pager fragment's child manager, so the pager is looked up in its own manager.
        for(Fragment f : getParentFragment().getFragmentManager().getFragments()) {
            if (f instanceof TasksListingPagerFragment) {
                TasksListingPagerFragment pageFragment = (TasksListingPagerFragment) f;
                _viewModel = pageFragment.getCurrentViewModel();
                break;
            }
        }

    }

    /**
     * Logs a list-item open for one account off the main thread.
     */
    private class LogListingItemOpenedTask extends AsyncTask<Void, Void, Void> {
        private int accountId;

        public LogListingItemOpenedTask(int accountId) {
            this.accountId = accountId;
        }

        @Override
        protected Void doInBackground(Void... params) {
            TasksListingFragment.this._viewModel.logListingItemOpened(this.accountId);
            return null;
        }
    }

    /**
     * Runs the view model's refresh off the main thread; params[0] is the forced flag, true from
     * pull-to-refresh, and exceptions are printed rather than passed on.
     */
    class GetTasksAsyncTask extends AsyncTask<Boolean, Void, Void> {
        private Exception thrownException;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Boolean... params) {
            final Boolean forced = params[0];
            try {
                TasksListingFragment.this._viewModel.refresh(forced);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (this.thrownException != null) {
                Log.d("BELDERO", this.thrownException.getMessage());
                this.thrownException.printStackTrace();
            }
        }
    }

}
