/*
 * Mutable validation outcome: a validity flag plus submit, short and detailed messages.
 */
package com.beldero.android.core.contract.validators

interface IValidationResult {
    var submitMessage: String?
    var message: String?
    var detailedMessage: String?
    var isValid: Boolean
}
