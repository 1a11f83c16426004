/*
 * Maps true to View.VISIBLE and false to View.GONE; a null value throws NullPointerException when
 * it is unboxed.
 */
package com.beldero.android.converters;

import android.view.View;

public class BooleanToVisibilityConverter {

    public static int convert(Boolean value) {
        return value ? View.VISIBLE : View.GONE;
    }
}
