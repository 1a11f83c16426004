/*
 * Declares migration steps: rewriting attachment paths in a draft string for an account and
 * returning the result, and migrating new forms from ItemIdResponse entries. It also declares
 * checkNACNameDescription against a ZincDefinitionMetadataNwc.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.ItemIdResponse
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataNwc

import java.util.ArrayList

interface IFormMigrationHelper {
    fun migrateDraftAttachmentPaths(draft: String, accountId: Int): String

    fun migrateNewFormsForAccount(account: Account, itemIdResponses: ArrayList<ItemIdResponse>)

    fun checkNACNameDescription(formId: String, metadata: ZincDefinitionMetadataNwc)
}
