/*
 * Pairs a culture string with a value string; both start null.
 */
package com.beldero.android.core.model.configuration.NM

class Localization {
    var culture: String? = null
    var value: String? = null
}
