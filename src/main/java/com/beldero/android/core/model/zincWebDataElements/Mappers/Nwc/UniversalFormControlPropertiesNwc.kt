package com.beldero.android.core.model.zincWebDataElements.Mappers.Nwc

/**
 * Every field is nullable and starts null; pluginId is set when the control comes from a plugin.
 */
open class UniversalFormControlPropertiesNwc {
    var url: String? = null
    var pluginId: String? = null
}
