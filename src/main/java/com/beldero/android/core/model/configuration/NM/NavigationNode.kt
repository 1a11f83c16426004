/*
 * A navigation node whose subnodes hold further nodes, so Config.navigation forms a tree;
 * deeplinkPath starts as StringExtensions.empty() rather than null, and both enums start at None.
 */
package com.beldero.android.core.model.configuration.NM

import com.beldero.android.core.model.Enums
import com.beldero.android.extension.StringExtensions

class NavigationNode {
    @JvmField var nodeId = -1
    @JvmField var autoCategories: Boolean = false
    @JvmField var data: String? = null
    @JvmField var icon: String? = null
    @JvmField var name: String? = null
    @JvmField var deeplinkPath: String? = StringExtensions.empty()
    @JvmField var nodeType: Enums.NavigationNodeType? = Enums.NavigationNodeType.None
    @JvmField var customContentType: Enums.CustomContentType? = Enums.CustomContentType.None
    @JvmField var refreshOnLaunch: Boolean = false
    /**
     * The list and each of its elements are nullable, so code walking the tree must check every
     * entry.
     */
    @JvmField var subnodes: List<NavigationNode?>? = ArrayList()
    @JvmField var visible = true
    @JvmField var order = -1
}
