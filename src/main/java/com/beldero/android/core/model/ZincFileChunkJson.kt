package com.beldero.android.core.model

/**
 * Zinc json data for basic file upload, using multipipart ajax.
 */
class ZincFileChunkJson {

    /**
     * id of file for upload
     */
    @JvmField var fileId: String? = null

    @JvmField var chunkId: String? = null

    @JvmField var fileSize: Long = 0

    /**
     * start and fileSize are Long, so values beyond Int range fit.
     */
    @JvmField var start: Long = 0

    @JvmField var fileName: String? = null
}
