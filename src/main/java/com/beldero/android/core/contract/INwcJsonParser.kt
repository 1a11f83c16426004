package com.beldero.android.core.contract

import com.beldero.android.core.model.NwcFormDefinitionMetadata
import com.beldero.android.core.model.cachingmodel.Account

interface INwcJsonParser {

    /**
     * Null when the JSON cannot be read or holds no form definition.
     */
    fun parseNwcFormJson(formJson: String, accountSetting: Account): NwcFormDefinitionMetadata?
}
