/*
 * Formats a byte count with two decimals, using the largest of GB, MB or KB whose value is greater
 * than 1.
 */
package com.beldero.android.converters;

import java.text.DecimalFormat;

public class FileSizeConverter {
    public static String convert(long value) {
        double k = ((double) value / 1024.0);
        double m = ((double) value / 1048576.0);
        double g = ((double) value / 1073741824);

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // The comparison is strict, so exactly 1024 bytes gives k == 1 and returns "1 KB", while
        // 1536 gives "1.50KB".
        if (g > 1) {
            return decimalFormat.format(g).concat("GB");
        } else if (m > 1) {
            return decimalFormat.format(m).concat("MB");
        } else if (k > 1) {
            return decimalFormat.format(k).concat("KB");
        } else {
            return "1 KB";
        }
    }
}
