/*
 * Serializable launch arguments that pair a requested action with values for auto-populating form
 * controls and an optional query string.
 */
package com.beldero.android.core.model.deeplink

import com.beldero.android.core.model.ControlJson

import java.io.Serializable

class LaunchArgs : Serializable {
    @JvmField var requestedAction: RequestedAction

    @JvmField var formAutoPopulateValues: ArrayList<ControlJson>

    @JvmField var queryString: String? = null

    /**
     * Both fields are created non-null, so readers get an action of type Unknown and an empty list
     * instead of null.
     */
    init {
        requestedAction = RequestedAction()
        formAutoPopulateValues = ArrayList()
    }
}
