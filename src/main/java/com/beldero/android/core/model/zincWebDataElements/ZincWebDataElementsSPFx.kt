/*
 * Holds context variables and an SPFx form definition, and that definition type comes from the
 * O365 mapper package rather than a separate one.
 */
package com.beldero.android.core.model.zincWebDataElements

import com.beldero.android.core.model.zincWebDataElements.Mappers.O365.UniversalFormDefinitionSPFx
import com.beldero.android.core.model.zincWebDataElements.Mappers.UniversalFormContextVariables

class ZincWebDataElementsSPFx : ZincWebDataElementsBase() {
    var contextVariables: UniversalFormContextVariables? = null
    var formDefinition: UniversalFormDefinitionSPFx? = null
}
