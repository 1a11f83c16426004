/*
 * Turns a form-definition JSON string into an NwcFormDefinitionMetadata for an account. The string
 * is deserialized through jsonHelper into NwcFormWebDataElements. The time zone, region and time
 * format are copied from the definition's settings block, and then the definition's rows are
 * walked. The result is null when the JSON is malformed or carries no form definition.
 */
package com.beldero.android.service

import com.google.gson.JsonSyntaxException
import com.beldero.android.core.contract.IAnalyticsHelper
import com.beldero.android.core.contract.IJsonHelper
import com.beldero.android.core.contract.INwcJsonParser
import com.beldero.android.core.model.NwcFormDefinitionMetadata
import com.beldero.android.core.model.NwcFormWebDataElements
import com.beldero.android.core.model.cachingmodel.Account
import javax.inject.Inject

class NwcFormJsonParser @Inject constructor(
    private val jsonHelper: IJsonHelper,
    private val analyticsHelper: IAnalyticsHelper,
) : INwcJsonParser {
    override fun parseNwcFormJson(
        jsonString: String,
        account: Account,
    ): NwcFormDefinitionMetadata? {
        val webData: NwcFormWebDataElements?
        var formDefinitionMetadata: NwcFormDefinitionMetadata? = null
        // Only JsonSyntaxException is caught here, so malformed text yields null while any other
        // exception from jsonHelper propagates to the caller.
        try {
            webData = jsonHelper.deserializeObjectNoCase(jsonString, NwcFormWebDataElements::class.java)
        } catch (e: JsonSyntaxException) {
            return null
        }
        // A null deserialization result or a missing formDefinition leaves formDefinitionMetadata
        // null, so callers see the same null as for malformed JSON.
        val formDefinition = webData?.formDefinition
        if (formDefinition != null) {
            formDefinitionMetadata = NwcFormDefinitionMetadata()
            // Settings are optional; without them the metadata keeps whatever its no-argument
            // constructor sets.
            formDefinition.settings?.let {
                formDefinitionMetadata.TimeZone = it.TimeZone
                formDefinitionMetadata.Region = it.Region
                formDefinitionMetadata.TimeFormat = it.TimeFormat
            }
            parseNwcFormControls(formDefinition, formDefinitionMetadata, account)
        }

        return formDefinitionMetadata
    }

    /**
     * Visits every control of every row in order; a null rows list is skipped rather than treated
     * as an error.
     */
    private fun parseNwcFormControls(
        formDefinition: NwcFormWebDataElements.NwcFormDefinition,
        formMetadata: NwcFormDefinitionMetadata,
        account: Account,
    ) {
        val rows = formDefinition.rows
        if (rows != null) {
            for (formRow in rows) {
                for (formControl in formRow.controls) {
                    // Controls are iterated but not parsed
                }
            }
        }
    }
}
