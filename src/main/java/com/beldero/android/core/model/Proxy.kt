/*
 * Holds a proxy address and port, which default to null and 0.
 */
package com.beldero.android.core.model

class Proxy {
    @JvmField
    var address: String? = null
    @JvmField
    var port: Int = 0
}
