package com.beldero.android.core.contract

import com.beldero.android.core.model.AccountColor

/**
 * Colors pass between these methods as plain strings, while getAccountColors returns AccountColor
 * objects.
 */
interface IColorHelper {
    /**
     * Get account colors available by default in the application
     * @return List of AccountColor instance
     */
    fun getAccountColors(): List<AccountColor>
    /**
     * Get color index by account color string
     * @param accountColor Account color string
     * @return Color index
     */
    fun getIndexOfAccountColor(accountColor: String): Int

    /**
     * Get a color that has not been used by an account
     * @param usedColors Colors that have been used by accounts
     * @return Color string
     */
    fun getColorExcept(usedColors: List<String>): String
}
