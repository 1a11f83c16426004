/*
 * Builds a new-task notification from a string map of push payload values. populateFromArray
 * copies each key into its field, turning hasAttachments into a Boolean and the four date keys
 * into UTC Dates through the private helpers. Every field is nullable, and a key missing from the
 * map leaves its field null.
 */
package com.beldero.android.core.model.push

import com.beldero.android.extension.DateExtensions
import com.beldero.android.extension.StringExtensions
import java.util.Date

class PushMessageNewTask {
    @JvmField
    var taskId: String? = null
    @JvmField
    var tenantId: String? = null
    @JvmField
    var correlationId: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var body: String? = null
    @JvmField
    var hasAttachments: Boolean? = null
    @JvmField
    var initiator: String? = null
    @JvmField
    var priority: String? = null
    @JvmField
    var workflowName: String? = null
    @JvmField
    var createdDate: Date? = null
    @JvmField
    var modifiedDate: Date? = null
    @JvmField
    var dueDate: Date? = null
    @JvmField
    var sentTime: Date? = null

    /**
     * Every field is assigned, so a key absent from params resets any earlier value of that field
     * to null.
     */
    fun populateFromArray(params: Map<String, String?>) {
        this.taskId = params["taskId"]
        this.tenantId = params["tenantId"]
        this.correlationId = params["correlationId"]
        this.title = params["title"]
        this.body = params["body"]
        this.hasAttachments = boolFromString(params["hasAttachments"])
        this.initiator = params["initiator"]
        this.priority = params["priority"]
        this.workflowName = params["workflowName"]
        this.createdDate = dateFromString(params["createdDate"])
        this.modifiedDate = dateFromString(params["modifiedDate"])
        this.dueDate = dateFromString(params["dueDate"])
        this.sentTime = dateFromString(params["sentTime"])
    }

    /**
     * Null or empty text gives null without calling DateExtensions; any other text is handed to
     * toUtcDate unchanged.
     */
    private fun dateFromString(iso8601DateString: String?): Date? {
        return if (StringExtensions.isNullOrEmpty(iso8601DateString))
            null
        else
            DateExtensions.toUtcDate(iso8601DateString)
    }

    private fun boolFromString(boolString: String?): Boolean? {
        // The match ignores case, so "TRUE" gives true and "False" gives false, while null, "" or
        // "yes" gives null rather than false.
        return when {
            boolString?.lowercase() == "true" -> true
            boolString?.lowercase() == "false" -> false
            else -> null
        }
    }
}
