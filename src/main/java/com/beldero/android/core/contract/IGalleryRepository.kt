/*
 * Declares gallery file listing, nullable thumbnail and preview bitmaps, cache flushing and a
 * pending-request queue with a settable maximum size.
 */
package com.beldero.android.core.contract

import android.graphics.Bitmap
import com.beldero.android.core.model.FileItem

interface IGalleryRepository {
    var queueMaximumSize: Int
    fun getItems(): List<FileItem>
    fun getThumbnail(item: FileItem): Bitmap?
    fun generatePreview(item: FileItem, height: Int, width: Int): Bitmap?
    fun flushCache()
    fun clearPendingRequests()
}
