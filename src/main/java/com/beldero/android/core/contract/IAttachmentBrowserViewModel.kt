package com.beldero.android.core.contract

import android.graphics.Bitmap
import android.net.Uri

import com.beldero.android.core.model.AttachmentNavigationParameters
import com.beldero.android.core.model.FileItem

/**
 * Attachment browser UI interface
 */
interface IAttachmentBrowserViewModel : IBindable {
    fun onNavigatedTo(parameters: AttachmentNavigationParameters)
    fun navigateBack()

    fun getAttachmentHelper(): IAttachmentHelper
    fun getUIHelper(): IUIHelper
    fun getLocalStorageHelper(): ILocalStorageHelper
    /**
     * Preview size is given as height then width. This is the reverse of the width, height order
     * used by the attachment helper's thumbnail and preview methods.
     */
    fun generatePreview(item: FileItem, height: Int, width: Int): Bitmap
    fun canOpenItem(item: FileItem): Boolean
    fun getActionCommandTitle(): String
    fun getIsActionCommandEnabled(): Boolean
    fun getIsActionCommandRequired(): Boolean
    fun getIsEnabled(): Boolean
    fun getIsSelectorVisible(): Boolean
    fun getSourceItems(): List<FileItem>
    fun getCurrentIndex(): Int
    fun getPageTitle(): String
    fun getSourceImagePath(): String

    /**
     * Update active page index and page title
     * @param index Index
     * @param title Title
     */
    fun onActiveItemChanged(index: Int, title: String)

    /**
     * Handle selector click
     * @param index Item index
     * @param item File item
     */
    fun onSelectorClick(index: Int, item: FileItem)

    /**
     * Handle action command button click
     * @param index Item index
     * @param item File item
     */
    fun onActionClick(index: Int, item: FileItem)

    /**
     * Handle thumbnail click
     * @param index Item index
     * @param item File item
     */
    fun onThumbnailClick(index: Int, item: FileItem)

    /**
     * These setters mirror the getters above. getIsActionCommandRequired, getIsSelectorVisible and
     * getSourceItems have no setter here.
     */
    fun setActionCommandTitle(value: String)
    fun setIsActionCommandEnabled(value: Boolean)
    fun setIsEnabled(value: Boolean)
    fun setCurrentIndex(value: Int)
    fun setPageTitle(value: String)
    fun setSourceImagePath(value: String)

    /**
     * The edited image arrives as a Uri, and its coordinate data arrives as a single String.
     */
    fun processEditedItem(imageUri: Uri, imageCoordinate: String)
}
