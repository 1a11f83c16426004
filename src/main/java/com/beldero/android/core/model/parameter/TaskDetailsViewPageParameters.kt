/*
 * Plain holder whose text fields and dates are all nullable and unset by default. Unlike the other
 * parameter classes here, it is not Serializable.
 */
package com.beldero.android.core.model.parameter

import java.util.Date

/**
 * Holds the details of a task.
 */
class TaskDetailsViewPageParameters {
    @JvmField var description: String? = null
    @JvmField var due: Date? = null
    @JvmField var startDate: Date? = null
    @JvmField var priority: String? = null
    @JvmField var modified: Date? = null
    @JvmField var created: Date? = null
    @JvmField var author: String? = null
    @JvmField var workflow: String? = null
    @JvmField var initiator: String? = null
}
