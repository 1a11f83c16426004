package com.beldero.android.core.contract

import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.cachingmodel.Account

/**
 *
 * @desc: an interface to provide schema helper functions anything schema dependent
 *
 */
interface ISchemaHelper {

    /**
     * Method to Work out schema for item type and auth type
     *
     *
     * Determines the [Enums.FormSchema] from an [Enums.DbItemType]
     *
     *
     * @return [Enums.FormSchema]
     */
    fun workOutSchemaForItemTypeAndAuthType(itemType: Enums.DbItemType, authenticationType: Enums.AuthenticationType): Enums.FormSchema

    fun getSchemaForFormId(formId: String): Enums.FormSchema
    fun getSchemaForInstanceId(instanceId: Int): Enums.FormSchema
    /**
     * Takes both identifiers, unlike the two single-identifier lookups above.
     */
    fun getSchema(formId: String, instanceId: Int): Enums.FormSchema
    fun isZincSchema(schema: Enums.FormSchema): Boolean

    /**
     * Takes the account as well as the server schema, so the mapping may differ per account.
     */
    fun mapServerSchemaToMobileSchema(account: Account, o365ServerFormSchema: Enums.FormSchema): Enums.FormSchema
}
