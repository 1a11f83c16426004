/*
 * Describes a file picked or captured for a form, with its path, source, type, size and attachment
 * link. Only heading, isSelected, preview and thumbnail are bindable. They live in Refs and notify
 * listeners through BindableBase, while the other fields are plain and change silently.
 */
package com.beldero.android.core.model

import android.graphics.Bitmap
import android.net.Uri
import com.beldero.android.core.type.Ref
import com.beldero.android.extension.StringExtensions

class FileItem : BindableBase() {
    @JvmField var DisplayName:String? = null
    @JvmField var Path:String? = null
    @JvmField var Title:String? = null
    @JvmField var AttachmentItem: AttachmentItem? = null
    @JvmField var SourceType: Enums.FileSourceType = Enums.FileSourceType.Gallery
    @JvmField var ItemType: Enums.FileType = Enums.FileType.Unknown
    @JvmField var Size:Long = 0
    @JvmField var GalleryId:Long = 0
    @JvmField var Orientation:Int = 0
    @JvmField var Description:String? = null

    private val _heading:Ref<String> = Ref(StringExtensions.empty())
    /**
     * Assigning a null heading is ignored, so the old heading stays.
     */
    var heading:String?
        get() = _heading?.get()
        set(setter) {
            if (setter != null) {
                super.setRefProperty(_heading, setter, "heading")
            }
        }

    private val _isSelected:Ref<Boolean> = Ref(java.lang.Boolean.FALSE)
    var isSelected:Boolean
        get() = _isSelected.get()
        /**
         * Gives Java callers setIsSelected, matching the "isSelected" event name.
         */
        @JvmName("setIsSelected")
        set(setter) {
            super.setRefProperty(_isSelected, setter, "isSelected")
        }

    @JvmField var Edited:Boolean = false

    private val _preview:Ref<Bitmap?> = Ref(null as Bitmap?)
    var preview:Bitmap?
        get() = _preview.get()
        set(value) {
            // Assigning null does nothing, so preview and thumbnail cannot be cleared through
            // these setters.
            value?.let { super.setRefProperty(_preview, it, "preview") }
        }

    private val _thumbnail:Ref<Any?> = Ref(null as Any?)
    var thumbnail:Any?
        get() = _thumbnail.get()
        set(value) {
            value?.let { super.setRefProperty(_thumbnail, it, "thumbnail") }
        }

    @JvmField var uri: Uri? = null
}
