/*
 * Creates a control model already marked with IsStructureInValid that holds the two supplied
 * messages describing the invalid structure.
 */
package com.beldero.android.core.model.control

class InvalidInlineFunctionControlModel(errorMessage: String?, longErrorMessage: String?) : BaseControlModel() {
    init {
            IsStructureInValid = true
            validationMessageForInvalidStructure = errorMessage
            longValidationMessageForInvalidStructure = longErrorMessage
    }
}
