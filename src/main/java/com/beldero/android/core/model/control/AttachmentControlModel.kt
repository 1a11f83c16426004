/*
 * Holds the state of a file attachment control: the current files, the files queued for deletion,
 * and limits on file size, attachment count and extensions, each with an error message.
 * triggerValueChange raises the value property again, with null as the old value and the current
 * value as the new one, without assigning anything.
 */
package com.beldero.android.core.model.control

import com.beldero.android.core.model.AttachmentItem
import com.beldero.android.core.model.Enums

class AttachmentControlModel : BaseBindableControlModel() {

    @JvmField
    var files: ArrayList<AttachmentItem> = ArrayList<AttachmentItem>()

    @JvmField
    var filesToBeDeleted: ArrayList<AttachmentItem> = ArrayList<AttachmentItem>()

    var isControlCurrentlyAddingFiles: Boolean = false

    @JvmField
    var maximumFileSize: Int = 0

    @JvmField
    var isReadOnly: Boolean = false

    @JvmField
    var blockedFileExtenstions: ArrayList<String> = ArrayList<String>()

    @JvmField
    var maximumAttachments: Int = 0

    @JvmField
    var maximumAttachmentsMode: Enums.MaximumAttachmentsMode = Enums.MaximumAttachmentsMode.Unlimited

    @JvmField
    var minimumAttachments: Int = 0

    @JvmField
    var whitelist: ArrayList<String> = ArrayList<String>()

    @JvmField
    var maximumAttachmentsErrorMessage: String? = null

    @JvmField
    var minimumAttachmentsErrorMessage: String? = null

    @JvmField
    var whitelistErrorMessage: String? = null

    fun triggerValueChange() {
        raisePropertyChangeEvents("value", null, this.value)
    }

    /**
     * Named setter that writes the same property as the Kotlin-generated setter.
     */
    fun setIsControlCurrentlyAddingFiles(value: Boolean) {
        this.isControlCurrentlyAddingFiles = value
    }
}
