/*
 * One node of a navigation tree; subnodes holds child nodes of the same type, so trees of any
 * depth can be built.
 */
package com.beldero.android.core.model.configuration.AppStudio

import com.beldero.android.core.model.Enums

class ASNavigationNode {
    @JvmField var autoCategories: Boolean? = null
    @JvmField var customContentType: Enums.CustomContentType? = null
    @JvmField var data: String? = null
    @JvmField var deeplinkPath: String? = null
    @JvmField var icon: String? = null
    @JvmField var name: String? = null
    @JvmField var nodeId: Int? = null
    @JvmField var nodeType: Enums.NavigationNodeType? = null
    @JvmField var refreshOnLaunch: Boolean? = null
    @JvmField var subnodes: List<ASNavigationNode>? = null
    /**
     * The only non-null field: it defaults to true, so a node counts as visible unless this is set
     * to false.
     */
    @JvmField var visible: Boolean = true
    @JvmField var order: Int? = null
}
