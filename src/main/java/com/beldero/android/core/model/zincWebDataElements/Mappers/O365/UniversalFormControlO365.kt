/*
 * Holds a nullable widget string and its O365 properties; both start as null.
 */
package com.beldero.android.core.model.zincWebDataElements.Mappers.O365

class UniversalFormControlO365 {
    var widget: String? = null
    var properties: UniversalFormControlPropertiesO365? = null
}
