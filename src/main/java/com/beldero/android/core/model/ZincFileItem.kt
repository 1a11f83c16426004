package com.beldero.android.core.model

/**
 * downloadState starts at -1 rather than 0, so an untouched item differs from one set to 0. size
 * starts at 0 and text fields at null.
 */
class ZincFileItem {
    /**
     * Gets or sets the relative URL of the file for SharePoint files
     */
    @JvmField var path: String? = null

    /**
     * Gets or sets the item id of the file for file uploads
     */
    @JvmField var fileId: String? = null

    /**
     * Gets or sets the display name of the file
     */
    @JvmField var displayName: String? = null

    /**
     * Gets or sets the type of the file
     */
    @JvmField var itemType: String? = null

    /**
     * Gets or sets the size of the file in bytes
     */
    @JvmField var size: Long = 0

    /**
     * Gets or sets the status of the file (used by file uploads, whether or not it has been uploaded)
     */
    @JvmField var status: String? = null

    /**
     * Gets or sets the download state of the file when downloading attachments
     */
    @JvmField var downloadState = -1
}
