/*
 * Pulls the "user" claim out of a JWT access token and returns that claim's serialized "Value"
 * object as a JSON string, or null.
 */
package com.beldero.android.helper

import com.auth0.android.jwt.JWT
import com.beldero.android.core.contract.IJWTTokenHelper
import com.beldero.android.core.contract.IJsonHelper
import java.io.UnsupportedEncodingException
import javax.inject.Inject
import org.json.JSONObject

class JWTTokenHelper @Inject constructor(private val jsonHelper: IJsonHelper) : IJWTTokenHelper {
    @Throws(UnsupportedEncodingException::class)
    override fun getUserFromJWT(accessToken: String?): String? {
        // A null token skips decoding and returns null.
        accessToken?.let {
            try {
                val jwt = JWT(it)
                val json = jwt.getClaim("user")
                val serializeJson : String = jsonHelper.serializeObject(json, json.javaClass)
                val nwcJwt = JSONObject(serializeJson)
                return nwcJwt.getJSONObject("Value").toString()
            } catch(ex: Exception) {
                return null
            }
        }
        return null
    }
}
