package com.beldero.android.core.model

/**
 * on going data uplaod, either errorCode or Value will be set, not both
 */
class ZincFileChunkResponseJson {
    @JvmField var fileId: String? = null
    /**
     * returns signature url for resource upload to sharepoint
     */
    @JvmField var value: String? = null

    /**
     * Each field starts null and is set independently.
     */
    @JvmField var chunkId: String? = null

    @JvmField var errorCode: String? = null
}
