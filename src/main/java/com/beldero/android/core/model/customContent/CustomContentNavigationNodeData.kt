/*
 * Holds one optional custom content location string.
 */
package com.beldero.android.core.model.customContent

class CustomContentNavigationNodeData {

    @JvmField var customContentLocation: String? = null
}
