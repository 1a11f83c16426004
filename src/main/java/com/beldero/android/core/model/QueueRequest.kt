/*
 * Mutable holder for one queued request: its id and account, the source and destination of the
 * resource, form and instance data, a service type and priority, its size in a long, and an
 * optional listener.
 */
package com.beldero.android.core.model

import com.beldero.android.core.contract.IQueueListener

class QueueRequest {

    /* metadata */
    @JvmField var id: Int = 0

    /* mobile form specific properties */
    @JvmField var accountId: Int = 0
    @JvmField var destinationPath: String? = null
    @JvmField var sourceUrl: String? = null
    @JvmField var signature: String? = null
    @JvmField var changeToken: String? = null
    @JvmField var resourceId: String? = null
    @JvmField var resourceName: String? = null
    @JvmField var profileId: Int = 0
    @JvmField var data: String? = null
    @JvmField var instanceId: Int = 0
    @JvmField var formId: String? = null

    /* shared properties */
    @JvmField var serviceType: Enums.QueueServiceType? = null
    @JvmField var priority: Enums.QueuePriority? = null

    /* other properties */
    @JvmField var size: Long = 0
    @JvmField var listener: IQueueListener? = null
}
