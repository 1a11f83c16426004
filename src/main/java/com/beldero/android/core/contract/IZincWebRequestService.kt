/*
 * Adds to the queued request executor a call that returns a form's web request result, or null.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.cachingmodel.Account

interface IZincWebRequestService: IQueueRequestExecuter {
    fun getWebRequest(account: Account, formId: String, requestJson: String, isFormOpening: Boolean, force: Boolean): String?
}
