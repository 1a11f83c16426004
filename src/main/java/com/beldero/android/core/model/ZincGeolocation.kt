package com.beldero.android.core.model

/**
 * Represents data for geolocation control
 */
class ZincGeolocation {

    /**
     * Gets or sets the latitude value
     */
    @JvmField var latitude: Double? = null

    /**
     * Gets or sets the longitude value
     */
    @JvmField var longitude: Double? = null

    /**
     * Gets or sets a value indicating whether the control is read only
     */
    @JvmField var isReadonly: Boolean = false

    /**
     * Gets or sets the linked request ID for when the data is sent back
     */
    @JvmField var requestId: String? = null
}
