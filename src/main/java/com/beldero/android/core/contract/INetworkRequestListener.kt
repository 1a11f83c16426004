/*
 * Declares one completion callback that gets a nullable NetworkResponse of any payload type;
 * IHttpServiceHelper.get takes it.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.NetworkResponse

interface INetworkRequestListener {
    fun onComplete(networkResponse: NetworkResponse<*>?)
}
