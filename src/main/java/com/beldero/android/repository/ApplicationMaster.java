/*
 * Keeps the draft, outbox and task badge counts as bindable properties and decides whether the
 * tasks area is hidden. A count changes in three ways: refresh methods that query repositories for
 * the logged-in profile, a reset to zero, or a local broadcast carrying a new value. One receiver,
 * registered in the constructor for three actions, sends each broadcast to the matching setter.
 * For drafts and outbox, a broadcast with no value triggers a refresh instead. refreshTaskCount
 * never sets the task count itself; it only starts a background database load.
 */
package com.beldero.android.repository;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IInstanceRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.model.BindableBase;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.type.Ref;

import javax.inject.Inject;

public class ApplicationMaster extends BindableBase implements IApplicationMaster {

	// region Private Fields

	private IInstanceRepository _instanceRepository;
	private ITasksRepository _tasksRepository;
	private IQueueHelper _queueHelper;
	private IProfileRepository _profileRepository;
	private INavigationService _navigationService;

	private Ref<Integer> _draftCount;
	private Ref<Boolean> _isSubmitting;
	private Ref<Integer> _outboxCount;
	private Ref<Integer> _taskCount;

	// endregion

	// region Constructor

	@Inject
	public ApplicationMaster(ITasksRepository tasksRepository,
							 IQueueHelper queueHelper,
							 IProfileRepository profileRepository,
							 INavigationService navigationService,
							 Context context) {
		// The same tasks repository object also serves as the instance repository for draft and
		// outbox queries, so ITasksRepository must be assignable to IInstanceRepository.
		_instanceRepository = tasksRepository;
		_tasksRepository = tasksRepository;
		_queueHelper = queueHelper;
		_profileRepository = profileRepository;
		_navigationService = navigationService;

		_draftCount = new Ref<Integer>(0);
		_isSubmitting = new Ref<Boolean>();
		_outboxCount = new Ref<Integer>(0);
		_taskCount = new Ref<Integer>(0);

		// broadcastReceiver is a field initializer, which Java runs before this constructor body,
		// so it is already non-null here. It is registered once per action, so one receiver
		// handles all three.
		LocalBroadcastManager
				.getInstance(context)
				.registerReceiver(broadcastReceiver, new IntentFilter("BadgeCountNotification_TasksCount"));
		LocalBroadcastManager
				.getInstance(context)
				.registerReceiver(broadcastReceiver, new IntentFilter("BadgeCountNotification_DraftsCount"));
		LocalBroadcastManager
				.getInstance(context)
				.registerReceiver(broadcastReceiver, new IntentFilter("BadgeCountNotification_OutboxCount"));
	}

	//endregion

	//region Properties


	@Override
	public boolean getHideTasks() {
		// Tasks are hidden whenever navigation has no Tasks node, and refreshTaskCount checks the
		// same node before loading.
		return !_navigationService.hasNavigationNode(Enums.NavigationNodeType.Tasks);
	}

	@Override
	public int getDraftCount() {
		return _draftCount.get();
	}

	@Override
	public int getOutboxCount() {
		return _outboxCount.get();
	}

	@Override
	public int getTaskCount() {
		return _taskCount.get();
	}

	@Override
	public void setIsSubmitting(boolean value) {
		setRefProperty(_isSubmitting, value, "isSubmitting");
	}

	@Override
	public IQueueHelper getQueueHelper() {
		return _queueHelper;
	}

	//endregion

	// region Public Methods

	@Override
	public void refreshCounts() {
		// Draft and outbox refreshes finish before this returns; the task refresh only starts a
		// thread.
		refreshDraftCount();
		refreshOutboxCount();
		refreshTaskCount();
	}

	@Override
	public void resetAllCounts() {
		setTaskCount(0);
		setDraftCount(0);
		setOutboxCount(0);
	}

	// endregion

	// region Count Refresh

	@Override
	public void refreshDraftCount() {
		// When logged out nothing is queried and the previous count is kept; resetAllCounts is
		// what sets it back to zero.
		if (_profileRepository.isLoggedIn()) {
			setDraftCount(_instanceRepository.getDraftCount(_profileRepository.get().profileId));
		}
	}

	@Override
	public void refreshOutboxCount() {
		if (_profileRepository.isLoggedIn()) {
			setOutboxCount(_instanceRepository.getOutboxCount(_profileRepository.get().profileId));
		}
	}

	@Override
	public void refreshTaskCount() {
		if (_profileRepository.isLoggedIn()
				&& _navigationService.hasNavigationNode(Enums.NavigationNodeType.Tasks)) {
			// Each call starts its own thread, so the database load runs off the caller's thread;
			// nothing here reads the thread's outcome.
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					_tasksRepository.getTasksFromDatabase(false, true);
				}
			});
			thread.start();
		}
	}

	private void setDraftCount(int val) {
		setRefProperty(_draftCount, val, "draftCount");
	}

	private void setOutboxCount(int val) {
		setRefProperty(_outboxCount, val, "outboxCount");
	}

	private void setTaskCount(int val) {
		setRefProperty(_taskCount, val, "taskCount");
	}

	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// -1 marks a broadcast that has no count extra.
			int badgeCount = intent.getIntExtra("BadgeCountNotification_CountValue", -1);

			// The tasks action stores the value as it is, so a missing extra sets the task count
			// to -1; the other two actions refresh instead.
			if(intent.getAction().equalsIgnoreCase("BadgeCountNotification_TasksCount")){
				ApplicationMaster.this.setTaskCount(badgeCount);
			} else if (intent.getAction().equalsIgnoreCase("BadgeCountNotification_DraftsCount")){
				// Example: a drafts broadcast carrying 5 sets draftCount to 5, while one without
				// the extra reloads the count from the instance repository.
				if( badgeCount == -1 ) {
					refreshDraftCount();
				} else {
					ApplicationMaster.this.setDraftCount(badgeCount);
				}
			} else if (intent.getAction().equalsIgnoreCase("BadgeCountNotification_OutboxCount")){
				if( badgeCount == -1 ) {
					refreshOutboxCount();
				} else {
					ApplicationMaster.this.setOutboxCount(badgeCount);
				}
			}
		}
	};

	// endregion
}
