/*
 * Combines the instance-repository and queue-executer contracts with task storage: deleting
 * instance data per profile, updating task state and attachment paths, listing sent and outbox
 * instances, and loading tasks from the database or one task by id.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.RepositoryResponse
import com.beldero.android.core.model.Task
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.cachingmodel.CachedFormInstance

interface ITasksRepository : IInstanceRepository, IQueueRequestExecuter {

    fun deleteInstanceData(instanceId: Int, profileId: Int)
    fun updateTaskInstanceAttachmentPath(task: Task, accountSetting: Account)
    fun updateTaskState(id: String, state: Enums.ItemState)
    fun getSentTasks(): List<CachedFormInstance>
    fun getOutboxTasks(): List<CachedFormInstance>
    /**
     * Two flags shape the database load: whether it runs synchronously and whether only listing
     * data is retrieved.
     */
    fun getTasksFromDatabase(runSynchronously: Boolean, retrieveListingOnly: Boolean): List<Task>
    fun getTask(accountSetting: Account,
                id: String,
                isForceRefresh: Boolean,
                instanceId: Int): RepositoryResponse<Task>
}
