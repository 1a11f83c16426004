/*
 * Holds one cached web-data record as public mutable fields, exposed to Java through @JvmField,
 * with no getters or logic. Values are set either field by field after the no-argument constructor
 * or through the ten-argument constructor. The ten-argument constructor leaves dbId, hitCount and
 * lastHit at their defaults of 0, 0 and null until they are assigned directly.
 */
package com.beldero.android.core.model.webData

import com.beldero.android.core.model.Enums
import java.util.Date

class WebDataCacheEntry {
    @JvmField var accountId: Int = 0
    @JvmField var dbId: Int = 0
    @JvmField var profileId: Int = 0
    @JvmField var requestType: Enums.WebDataRequestType? = null
    @JvmField var url: String? = null
    @JvmField var response: String? = null
    @JvmField var updated: Date? = null
    @JvmField var changeToken: String? = null
    @JvmField var request: String? = null
    @JvmField var signature: String? = null
    @JvmField var formId: String? = null
    @JvmField var hitCount: Int = 0
    @JvmField var lastHit: Date? = null

    @SuppressWarnings("unused")
    constructor()

    /**
     * Takes profileId before accountId, the reverse of the field order. Both are Int, so swapped
     * arguments compile without any error.
     */
    constructor( profileId: Int,
                 accountId: Int,
                 requestType: Enums.WebDataRequestType?,
                 url: String?,
                 response: String?,
                 updated: Date?,
                 changeToken: String?,
                 request: String?,
                 signature: String?,
                 formId: String?) {

        this.profileId = profileId
        this.accountId = accountId
        this.requestType = requestType
        this.url = url
        this.response = response
        this.updated = updated
        this.changeToken = changeToken
        this.request = request
        this.signature = signature
        this.formId = formId
    }
}
