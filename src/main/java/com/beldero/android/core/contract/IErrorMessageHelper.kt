/*
 * Declares turning server messages, exceptions and HTTP status details into nullable user-facing
 * strings. The three getFriendlyErrorMessage overloads differ in the context they receive.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.Enums

interface IErrorMessageHelper {
    fun parseServerExceptionMessage(message: String): String?

    fun getFriendlyErrorMessage(exception: Exception, statusCode: Int, errorMessage: String): String?

    fun getFriendlyErrorMessage(statusCode: Int, httpReason: String, dbItemType: Enums.DbItemType, requestException: Any): String?

    fun getFriendlyErrorMessage(exception: Exception): String?
}
