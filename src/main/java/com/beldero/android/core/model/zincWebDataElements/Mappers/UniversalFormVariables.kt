/*
 * Wraps one formula, which stays null unless it is assigned.
 */
package com.beldero.android.core.model.zincWebDataElements.Mappers

class UniversalFormVariables {
    var formula: UniversalFormFormula? = null
}
