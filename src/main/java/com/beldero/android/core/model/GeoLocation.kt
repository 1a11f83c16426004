package com.beldero.android.core.model

/**
 * A point on the earth in decimal degrees; both coordinates start at 0.
 */
class GeoLocation {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
