/*
 * Task form model that extends BaseForm with assignment, authorship, workflow, date, status and
 * outcome fields, and reports its item type as Task.
 */
package com.beldero.android.core.model

import com.beldero.android.extension.DateExtensions
import java.util.Date

/**
 * Data structure for a Task.
 */
open class Task : BaseForm() {

    @JvmField var assignedTo: String? = null

    @JvmField var attachments: List<AttachmentItem>? = null

    @JvmField var author: String? = null

    @JvmField var created: Date? = null

    /**
     * Workflow name in display format
     */
    @JvmField var workflow: String = ""

    @JvmField var initiator: String = ""

    @JvmField var due: Date? = null

    @JvmField var editor: String? = null

    @JvmField var emailBody: String? = null

    @JvmField var groupTitle: String? = null

    @JvmField var modified: Date? = null

    @JvmField var priority: String? = null

    @JvmField var startDate: Date? = null

    @JvmField var status: String? = null

    @JvmField var workflowOutcome: String? = null

    /**
     * Starts as an empty TaskOutcome, so readers can use it without a null check.
     */
    @JvmField var outcomeChoices: TaskOutcome = TaskOutcome()

    /**
     * Formatted again on each read from created via DateExtensions.toLocaleString; what a null
     * created yields depends on that helper.
     */
    val createdDate: String
        get() = DateExtensions.toLocaleString(created)

    override fun getItemType(): Enums.DbItemType = Enums.DbItemType.Task
}
