package com.beldero.android.core.model

import com.beldero.android.core.contract.validators.IValidationResult

/* ============================================================================================
 * Implementation of the IValidationResult interface
 */
class ValidationResult : IValidationResult {

    /**
     * isValid reads and writes the public field valid, so both always show the same state.
     */
    override var isValid: Boolean
        get() { return valid }
        set(value) { valid = value }

    override var message: String? = null

    override var detailedMessage: String? = null

    /**
     * A message to display on a form sumbit failure
     */
    override var submitMessage: String? = null

    /**
     * Defaults to false, so a new result reports invalid until set.
     */
    @JvmField var valid: Boolean = false

}
