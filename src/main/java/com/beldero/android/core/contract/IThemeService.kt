/*
 * Declares a single no-argument call for updating the theme file.
 */
package com.beldero.android.core.contract

interface IThemeService {
    fun updateThemeFile()
}
