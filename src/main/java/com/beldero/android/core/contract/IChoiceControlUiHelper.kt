/*
 * Declares fetching cached items for a control, with a nullable force flag.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.control.BaseControlModel

interface IChoiceControlUiHelper {
    fun getCachedItems(forObject: BaseControlModel, force: Boolean?)
}
