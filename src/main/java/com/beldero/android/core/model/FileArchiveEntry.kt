/*
 * Names one file to put in an archive, together with its compression level.
 */
package com.beldero.android.core.model

class FileArchiveEntry {
    var compressionLevel:Enums.BelderoCompressionLevel? = null

    var fileName:String? = null

    constructor() { compressionLevel = Enums.BelderoCompressionLevel.NoCompression }
    /**
     * Unlike the no-argument constructor, this leaves compressionLevel null.
     */
    constructor(fileName: String?) { this.fileName = fileName }
}
