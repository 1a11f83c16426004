package com.beldero.android.core.model

/**
 * A form runtime version as the server reports it, e.g. {"version":"7.17"}.
 */
class ZincVersion(var version: String? = null) {

    /**
     * The version read as a number, so "7.17" gives 7.17; a missing or unreadable version gives 0.
     */
    val doubleValue: Double
        get() = version?.toDoubleOrNull() ?: 0.0
}
