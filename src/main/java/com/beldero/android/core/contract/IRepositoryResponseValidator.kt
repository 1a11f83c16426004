/*
 * Declares checks for RepositoryResponse values of any type, with an overload that adds
 * local-evaluation and always-valid flags. BaseForm control layout can be checked with or without
 * a user-message flag, and an error message can be fetched for a response.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.BaseForm
import com.beldero.android.core.model.RepositoryResponse

interface IRepositoryResponseValidator {
    fun <T> isValidResponse(response: RepositoryResponse<T>): Boolean
    fun isValidResponseForControlLayout(model: BaseForm): Boolean
    fun isValidResponseForControlLayoutWithOptions(baseForm: BaseForm, userMessage: Boolean): Boolean
    fun <T> getErrorMessageForResponse(response: RepositoryResponse<T>): String
    fun <T> isValidResponse(response: RepositoryResponse<T>, withLocalEvaluation: Boolean, isAlwaysValid: Boolean): Boolean
}
