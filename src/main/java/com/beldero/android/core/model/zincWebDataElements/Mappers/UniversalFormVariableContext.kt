/*
 * Wraps the variables array, which must be assigned before any read.
 */
package com.beldero.android.core.model.zincWebDataElements.Mappers

class UniversalFormVariableContext {
    lateinit var variables: Array<UniversalFormVariables>
}
