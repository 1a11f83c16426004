/*
 * Holds one control as a nullable widget string plus nullable properties, both null by default.
 */
package com.beldero.android.core.model.zincWebDataElements.Mappers.Nwc

class UniversalFormControlNwc {
    var widget: String? = null
    var properties: UniversalFormControlPropertiesNwc? = null
}
