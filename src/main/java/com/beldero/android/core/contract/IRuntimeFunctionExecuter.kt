package com.beldero.android.core.contract

/**
 * Executes runtime functions.
 */
interface IRuntimeFunctionExecuter {

    /**
     * Executes a runtime function and returns the result of the function
     *
     * @param runtimeFunction The runtime function to execute
     * @return The result of the function
     */
    fun execute(runtimeFunction: String): String

    /**
     * Clears the cache of runtime functions
     */
    fun clearCache()

}
