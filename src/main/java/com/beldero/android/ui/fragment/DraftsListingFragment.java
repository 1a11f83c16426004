/*
 * Shows the user's drafts in a swipeable RecyclerView and switches between a list panel and an
 * empty-state panel. It also keeps the action bar title as the navigation node name followed by
 * the draft count. onCreate binds the DraftsPageViewModel and, unless the view model reports it
 * was rebuilt from the back stack, starts a background draft fetch. The view model and the
 * application master then fire property changes that propertyChange turns into a re-render, a new
 * title, another fetch or an empty-state toggle. A tap opens a draft, but while the contextual
 * action mode is on, taps toggle selection and a counter in the action mode title; delete and
 * duplicate act on that selection, while swipes act on one draft, and both delete paths pass
 * through a confirmation dialog.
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
import com.beldero.android.core.contract.INotificationMessage;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.notifications.DraftChangedNotificationMessage;
import com.beldero.android.core.model.notifications.IEventListener;
import com.beldero.android.ui.adapter.DraftsListingScrollingAdapter;
import com.beldero.android.ui.code.SwipeOptionController;
import com.beldero.android.ui.view.MainPage;
import com.beldero.android.viewmodel.DraftsPageViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class DraftsListingFragment extends Hilt_DraftsListingFragment implements PropertyChangeListener {
	/**
	 * Host MainPage captured in onCreate; it supplies the action bar for the title and is the
	 * context for the delete dialog.
	 */
	private MainPage _activity;
	private RecyclerView _recyclerView;
	private RelativeLayout _linearGotData;
	private RelativeLayout _relativeGotNoData;
	private DraftsPageViewModel _dataContext;
	private DraftsListingScrollingAdapter _adapter;
	private TextView _emptyStateHeading;
	/**
	 * Set on a background thread by the draft-renamed notification; onResume consumes it to reload
	 * drafts from the view model instead of re-rendering the cached grouping.
	 */
	private boolean _forceRefreshList;
	@Inject
	protected IApplicationMaster _applicationMaster;
	@Inject
	IUIThemeHelper _uiThemeHelper;
	@Inject
	protected INotificationService _notificationService;

	/**
	 * Null until startActionMode runs; updateActionHeading does nothing while it is null.
	 */
	public ActionMode actionMode;
	/**
	 * While true, taps toggle selection instead of opening a draft; stopActionMode, a confirmed
	 * delete and the action mode destroy callback clear it.
	 */
	private boolean _actionModeIsEnabled;
	private int _actionModeMenuRes;
	/**
	 * Format string for the action mode title, given _actionModeItemCount as its only argument.
	 */
	private String _actionModeHeading;
	private int _actionModeItemCount;

	/**
	 * @return the _actionModeItemCount
	 */
	public int getActionModeItemCount() {
		return _actionModeItemCount;
	}

	/**
	 * @param heading the _actionModeHeading
	 */
	public void setActionModeHeading(String heading){
		_actionModeHeading = heading;
		updateActionHeading();
	}

	/**
	 * @param itemCount the _actionModeItemCount
	 */
	public void setActionModeItemCount(int itemCount) {
		_actionModeItemCount = itemCount;
		updateActionHeading();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		_activity = (MainPage) this.getActivity();
		if (_activity != null && _activity.tabLayout != null) {
			_activity.tabLayout.removeAllTabs();
		}

		this.setHasOptionsMenu(true);

		// The cast relies on configure returning a DraftsPageViewModel for this enum value.
		_dataContext = (DraftsPageViewModel) configure(Enums.ViewModelsType.DraftsPageViewModel);

		// When this reports a back-stack rebuild, the rest of onCreate is skipped: no fetch
		// starts, selectedNavigationNode is not copied and the refresh flag is left as it was.
		boolean viewModelIsReconstructFromBackStack = _dataContext.onNavigatedTo();
		if(viewModelIsReconstructFromBackStack){
			return;
		}

		// The task has no onPostExecute, so any list update from this fetch has to arrive through
		// the property change listeners.
		new DraftsPageGetDataAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		MainPage mainPage = (MainPage) getActivity();
		// This node's name is what onStart and propertyChange put in front of the draft count in
		// the title.
		_dataContext.selectedNavigationNode = mainPage.selectedNavigationNode;

		_forceRefreshList = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_drafts_listing, container, false);

		_recyclerView = view.findViewById(R.id.fragment_drafts_listing_list_view);
		_linearGotData = view.findViewById(R.id.LinearLayout_DraftsListingGotData);
		_relativeGotNoData = view.findViewById(R.id.LinearLayout_DraftsListingGotNoData);
		_emptyStateHeading = view.findViewById(R.id.fragment_emptystate_nodrafts_title);

		_recyclerView.setLayoutManager(
			new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
				@Override
				public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
					super.onLayoutChildren(recycler, state);
				}

			});

		// The adapter starts empty; renderDraftItems later swaps in the view model's grouped list.
		List<CachedFormInstance> items = new ArrayList<>();

		_adapter = new DraftsListingScrollingAdapter(this, items, new DraftsListingScrollingAdapter.IItemClickListener() {
			@Override
			public void onClick(View view, int position) {
				// Inside action mode the tap flips the item's isSelected flag, its membership in
				// the adapter's selection, the row background, and the title counter by one.
				if (!_actionModeIsEnabled) {
					onItemTapped(position);
				} else {
					CachedFormInstance item = (CachedFormInstance) _adapter.getItems().get(position);

					if (!_adapter.getSelectedItems().contains(item)) {
						item.isSelected = true;
						_adapter.getSelectedItems().add(item);
						view.setBackgroundColor(getResources().getColor(R.color.generic_list_view_item_selected_background_color));
						setActionModeItemCount(getActionModeItemCount() + 1);
					} else {
						item.isSelected = false;
						_adapter.getSelectedItems().remove(item);
						view.setBackgroundColor(getResources().getColor(R.color.generic_list_view_item_background_color));
						setActionModeItemCount(getActionModeItemCount() - 1);
					}
				}
			}
		});

		_recyclerView.setAdapter(_adapter);

		// Swipe handling for the drafts listing type is attached to the same adapter the taps use.
		SwipeOptionController swipeOptionController = new SwipeOptionController(_adapter, this.getContext(), Enums.SwipeListingType.DraftsListing, _uiThemeHelper);
		ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeOptionController);
		itemTouchhelper.attachToRecyclerView(_recyclerView);

		applyStyles();
		// Earlier registrations are cleared before adding them again, so a recreated view does not
		// leave this fragment registered twice.
		this.removeListeners();
		this.setupListeners();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// The callback runs on a background thread and only records whether the rename succeeded;
		// the check below reads the flag, so a rename seen now triggers the reload on a later
		// resume.
		_notificationService.subscribeOnBackgroundThread(this, "ItemNotification_DraftNameChanged", new IEventListener() {
			@Override
			public void process(INotificationMessage notificationMessage) {
				DraftChangedNotificationMessage message = (DraftChangedNotificationMessage) notificationMessage;
				_forceRefreshList = message.getSuccess();
			}
		});

		// Re-rendering with clearSelectionMode true also ends an open action mode, unless
		// renderDraftItems returns early because the list looks unchanged.
		if (_forceRefreshList) {
			_forceRefreshList = false;
			_dataContext.getDrafts();
		} else if (_dataContext != null) {
			this.renderDraftItems(_dataContext.getGroupedDraftsByLastUpdatedDate(), true);
		}

		// The what's-new handler runs off the UI thread on every resume; an exception it throws is
		// printed and then ignored.
		new ShowWhatsNewAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public void onStart() {
		super.onStart();

		if ((_activity != null) && (_activity.viewModel != null) && (_dataContext != null) && (_dataContext.selectedNavigationNode != null)) {
			// For example, a node named Inbox with 4 drafts gives "Inbox (4)"; this call uses the
			// default locale, whereas the first branch of propertyChange uses Locale.ENGLISH.
			String item_Name_Draft_Count = String.format("%s (%d)", _dataContext.selectedNavigationNode.name, _applicationMaster.getDraftCount());
			_activity.getActionBar().setTitle(item_Name_Draft_Count);
		}

		super.logScreenMeasurement("Drafts");
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first leaves the edit menu as the only entry, whatever earlier fragments added
		// to the menu.
		menu.clear();
		inflater.inflate(R.menu.menu_edit, menu);

        super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any options item, whatever its id, opens the drafts action mode when the list is
		// non-empty; the heading "%d" makes the title the bare count of items already selected.
		if (!_dataContext.getGroupedDraftsByLastUpdatedDate().isEmpty()) {
			startActionMode(R.menu.context_menu_drafts, "%d", _adapter.getSelectedItems().size());
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {

		// Detaches from the view model and the application master so neither calls back into a
		// destroyed fragment.
		this.removeListeners();
		super.onDestroy();
	}

	private void applyStyles() {
		_emptyStateHeading.setTextColor(_uiThemeHelper.emptyStateHeadingColor());
	}

	private void setupListeners() {
		// Each registered property name matches one branch of propertyChange.
		_dataContext.addPropertyChangeListener("emptyStateVisible", this);
		_dataContext.addPropertyChangeListener("groupedDraftsByLastUpdatedDate", this);
		_applicationMaster.addPropertyChangeListener("draftCount", this);
	}

	private void removeListeners() {
		_dataContext.removePropertyChangeListener("emptyStateVisible", this);
		_dataContext.removePropertyChangeListener("groupedDraftsByLastUpdatedDate", this);
		_applicationMaster.removePropertyChangeListener("draftCount", this);
	}

	private void onItemTapped(int position) {
		// The adapter position indexes the view model's grouped list directly, so both lists must
		// share the same order.
		CachedFormInstance draft = _dataContext.getGroupedDraftsByLastUpdatedDate().get(position);

		if (_adapter.getSelectedItems().contains(draft)) {
			_adapter.getSelectedItems().remove(draft);
		}
		_dataContext.openFormHandler(draft);
		// execute() uses AsyncTask's serial executor, not the thread pool the other tasks in this
		// class use.
		new LogListingItemOpenedTask(draft.accountId).execute();
	}

	@Override
	public void propertyChange(PropertyChangeEvent arg) {
		String evt = arg.getPropertyName();
		// Names are compared ignoring case; a draftCount change starts a new background fetch
		// before updating the title from the current counts.
		if (evt.equalsIgnoreCase("groupedDraftsByLastUpdatedDate")) {
			this.renderDraftItems(_dataContext.getGroupedDraftsByLastUpdatedDate(), true);
			String item_Name_Draft_Count = String.format(Locale.ENGLISH, "%s (%d)", _dataContext.selectedNavigationNode.name, _applicationMaster.getDraftCount());
			_activity.getActionBar().setTitle(item_Name_Draft_Count);

		} else if (evt.equalsIgnoreCase("draftCount")) {
			new DraftsPageGetDataAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			String item_Name_Draft_Count = String.format("%s (%d)", _dataContext.selectedNavigationNode.name, _applicationMaster.getDraftCount());
			_activity.getActionBar().setTitle(item_Name_Draft_Count);
		} else if (arg.getPropertyName().equalsIgnoreCase("emptyStateVisible")) {
			// Unboxing requires the event's new value to be a non-null Boolean.
			this.setEmptyStateVisibility((boolean) arg.getNewValue());
		}
	}

	//Methods that defining what the contextual action bar looks like
	// starts the action mode
	public void startActionMode(int menuRes, String heading, int itemCount) {
		// Stored before calling the activity because the framework calls onCreateActionMode, which
		// inflates this resource, during startActionMode.
		_actionModeMenuRes = menuRes;
		actionMode = this.getActivity().startActionMode(new BelderoActionBarCallBack());
		// Heading and count are set after the mode exists so updateActionHeading can write the
		// title; the enable flag is raised last.
		_actionModeHeading = heading;
		_actionModeItemCount = itemCount;
		updateActionHeading();
		_actionModeIsEnabled = true;
	}

	// ends the action mode and clears the selection
	public void stopActionMode() {
		// Finishing the mode triggers onDestroyActionMode, which then does nothing because the
		// flag is already false.
		_actionModeIsEnabled = false;
		_adapter.getSelectedItems().clear();
		_adapter.notifyDataSetChanged();

		if (actionMode != null) {
			actionMode.finish();
		}
	}

	//updates the action bar heading
	public void updateActionHeading() {
		if (actionMode != null) {
			// For example, heading "%d" with a count of 2 gives the title "2".
			actionMode.setTitle(String.format(_actionModeHeading, _actionModeItemCount));
		}
	}

	private class BelderoActionBarCallBack implements ActionMode.Callback {

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			mode.getMenuInflater().inflate(_actionModeMenuRes, menu);
			return true;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			// Returning false tells the framework the menu was not changed; only the title is
			// refreshed.
			updateActionHeading();

			return false;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

			//Actionbutton Delete clicked
			if (item.getOrder() == 200) {
				// With an empty selection the click falls through to return false and stays
				// unhandled.
				if (!_adapter.getSelectedItems().isEmpty())
				{
					// null marks the selection path; the swipe path passes the single swiped draft
					// instead.
					ConfirmDeleteHandler(null);
					return true;
				}

			}
			//Actionbutton Duplicate clicked
			else if (item.getOrder() == 100) {
				if (!_adapter.getSelectedItems().isEmpty())
				{
					_dataContext.cloneHandler(null);
					_adapter.notifyDataSetChanged();
					return true;
				}

			}
			return false;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {

			// Skipped when stopActionMode or a confirmed delete already cleared the flag;
			// otherwise selection is cleared in both the view model and the adapter.
			if (_actionModeIsEnabled) {

                _actionModeIsEnabled = false;
				_dataContext.clearSelected();
				_adapter.getSelectedItems().clear();
				_adapter.notifyDataSetChanged();
				renderDraftItems(_dataContext.getGroupedDraftsByLastUpdatedDate(), false);
			}
		}
	}

	public void deleteSwipeDraftItem(CachedFormInstance swipedDraft) {

		// A swipe delete goes through the same confirmation dialog, with only the swiped draft.
		ConfirmDeleteHandler(swipedDraft);

	}

	public void cloneSwipeDraftItem(CachedFormInstance swipedDraft) {

		// A swipe duplicate has no confirmation step and hands the single draft straight to the
		// view model.
		_dataContext.cloneHandler(swipedDraft);
	}

	private void ConfirmDeleteHandler(CachedFormInstance swipedDraft) {
		// Both buttons call notifyDataSetChanged, so every row is rebound whichever choice is
		// made.
		AlertDialog.Builder alert = new AlertDialog.Builder(_activity);

		alert.setTitle(R.string.view_draft_listing_delete_draft_title);

		alert.setMessage(R.string.listing_delete_data_message);

		//Positive
		alert.setPositiveButton(R.string.DeleteButton, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				_dataContext.DeleteHandler(swipedDraft);
				_adapter.notifyDataSetChanged();
				_actionModeIsEnabled = false;

				dialog.dismiss();
			}
		});
		//Negative
		alert.setNegativeButton(R.string.CancelButton, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				_adapter.notifyDataSetChanged();
				dialog.cancel();
			}
		});
		alert.show();
	}

	/**
	 * Exactly one of the two panels is visible after each call.
	 */
	private void setEmptyStateVisibility(boolean visible){
		if(visible){
			_linearGotData.setVisibility(View.GONE);
			_relativeGotNoData.setVisibility(View.VISIBLE);
		} else {
			_linearGotData.setVisibility(View.VISIBLE);
			_relativeGotNoData.setVisibility(View.GONE);
		}
	}

	private void renderDraftItems(List<CachedFormInstance> grouping, boolean clearSelectionMode){
		// The adapter only gets the new list when it is non-null and non-empty, selection clearing
		// is requested and an adapter is attached; otherwise the old rows stay.
		if(grouping != null && grouping.size() > 0 && clearSelectionMode && _recyclerView.getAdapter() != null) {
			// The shortcut applies only when the adapter already holds this exact list instance,
			// and it compares only the first item, so a change further down with an unchanged
			// first item is not rebound and action mode stays open.
			if (((DraftsListingScrollingAdapter) (_recyclerView.getAdapter())).getItems() == grouping) {
				CachedFormInstance firstItemFromPreviousData = (CachedFormInstance) ((DraftsListingScrollingAdapter) (_recyclerView.getAdapter())).getItems().get(0);
				CachedFormInstance firstItemFromLatestData = grouping.get(0);

				// We don't rebind the data if nothing is changed
				if (firstItemFromPreviousData.lastUpdated == firstItemFromLatestData.lastUpdated)
					return;
			}

			_adapter.updateItems(grouping);
		}

		// Reached for null or empty groupings too, but not after the early return above.
		if (clearSelectionMode) {
			stopActionMode();
		}
	}

	/**
	 * Runs the view model's what's-new handler off the UI thread; its Boolean parameters are never
	 * read.
	 */
	public class ShowWhatsNewAsyncTask extends AsyncTask<Boolean, Void, Void> {
		private Exception thrownException;

		@Override
		protected void onPreExecute()  {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Boolean ...params) {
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
	 * Fetches drafts on the thread pool and hands nothing back to the UI thread.
	 */
	private class DraftsPageGetDataAsyncTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... voids) {
			_dataContext.getDrafts();
			return null;
		}
	}

	private class LogListingItemOpenedTask extends AsyncTask <Void, Void, Void> {

		/**
		 * Copied when the task is built, so the background call logs the tapped draft's account.
		 */
		private int accountId;

		public LogListingItemOpenedTask (int accountId) {
			this.accountId = accountId;
		}

		@Override
		protected Void doInBackground(Void... params) {
			_dataContext.logListingItemOpened(accountId);
			return null;
		}
	}
}
