/*
 * Form entry that adds a favourite flag, an attachment-required flag and a form type to BaseForm.
 */
package com.beldero.android.core.model

import com.google.gson.annotations.SerializedName

class Form : BaseForm() {
    @JvmField var favourite: Boolean = false
    /**
     * Gson reads this from either "AttachmentRequired" or "attachmentRequired" and writes it as
     * "AttachmentRequired"; Java sees the getter as isAttachmentRequired.
     */
    @SerializedName(value = "AttachmentRequired", alternate = ["attachmentRequired"])
    @get:JvmName("isAttachmentRequired")
    var attachmentRequired: Boolean = false
    var formType : String? = null

    /**
     * Returns Form enum item type.
     */
    override fun getItemType(): Enums.DbItemType {
        return Enums.DbItemType.Form
    }
}
