/*
 * Holds a nullable widget string and a nullable UniversalFormControlPropertiesOnPrem object.
 */
package com.beldero.android.core.model.zincWebDataElements.Mappers.OnPrem

class UniversalFormControlOnPrem {
    var widget: String? = null
    var properties: UniversalFormControlPropertiesOnPrem? = null
}
