/*
 * Links a form, identified by account, profile and form id, to a lookup list id.
 */
package com.beldero.android.core.model.cachingmodel

class CachedListLookupFormReference {
    @JvmField var accountId: Int = 0
    @JvmField var profileId: Int = 0
    @JvmField var formId: String? = null
    @JvmField var listId: Int = 0
}
