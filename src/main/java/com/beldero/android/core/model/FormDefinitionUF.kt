package com.beldero.android.core.model

/**
 * Holds only the belderoMobile section, null until set.
 */
class FormDefinitionUF {
    @JvmField var belderoMobile: BelderoMobile? = null
}
