/*
 * Turns a color string into an Android color int. It accepts either an rgb(r, g, b) form or
 * anything Color.parseColor reads. When the string is null or empty, or parsing throws, it falls
 * back to a fixed color chosen by DefaultColorType.
 */
package com.beldero.android.converters;

import android.graphics.Color;

import com.beldero.android.extension.StringExtensions;

public class ColorRGBStringToColorConverter {

    public static int convert(String rgbstring, DefaultColorType defaultColorType) {

        if (!StringExtensions.isNullOrEmpty(rgbstring)) {

            try {

                // Example: "rgb(255, 0, 10)" loses "rgb", both parentheses and every space to
                // become "255,0,10", which splits into three ints.
                if(rgbstring.startsWith("rgb")) {
                    rgbstring = rgbstring.replace("rgb", StringExtensions.empty());
                    rgbstring = rgbstring.replace("(", StringExtensions.empty());
                    rgbstring = rgbstring.replace(")", StringExtensions.empty());
                    rgbstring = rgbstring.replace(" ", StringExtensions.empty());

                    String[] rgb = rgbstring.split(",");
                    int red = Integer.parseInt(rgb[0]);
                    int green = Integer.parseInt(rgb[1]);
                    int blue = Integer.parseInt(rgb[2]);
                    return Color.rgb(red, green, blue);
                } else {
                    // Unknown formats, too few rgb parts or non-numeric parts all throw, and the
                    // catch below lets execution reach the default color.
                    return Color.parseColor(rgbstring);
                }

            } catch (Exception ex) {
                // Unparseable color strings fall back to the default color below
            }
        }

        String defaultTextRGBColor = "#ff000000";
        // none, transparent and a null type all take the final else branch.
        if(defaultColorType == DefaultColorType.fontColor) {
            defaultTextRGBColor = "#ff000000";
        } else if(defaultColorType == DefaultColorType.backgroundColor) {
            defaultTextRGBColor = "#fff0f0f0";
        } else if(defaultColorType == DefaultColorType.inputControlDefault) {
            defaultTextRGBColor = "#FFFFFFFF";
        } else {
            defaultTextRGBColor = "#00000000";
        }

        return Color.parseColor(defaultTextRGBColor);
    }

    public enum DefaultColorType {
        backgroundColor,
        inputControlDefault,
        fontColor,
        none,
        transparent
    }
}
