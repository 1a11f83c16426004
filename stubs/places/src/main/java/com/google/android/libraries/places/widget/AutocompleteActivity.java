/*
 * Stand-in for com.google.android.libraries.places.widget.AutocompleteActivity (Google Places SDK):
 * only the result code the app reads. There is no search screen here.
 */
package com.google.android.libraries.places.widget;

public final class AutocompleteActivity {
    /** Result code of an autocomplete that failed; the intent then carries a Status. */
    public static final int RESULT_ERROR = 2;

    private AutocompleteActivity() {
    }
}
