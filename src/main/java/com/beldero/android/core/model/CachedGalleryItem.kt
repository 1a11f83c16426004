/*
 * Cached gallery entry stamped with its creation time, with a thumbnail bitmap that stays null
 * until set.
 */
package com.beldero.android.core.model

import android.graphics.Bitmap
import java.util.Date

class CachedGalleryItem {
    @JvmField var Created:Date = Date()
    @JvmField var Thumbnail: Bitmap? = null
}
