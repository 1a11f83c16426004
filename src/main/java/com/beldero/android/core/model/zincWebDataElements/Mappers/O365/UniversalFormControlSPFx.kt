/*
 * Holds a nullable widget string and its SPFx properties; both start as null.
 */
package com.beldero.android.core.model.zincWebDataElements.Mappers.O365

class UniversalFormControlSPFx {
    var widget: String? = null
    var properties: UniversalFormControlPropertiesSPFx? = null
}
