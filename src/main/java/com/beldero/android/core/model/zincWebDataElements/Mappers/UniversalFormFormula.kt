/*
 * Holds a formula's raw text, its compiled text and its used variable ids.
 */
package com.beldero.android.core.model.zincWebDataElements.Mappers

class UniversalFormFormula {
    var raw: String? = null
    var compiled: String? = null
    /**
     * A single String, not a collection of ids.
     */
    var usedVariableIds: String? = null
}
