package com.beldero.android.core.contract

import com.beldero.android.core.model.NwcFormDefinitionMetadata
import com.beldero.android.core.model.cachingmodel.Account

interface INwcJsonParser {

    /**
     * Non-null return, so implementations must produce metadata or throw.
     */
    fun parseNwcFormJson(formJson: String, accountSetting: Account): NwcFormDefinitionMetadata
}
