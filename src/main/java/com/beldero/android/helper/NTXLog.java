package com.beldero.android.helper;

import com.beldero.android.core.model.Enums;

/**
 * A NTXLog class to be used for logging with the {@link com.beldero.android.core.model.Enums.LoggingTag} enum.
 */
public class NTXLog {
    /**
     * The output reads "<TAG> ~ message" using the enum constant's name, so renaming a constant
     * changes the log text.
     */
    public static String format(Enums.LoggingTag tag, String message) {
        return String.format("%s%s%s", tag.name(), " ~ ", message);
    }
}
