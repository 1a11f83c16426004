/*
 * Carries the post data of a web request: URL, headers, form id, auth type and secure store target
 * app.
 */
package com.beldero.android.core.model.zincWebRequest

import java.util.HashMap

class ZincWebRequestPostData {
    lateinit var url: String
    lateinit var headers: HashMap<String, String>
    lateinit var formId: String
    lateinit var authType: String
    lateinit var secureStoreTargetApp: String

    /**
     * Leaves all five lateinit fields unassigned, so each must be set before it is read.
     */
    constructor()
    constructor(url: String, headers: HashMap<String, String>, formId: String, authType: String, secureStoreTargetApp: String) {
        this.url = url
        this.headers = headers
        this.formId = formId
        this.authType = authType
        this.secureStoreTargetApp = secureStoreTargetApp
    }
}
