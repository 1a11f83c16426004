package com.beldero.android.core.model

/**
 * A user name and password pair; both start null.
 */
class User {
    var username: String? = null
    var password: String? = null
}
