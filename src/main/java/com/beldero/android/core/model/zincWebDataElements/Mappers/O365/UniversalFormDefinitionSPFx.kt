/*
 * Same shape as UniversalFormDefinitionO365, but its rows hold SPFx controls, and it is a separate
 * class rather than a subclass.
 */
package com.beldero.android.core.model.zincWebDataElements.Mappers.O365

import com.beldero.android.core.model.zincWebDataElements.Mappers.SPFx.UniversalFormRowSPFx
import com.beldero.android.core.model.zincWebDataElements.Mappers.UniversalFormSettings
import com.beldero.android.core.model.zincWebDataElements.Mappers.UniversalFormVariableContext

open class UniversalFormDefinitionSPFx {
    var name: String? = null
    /**
     * This is lateinit, so rows must be assigned before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rows: Array<UniversalFormRowSPFx>
    var version: String? = null
    var settings: UniversalFormSettings? = null
    var variableContext: UniversalFormVariableContext? = null
}
