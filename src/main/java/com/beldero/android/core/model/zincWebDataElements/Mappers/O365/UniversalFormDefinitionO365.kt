/*
 * Open form definition with a nullable name, version, settings and variable context, plus an array
 * of O365 rows.
 */
package com.beldero.android.core.model.zincWebDataElements.Mappers.O365

import com.beldero.android.core.model.zincWebDataElements.Mappers.UniversalFormSettings
import com.beldero.android.core.model.zincWebDataElements.Mappers.UniversalFormVariableContext

open class UniversalFormDefinitionO365 {
    var name: String? = null
    /**
     * The array has no default, so reading rows before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rows: Array<UniversalFormRowO365>
    var version: String? = null
    var settings: UniversalFormSettings? = null
    var variableContext: UniversalFormVariableContext? = null
}
