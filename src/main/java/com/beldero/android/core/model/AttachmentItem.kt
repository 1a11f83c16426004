/*
 * Bindable model of one attachment. Identifiers, path, URL, file details and flags are plain Java
 * fields. Validity and download state go through BindableBase change helpers, so bound views can
 * react to them.
 */
package com.beldero.android.core.model

import com.google.gson.annotations.Expose
import com.beldero.android.core.type.NTXBoolean
import com.beldero.android.extension.StringExtensions

class AttachmentItem : BindableBase() {
    @JvmField
    var id: String? = StringExtensions.empty()
    @JvmField
    var accountId: Int = 0
    @JvmField
    var path: String? = StringExtensions.empty()
    @JvmField
    var url: String? = null
    @JvmField
    var FileItem: FileItem? = null
    @JvmField
    var profileId: Int = 0

    /**
     * Validity is stored in an NTXBoolean that starts true, and the setter passes it to
     * setRefProperty under the name "valid".
     */
    private var _isValid = NTXBoolean(true)
    var isValid: Boolean
        get() = _isValid.get()!!
        set(value) {
            setRefProperty(_isValid, value, "valid")
        }

    @Expose(serialize = false, deserialize = false)

    /**
     * Could be used for UI purposes
     */
    var downloadState: Enums.AttachmentItemDownloadState? = Enums.AttachmentItemDownloadState.NotStarted
        set(value) {
            // Capturing the old value before assignment lets the change event report both states.
            val oldPropertyValue = field
            field = value
            raisePropertyChangeEvents("downloadState", oldPropertyValue, value!!)
        }
    @JvmField
    var validationMessage: String? = null
    @JvmField
    var baseFormId: String? = ""
    @JvmField
    var fileName: String? = null
    @JvmField
    var size: Long = 0
    @JvmField
    var isReadOnly: Boolean = false
    @JvmField
    var isSelected: Boolean = false

    // Accessors kept next to the public fields
    fun getFileName(): String? = fileName

    fun setFileName(value: String?) {
        fileName = value
    }

    fun getSize(): Long = size

    fun setSize(value: Long) {
        size = value
    }
}
