/*
 * Declares detection and execution of inline functions in a string, with execution given the user
 * name.
 */
package com.beldero.android.core.contract

interface IInlineFunctionHelper {
    fun hasInlineFunctions(input: String): Boolean
    fun hasNoInlineFunctions(input: String): Boolean
    fun execute(input: String, userName: String): String
}
