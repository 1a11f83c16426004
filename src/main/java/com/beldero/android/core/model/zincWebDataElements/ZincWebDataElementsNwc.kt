/*
 * Adds a nullable Nwc form definition to the base, with no context variables, unlike the O365,
 * OnPrem and SPFx holders.
 */
package com.beldero.android.core.model.zincWebDataElements

import com.beldero.android.core.model.zincWebDataElements.Mappers.Nwc.UniversalFormDefinitionNwc

class ZincWebDataElementsNwc : ZincWebDataElementsBase() {
    var formDefinition: UniversalFormDefinitionNwc? = null
}
