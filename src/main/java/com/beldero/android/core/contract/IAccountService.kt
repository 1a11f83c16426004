/*
 * Declares two account service calls that return Booleans; the wait call also takes a retry
 * duration and a timeout, both in seconds.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.cachingmodel.Account

interface IAccountService {
    fun showAccountErrorNotification(): Boolean
    fun waitToContactBelderoServer(account: Account, retryDurationSeconds: Int, retryTimeoutSeconds: Int): Boolean
}
