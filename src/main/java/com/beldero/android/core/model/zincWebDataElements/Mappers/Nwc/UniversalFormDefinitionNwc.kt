/*
 * Describes a form as an optional name, settings and version, plus an array of rows.
 */
package com.beldero.android.core.model.zincWebDataElements.Mappers.Nwc

import com.beldero.android.core.model.zincWebDataElements.Mappers.UniversalFormSettings

class UniversalFormDefinitionNwc {
    var name: String? = null
    /**
     * Unlike the other fields, rows has no default, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rows: Array<UniversalFormRowNwc>
    var settings: UniversalFormSettings? = null
    var version: String? = null
}
