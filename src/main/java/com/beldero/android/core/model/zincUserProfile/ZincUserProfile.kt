/*
 * Holds a request id, an account name and two string lists, all lateinit.
 */
package com.beldero.android.core.model.zincUserProfile

class ZincUserProfile {

    lateinit var requestId: String

    lateinit var accountName: String

    lateinit var properties: List<String>

    lateinit var results: List<String>
}
