/*
 * Extends the base metadata with three lists of lookup and request descriptions, plus nested plain
 * data classes for their entries. The open new* factory methods each return a fresh instance of a
 * nested class, so a subclass can override them. No list holds RepeatingSectionControl, so this
 * class reaches it only through its factory. ZincDefinitionMetadataOnPrem extends this class.
 */
package com.beldero.android.core.model.zincDefinitionMetadata

import java.util.ArrayList
import java.util.HashMap

open class ZincDefinitionMetadataO365 : ZincDefinitionMetadataBase() {
    /**
     * Each list is nullable but starts as an empty ArrayList. It is typed as read-only List, so
     * callers replace the whole list rather than add entries through this type.
     */
    var listLookups: List<ListLookupControl>? = ArrayList()
    var webRequests: List<WebRequest>? = ArrayList()
    var userProfileLookups: List<UserProfileLookup>? = ArrayList()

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

    class RepeatingSectionControl {
        var templateFormJson: String? = null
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
}
