package com.beldero.android.core.model

import com.beldero.android.helper.deserialization.models.XmlFormDOM
import java.util.Date

/**
 * Serializable data of a task or form item.
 */
class TasksJson {

    @JvmField var id: String? = null

    @JvmField var accountId: Int = 0

    /**
     * The username the form / task is assigned to
     */

    @JvmField var assignedTo: String? = null

    /**
     * Null until set, so check for null before iterating.
     */
    @JvmField var attachments: ArrayList<TasksJson.AttachmentItemJson>? = null

    /**
     * The username the form / task was created by
     */

    @JvmField var author: String? = null

    /**
     * Time item was created
     */

    @JvmField var created: Date? = null

    /**
     * The description of the Form Item
     */

    @JvmField var description: String? = null

    /**
     * The date associated with this item
     */

    @JvmField var due: Date? = null

    /**
     * Kept apart from formXml; nothing here keeps the parsed structure and the raw xml in step.
     */
    @JvmField var formDom: XmlFormDOM? = null

    /**
     * This is the raw form xml to be translated
     */

    @JvmField var formXml: String? = null

    /**
     * The fip file xml
     */

    @JvmField var icon: String? = null

    @JvmField var initiator: String? = null

    /**
     * A task or non-task XML Form
     */

    @JvmField var isTask: Boolean = false

    /**
     * The name of the Form
     */

    @JvmField var name: String? = null

    /**
     * Priority, only used by Tasks
     */

    @JvmField var priority: String? = null

    /**
     * The start date
     */

    @JvmField var startDate: Date? = null

    /**
     * The state that the item is in such as Synced, NotSynced, Synching, etc
     */

    @JvmField var state: Enums.ItemState? = null

    /**
     * The status of a Submitted Form, might be Completed, etc
     */

    @JvmField var status: String? = null

    @JvmField var timeFetchedFromServer: Date? = null

    /**
     * Defaults to false when the flag is not set.
     */
    @JvmField var useServerTimeZone: Boolean = false

    /**
     * The workflow associated with this item
     */

    @JvmField var workflow: String? = null

    @JvmField var insertRefContentData: String? = null

    /**
     * One attachment entry nested in the task data. size defaults to 0 and isReadOnly to false.
     */
    class AttachmentItemJson {
        @JvmField var id: String? = null

        @JvmField var fileName: String? = null

        @JvmField var isReadOnly: Boolean = false

        @JvmField var size: Long = 0
    }
}
