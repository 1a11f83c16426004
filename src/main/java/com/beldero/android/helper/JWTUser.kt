/*
 * Holds one nullable Value string, exposed to Java as a public field.
 */
package com.beldero.android.helper

class JWTUser {
    @JvmField var Value: String? = null
}
