/*
 * Stand-in for com.google.android.libraries.places.api.model.RectangularBounds (Google Places SDK),
 * with only the members the app calls: the area an autocomplete search is biased to.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLngBounds;

public final class RectangularBounds {
    private final LatLngBounds bounds;

    private RectangularBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public static RectangularBounds newInstance(LatLngBounds bounds) {
        return new RectangularBounds(bounds);
    }
}
