/*
 * Turns a universal form JSON string, read for a given account, into non-null form definition
 * metadata.
 */
package com.beldero.android.core.contract.zincJsonParser

import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataBase

interface IZincJsonParserNwc {
    fun parseUniversalFormJson (formJson: String,  account: Account): ZincDefinitionMetadataBase
}
