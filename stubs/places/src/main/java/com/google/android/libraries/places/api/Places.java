/*
 * Stand-in for com.google.android.libraries.places.api.Places (Google Places SDK, whose closure is
 * too large for this build), with only the members the app calls. It keeps the API key; there is no
 * Places server here, so nothing is looked up with it.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }
}
