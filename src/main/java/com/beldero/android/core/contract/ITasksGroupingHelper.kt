package com.beldero.android.core.contract

import com.beldero.android.core.model.Task

/**
 * Interface for tasks grouping
 */
interface ITasksGroupingHelper {

    /**
     * Group tasks by task name
     * @param tasks The list of task to group
     */
    fun groupTasksByTaskName(tasks: List<Task>): List<Any>

    /**
     * Group tasks by workflow name
     * @param tasks The list of task to group
     */
    fun groupTasksByWorkflowName(tasks: List<Task>): List<Any>

    /**
     * Group tasks by created date
     * @param tasks The list of task to group
     */
    fun groupTasksByCreatedDate(tasks: List<Task>): List<Any>

    /**
     * Group tasks by due date
     * @param tasks The list of task to group
     */
    fun groupTasksByDueDate(tasks: List<Task>): List<Any>

    /**
     * Group by initiator name
     * @param tasks The list of task to group
     */
    fun groupTasksByInitiatorName(tasks: List<Task>): List<Any>
}
