/*
 * Cached lookup list keyed by account, profile and id. It holds a change token, a last update time
 * and its items, which are empty by default.
 */
package com.beldero.android.core.model.cachingmodel

import java.util.ArrayList
import java.util.Date

class CachedListLookupList {
    @JvmField var accountId: Int = 0
    @JvmField var profileId: Int = 0
    @JvmField var id: Int = 0
    @JvmField var listKey: String? = null
    @JvmField var lastUpdated: Date? = null
    @JvmField var changeToken: String? = null
    var items: List<CachedListLookupItem> = ArrayList<CachedListLookupItem>()
}
