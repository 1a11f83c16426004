/*
 * Attachment settings stored as nullable boxed values, so an unset null stays distinct from zero
 * or false.
 */
package com.beldero.android.core.model.configuration.NM

class ZincSettings {
    @JvmField var attach_fileChunkSize: Int? = null
    @JvmField var attach_fileChunkConcurrency: Int? = null
    @JvmField var attach_allowDragDrop: Boolean? = null
}
