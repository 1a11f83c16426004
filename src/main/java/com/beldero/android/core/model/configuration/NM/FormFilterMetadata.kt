package com.beldero.android.core.model.configuration.NM

/**
 * Display values that a form selection puts in place of the server's; a null field keeps the
 * server's value.
 */
class FormFilterMetadata {
    @JvmField var description: String? = null
    @JvmField var icon: String? = null
    @JvmField var category: String? = null
}
