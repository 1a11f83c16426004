/*
 * Pairs a culture string with its value; both start null.
 */
package com.beldero.android.core.model.configuration.AppStudio

class ASLocalization {
    var culture: String? = null
    var value: String? = null
}
