package com.beldero.android.core.contract

interface IJWTTokenHelper {
    /**
     * The result is null when the token is null or holds no readable user.
     */
    fun getUserFromJWT(accessToken: String?): String?
}
