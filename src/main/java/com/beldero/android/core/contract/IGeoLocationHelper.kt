/*
 * Declares location capture, writing coordinates into image files by path, and two-way conversion
 * between GeoLocation and a string, where parsing may return null.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.GeoLocation

interface IGeoLocationHelper {
    fun getCurrentGeolocationCoordinates(): GeoLocation?
    fun addGeolocationCoordinatesToZincCameraImage(path: String?)
    fun addGeolocationCoordinatesToAnnotatedImage(path: String?, location: GeoLocation?)
    fun convert(geoLocation: GeoLocation): String
    fun convert(value: String): GeoLocation?
}
