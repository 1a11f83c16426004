/*
 * Mirrors ZincDefinitionMetadataO365 member for member but extends ZincDefinitionMetadataBase
 * directly. Its nested classes are therefore separate types from the O365 ones despite identical
 * fields, and neither can be passed where the other is expected.
 */
package com.beldero.android.core.model.zincDefinitionMetadata

import java.util.ArrayList
import java.util.HashMap

open class ZincDefinitionMetadataSPFx : ZincDefinitionMetadataBase() {
    /**
     * These lists are nullable, start empty and are typed read-only, as in the O365 variant.
     */
    var listLookups: List<ListLookupControl>? = ArrayList()
    var webRequests: List<WebRequest>? = ArrayList()
    var userProfileLookups: List<UserProfileLookup>? = ArrayList()

    /**
     * These factories are open so a subclass can supply its own instances. Each call returns a new
     * object.
     */
    open fun newListLookupControl() : ListLookupControl {
        return ListLookupControl()
    }

    open fun newZincWebRequest() : WebRequest {
        return WebRequest()
    }

    open fun newUserProfileLookup() : UserProfileLookup {
        return UserProfileLookup()
    }

    open fun newRepeatingSectionControl(): RepeatingSectionControl {
        return RepeatingSectionControl()
    }

    class UserProfileLookup {
        var accountName : String? = null
        var properties : List<String>? = null
    }

    class WebRequest {
        var url: String? = null
        var requestHeader: HashMap<String, String>? = null
        var authType: String? = null
        var secureStoreTargetApp: String? = null
    }

    class ListLookupControl {
        var siteUrl: String? = null
        var listId: String? = null
        var viewName: String? = null
        var labelColumn: String? = null
        var filterColumn: String? = null
    }

    class RepeatingSectionControl {
        var templateFormJson: String? = null
    }
}
