/*
 * Has the same shape as the O365 holder, but its form definition is the OnPrem type, and both
 * fields default to null.
 */
package com.beldero.android.core.model.zincWebDataElements

import com.beldero.android.core.model.zincWebDataElements.Mappers.OnPrem.UniversalFormDefinitionOnPrem
import com.beldero.android.core.model.zincWebDataElements.Mappers.UniversalFormContextVariables

class ZincWebDataElementsOnPrem : ZincWebDataElementsBase() {
    var contextVariables: UniversalFormContextVariables? = null
    var formDefinition: UniversalFormDefinitionOnPrem? = null
}
