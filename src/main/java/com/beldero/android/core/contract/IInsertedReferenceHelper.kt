/*
 * Declares inserted-reference handling: two initInsertRefContentData overloads load content data,
 * the longer one also taking a SimpleDateFormat, and replaceTokensAndFunctions rewrites a target
 * string, optionally tokenised for JavaScript.
 */
package com.beldero.android.core.contract

import java.text.SimpleDateFormat

interface IInsertedReferenceHelper {
    fun initInsertRefContentData(escapeValuesString: Boolean, docNamespace: String?, insertRefContentData: String?, userName: String?, dateTimeOffsetFormat: SimpleDateFormat?)
    fun initInsertRefContentData(escapeValuesString: Boolean, docNamespace: String?, insertRefContentData: String?, userName: String?)
    fun hasNoInsertedReferences(input: String): Boolean
    fun replaceTokensAndFunctions(targetString: String, tokeniseForJavascript: Boolean): String
}
