package com.beldero.android.helper;

import com.beldero.android.core.type.NTXBoolean;
import com.beldero.android.core.type.NTXDateTime;
import com.beldero.android.core.type.NTXDecimal;
import com.beldero.android.core.type.NTXDouble;
import com.beldero.android.core.type.NTXInteger;
import com.beldero.android.core.type.NTXString;
import com.beldero.android.core.type.Ref;
import com.beldero.android.extension.StringExtensions;

import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

public class Convert {

    /**
     * Matches case-insensitively, so "TRUE" and "False" both work; null, empty or any other text,
     * such as "yes" or "1", falls through to the exception.
     */
    public static NTXBoolean toBool(String value) {
        if (!StringExtensions.isNullOrEmpty(value)) {
            if (value.equalsIgnoreCase("true")) {
                return new NTXBoolean(true);
            } else if (value.equalsIgnoreCase("false")) {
                return new NTXBoolean(false);
            }
        }

        throw new IllegalArgumentException("String was not recognized as a valid Boolean.");
    }

    public static NTXDateTime toDateTime(Object value) throws NumberFormatException {
        if (value instanceof NTXDateTime) {
            return (NTXDateTime) value;
        } else if (value instanceof NTXString) {
            NTXString string = (NTXString) value;
            NTXDateTime ntxDateTime = new NTXDateTime();

            // try to parse date time
            if (NTXDateTime.Companion.tryParse(string.get(), ntxDateTime)) {
                return ntxDateTime;
            }
        }

        // Reached for any type other than the two above, including null, and for a string that
        // tryParse rejects.
        throw new NumberFormatException();
    }

    public static NTXDateTime toDateTime(String value) throws NumberFormatException {
        NTXDateTime dateTime = new NTXDateTime();
        NTXDateTime.Companion.tryParse(value, dateTime);
        return dateTime;
    }

    public static NTXDecimal toDecimal(String value) throws NumberFormatException {
        NTXDouble ntxDouble = toDouble(value);
        // The double is narrowed to float before wrapping, so only about seven significant digits
        // are kept.
        return new NTXDecimal((float) ntxDouble.getAsValue());
    }

    public static NTXDecimal toDecimal(Object value) throws NumberFormatException {
        if (value instanceof NTXDecimal) {
            return (NTXDecimal) value;
        } else if (value instanceof NTXString) {
            return toDecimal(((NTXString) value).get());
        } else if (value instanceof NTXInteger) {
            return new NTXDecimal(((NTXInteger) value).get().intValue());
        } else if (value instanceof Ref) {
            // The referenced value is cast to String, so a Ref holding anything else fails with
            // ClassCastException rather than NumberFormatException.
            String reference = (String) ((Ref) value).get();
            return toDecimal(reference);
        }

        throw new NumberFormatException();
    }

    public static NTXDouble toDouble(String value) throws NumberFormatException {

        // Handling Arabic language, always parse as US format.
        NumberFormat formatter;
        String currentLang = Locale.getDefault().getLanguage();
        if (currentLang.equalsIgnoreCase("ar")) {
            formatter = NumberFormat.getInstance(Locale.US);
        } else {
            formatter = NumberFormat.getInstance(Locale.getDefault());
        }

        // Tracks how far parsing got, because NumberFormat.parse stops at the first character it
        // can't use instead of failing.
        ParsePosition position = new ParsePosition(0);
        Number number = formatter.parse(value, position);

        // Rejects partial matches: with a US formatter "12abc" stops at index 2 of 5 and throws,
        // while "1,234.5" is consumed fully and gives 1234.5.
        if (number == null || position.getIndex() != value.length()) {
            throw new NumberFormatException("Invalid input. Can't convert to 'double'.");
        }
        return new NTXDouble(number.doubleValue());
    }

    public static NTXDouble toDouble(int value) {
        return new NTXDouble(value);
    }

    public static NTXInteger toInt32(int value) {
        return new NTXInteger(value);
    }

    public static NTXInteger toInt32(String value) throws NumberFormatException {
        if (StringExtensions.isNullOrEmpty(value)) {
            throw new NumberFormatException();
        }

        // parseInt accepts only an optional sign and digits, so "1.5", " 7" and "2147483648" (one
        // past Integer.MAX_VALUE) all throw NumberFormatException.
        return new NTXInteger(Integer.parseInt(value));
    }

    public static NTXString toString(String value) {
        return new NTXString(value);
    }
}
