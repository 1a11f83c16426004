/*
 * Pairs optional context variables with an optional O365 form definition under the shared base
 * type, and both stay null until assigned.
 */
package com.beldero.android.core.model.zincWebDataElements

import com.beldero.android.core.model.zincWebDataElements.Mappers.O365.UniversalFormDefinitionO365
import com.beldero.android.core.model.zincWebDataElements.Mappers.UniversalFormContextVariables

class ZincWebDataElementsO365 : ZincWebDataElementsBase() {
    var contextVariables: UniversalFormContextVariables? = null
    var formDefinition: UniversalFormDefinitionO365? = null
}
