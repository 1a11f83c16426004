package com.beldero.android.core.contract

interface IJWTTokenHelper {
    /**
     * The result is a non-null String, so callers cannot detect a missing user through null.
     */
    fun getUserFromJWT(accessToken: String): String
}
