package com.beldero.android.core.model.cachingmodel

import com.beldero.android.core.model.Enums

/**
 * One stored form or task definition row. The ids start at 0 and the texts at null, so an
 * unmatched look-up leaves formId null.
 */
class CachedFormDefinition {
    var id: Int = 0
    var formId: String? = null
    var accountId: Int = 0
    var profileId: Int = 0
    var type: Enums.DbItemType? = null
    var outcomes: String? = null
    /**
     * The workflow ids and task form id are set only for tasks of NWC accounts.
     */
    var workflowId: String? = null
    var workflowPublishedId: String? = null
    var taskFormId: String? = null
}
