/*
 * Serializable payload describing a form and one of its instances: schema, id, name, category,
 * description, icon, instance and account ids, a draft flag and optional launch arguments.
 */
package com.beldero.android.core.model.parameter

import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.deeplink.LaunchArgs
import java.io.Serializable

class FormViewPageViewModelParameters : Serializable {
    @JvmField var schema: Enums.FormSchema? = null
    @JvmField var formCategory: String? = null
    @JvmField var formDescription: String? = null
    @JvmField var formIcon: String? = null
    @JvmField var formId: String? = null
    @JvmField var formName: String? = null
    @JvmField var instanceId: Int = 0
    @JvmField var isDraft: Boolean = false
    @JvmField var accountId: Int = 0
    @JvmField var launchArgs: LaunchArgs? = null
}
