/*
 * Serializable navigation payload naming a custom content slot and the item selected for it.
 */
package com.beldero.android.core.model.parameter

import com.beldero.android.core.model.customContent.CustomContentItem
import java.io.Serializable

class CustomContentViewModelParameters : Serializable {
    @JvmField var customContentSlot: String? = null
    @JvmField var selectedCustomContentItem: CustomContentItem? = null
}
