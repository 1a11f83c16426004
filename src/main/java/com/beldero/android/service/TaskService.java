/*
 * Specializes the shared instance-handling base for tasks. It fixes the item type to Task and
 * keeps the task repository so that attachment paths can be re-resolved against an account. At
 * construction the task repository goes to the base class and is also registered, tagged with
 * Task, on both schema services passed in, so those services read and write tasks through it. The
 * loading and draft-saving methods delegate to the base implementations and then update attachment
 * paths where an account applies.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ISchemaClassicService;
import com.beldero.android.core.contract.ISchemaHelper;
import com.beldero.android.core.contract.ISchemaZincService;
import com.beldero.android.core.contract.ITaskService;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.ControlJson;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Task;
import com.beldero.android.core.model.cachingmodel.Account;

import java.util.List;

import javax.inject.Inject;

public class TaskService extends InstanceService implements ITaskService {

	/**
	 * The same repository object the base class receives. It is kept here typed as
	 * ITasksRepository so that updateTaskInstanceAttachmentPath, which is task-specific, can be
	 * called.
	 */
	private ITasksRepository _tasksRepository;

    @Inject
    public TaskService(IConfigService configService, ITasksRepository tasksRepository, ILocalStorageHelper localStorageHelper,
                       ISchemaClassicService schemaClassicService, ISchemaZincService schemaZincService, IDatabaseStorageHelper storageHelper, ISchemaHelper schemaHelper){
		super(configService, tasksRepository, localStorageHelper, schemaClassicService, schemaZincService, storageHelper, schemaHelper);

		_tasksRepository = tasksRepository;
        // The registration changes the injected schema service objects themselves, so its effect
        // reaches whatever else holds the same instances. It uses the same repository and the Task
        // type that getItemType reports.
        schemaClassicService.set_instanceRepositoryAndService(tasksRepository, Enums.DbItemType.Task);
		schemaZincService.set_instanceRepositoryAndService(tasksRepository, Enums.DbItemType.Task);
	}
	
	@Override
	public Enums.DbItemType getItemType() {
		return Enums.DbItemType.Task;
	}

	@Override
	public Task getInstanceAsItem(int itemId, final Account accountSettingFinal) {
		return (Task)getInstanceAsItem(itemId, accountSettingFinal, new Constants.ItemPostJsonDeserialization<Task>() {
			@Override
			public void execute(Task deserializedItem) {
				// Resolve attachment paths against the given account
				_tasksRepository.updateTaskInstanceAttachmentPath(deserializedItem, accountSettingFinal);
			}
		});
	}

	@Override
	public void saveDraftFromDefinition(Task task, List<ControlJson> controlJsonList, Account account, boolean createRecordAsSentItem, boolean isRecorded) {
		// A null task is ignored without error and nothing is saved.
		if (task == null){
			return;
		}

        // Passes the flags straight through but moves controlJsonList to the last position to
        // match the base signature. Unlike the two-argument overload, this path does not update
        // attachment paths afterwards.
        super.saveItemDraftFromDefinition(task, account, createRecordAsSentItem, isRecorded, controlJsonList);
	}

	@Override
	public void saveDraftFromDefinition(Task task, Account account) {
        this.saveItemDraftFromDefinition(task, account, false, true, null);
		_tasksRepository.updateTaskInstanceAttachmentPath(task, account);
	}
}
