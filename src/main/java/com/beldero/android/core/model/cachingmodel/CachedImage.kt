package com.beldero.android.core.model.cachingmodel

/**
 * One downloaded image: the remote url, where its copy is stored and the session that stored it.
 */
class CachedImage {
    var profileId: Int = 0
    @JvmField var accountId: Int = 0
    var url: String? = null
    var filePath: String? = null
    var session: String? = null
}
