/*
 * An image control model holding a URL in a Ref, alternate text, an adjustment factor, and width
 * and height strings that start as StringExtensions.empty().
 */
package com.beldero.android.core.model.control

import com.beldero.android.core.type.Ref
import com.beldero.android.extension.StringExtensions

public class ImageControlModel: BaseControlModel() {
    private var _imageUrl: Ref<String> = Ref<String>()
    var imageUrl: String?
        get() = _imageUrl.get()
        set(value) {
            // Null is ignored, so this setter can change the URL but never clear it.
            if (value != null) {
                setRefProperty(_imageUrl, value, "imageUrl")
            }
        }

    @JvmField
    var alternateText: String? = null
    @JvmField
    var horizontalAdjustmentFactor: Double = 0.0
    @JvmField
    var horizontalWidth: String
    @JvmField
    var verticalHeight: String
    init {
        horizontalWidth = StringExtensions.empty()
        verticalHeight = StringExtensions.empty()
    }
}
