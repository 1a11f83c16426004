/*
 * Carries an Action with its Data and any ReturnData, all nullable strings.
 */
package com.beldero.android.core.model

class ZincRuntimeData {
    @JvmField var Action: String? = null
    @JvmField var Data: String? = null
    @JvmField var ReturnData: String? = null
}
