/*
 * Serializable payload with the source page, form schema, instance, task and account ids, draft
 * flag and launch arguments.
 */
package com.beldero.android.core.model.parameter

import com.beldero.android.core.model.Constants
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.deeplink.LaunchArgs
import java.io.Serializable

class TasksPageViewModelParameters : Serializable {
    @JvmField var SourcePage: Constants.ViewPage? = null
    @JvmField var schema: Enums.FormSchema? = null
    @JvmField var instanceId: Int = 0
    @JvmField var isDraft: Boolean = false
    @JvmField var taskId: String? = null
    @JvmField var accountId: Int = 0
    @JvmField var launchArgs: LaunchArgs? = null

    companion object {
        /**
         * Fixed Java serialization version id. Changing it makes previously serialized instances
         * fail to deserialize with InvalidClassException.
         */
        private const val serialVersionUID: Long = 928124153379273368L
    }
}
