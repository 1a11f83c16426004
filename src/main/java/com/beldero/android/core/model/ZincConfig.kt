package com.beldero.android.core.model

import com.beldero.android.core.model.configuration.NM.Config
import com.beldero.android.core.model.configuration.NM.Theme

class ZincConfig {
    /**
     * Gets or sets the theme the app is using
     */
    @JvmField var theme: Theme? = null

    /**
     * Gets or sets the whether to allow drag and drop for files
     */
    @JvmField var attach_fileIsDraggable: Boolean? = null

    /**
     * Gets or sets the max size for file chunks to use when uploading to Sharepoint
     */
    @JvmField var attach_fileChunkSize: Int? = null

    /**
     * Gets or sets the number of concurrent file chunks to upload at once
     */
    @JvmField var attach_fileChunkConcurrency: Int? = null

    /**
     * Copies the theme and three upload settings from Config. Config's attach_allowDragDrop
     * becomes attach_fileIsDraggable here, and the other two keep their names.
     */
    constructor(nmConfig: Config) {
        theme = nmConfig.theme
        attach_fileChunkSize = nmConfig.zincSettings.attach_fileChunkSize
        attach_fileChunkConcurrency = nmConfig.zincSettings.attach_fileChunkConcurrency
        attach_fileIsDraggable = nmConfig.zincSettings.attach_allowDragDrop
    }
}
