/*
 * Holds an account name, a list of property names and a form id, set either through the full
 * constructor or assigned after the empty one.
 */
package com.beldero.android.core.model.zincUserProfile

class ZincUserProfileRequest {

    lateinit var accountName: String

    lateinit var properties: List<String>

    lateinit var formId: String

    constructor() {}

    constructor(accountName: String, properties: List<String>, formId: String) {
        this.accountName = accountName
        this.properties = properties
        this.formId = formId
    }
}
