/*
 * Declares click callbacks for the selector, action button and thumbnail, each given the item
 * index and FileItem.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.FileItem

interface ICheckableImageViewListener {
    fun onSelectorClick(index: Int, item: FileItem)
    fun onActionButtonClick(index: Int, item: FileItem)
    fun onThumbnailClick(index: Int, item: FileItem)
}
