/*
 * Holds one statusCode, stored as a nullable string rather than a number.
 */
package com.beldero.android.core.model

class ZincStatus {
    @JvmField var statusCode: String? = null
}
