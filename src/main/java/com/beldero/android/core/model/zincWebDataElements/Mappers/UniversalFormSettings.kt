/*
 * Holds a general title and description, both nullable and null by default.
 */
package com.beldero.android.core.model.zincWebDataElements.Mappers

class UniversalFormSettings {
    var GeneralTitle: String? = null
    var GeneralDescription: String? = null
}
