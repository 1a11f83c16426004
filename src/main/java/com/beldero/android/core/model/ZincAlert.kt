package com.beldero.android.core.model

/**
 * Represents a Zinc alert message
 */
class ZincAlert {

    /**
     * Both title and message stay null until set.
     */
    @JvmField var title: String? = null

    @JvmField var message: String? = null
}
