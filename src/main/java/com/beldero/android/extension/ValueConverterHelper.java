/*
 * Converts strings into booleans, enums, UUIDs, ints and Dates, and maps validation data types to
 * labels from an IResourceResolver. Each parser treats null or whitespace-only input as absent and
 * returns null, false or 0 rather than throwing; StringExtensions.valueAsEnum delegates here.
 */
package com.beldero.android.extension;

import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.type.NTXDouble;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Helper class for converting values from one type to another
 *
 */
public class ValueConverterHelper {

    /**
     * Five data types map to resolver labels; any other value yields an empty string.
     */
    public static <T extends Enum<T>> String enumToLocalization(IResourceResolver resourceResolver, Class<T> type, Enums.ControlValidationDataType value) {

        switch (value) {
            case Currency:
                return resourceResolver.getDataTypeCurrency();
            case Double:
                return resourceResolver.getDataTypeDouble();
            case Integer:
                return resourceResolver.getDataTypeInteger();
            case Date:
                return resourceResolver.getDataTypeDate();
            case String:
                return resourceResolver.getDataTypeString();
            default:
                return StringExtensions.empty();
        }
    }

    public static boolean valueAsBooleanFromStringRepresentation(String value) {

        if (StringExtensions.isNullOrWhiteSpace(value)) {
            return false;
        }

        // Boolean.valueOf is true only for "true" in any case, so "yes" or "1" give false.
        return Boolean.valueOf(value);
    }

    public static <T extends Enum<T>> T valueAsEnum(Class<T> type, String value) {

        if (StringExtensions.isNullOrWhiteSpace(value)) {
            return null;
        }

        try {
            // Names must match a constant exactly, case included; an unknown name or any other
            // exception gives null.
            return Enum.valueOf(type, value);
        } catch (Exception ex) {
            return null;
        }
    }

    public static UUID valueAsGuid(String value) {

        if (StringExtensions.isNullOrWhiteSpace(value)) {
            return null;
        }

        try {
            return UUID.fromString(value);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    public static int valueAsInteger(String value) {

        if (StringExtensions.isNullOrWhiteSpace(value)) {
            return 0;
        }

        try {
            // Surrounding spaces or a value outside int range also fail parsing, so such input
            // returns 0, just as "0" does.
            return Integer.valueOf(value);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    public static Date valueAsNullableDateTime(String value, boolean convertToLocal, boolean hasOffset) {
        return valueAsNullableDateTime(value, convertToLocal, hasOffset, null, null);
    }

    public static Date valueAsNullableDateTime(String value, boolean convertToLocal, boolean hasOffset, SimpleDateFormat simpleDateFormat, SimpleDateFormat localSimpleDateFormat) {

        if (StringExtensions.isNullOrWhiteSpace(value)) {
            return null;
        }

        Date date = null;
        NTXDouble doubleTryParseResult = new NTXDouble();

        // Numeric text is read as milliseconds since the epoch, so "1000" becomes one second after
        // it.
        if (NTXDouble.Companion.tryParse(value, doubleTryParseResult)) {
            return new Date(doubleTryParseResult.get().longValue());
        } else {
            try {

                if (simpleDateFormat == null) {
                    simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZZZ");
                }

                if (localSimpleDateFormat == null) {
                    localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS");
                }

                // Values shorter than 23 characters make the substring calls below throw, which
                // the catch turns into null.
                if (value.length() <= Constants.General.DateTimeOffsetCount) {
                    return null;
                }

                // S counts milliseconds, so the fraction is rewritten as its first three digits
                // padded to seven.
                String toParse = value.substring(0, 20) + "0000" + value.substring(20, 23);

                // This branch and the hasOffset one ignore any offset in the input: the text is
                // first parsed as local time, then the string
                // DateExtensions.timeZoneOffsetAsString gives for that date is appended before
                // parsing with the offset pattern.
                if (convertToLocal) {
                    date = simpleDateFormat.parse(String.format("%s%s", toParse, DateExtensions.timeZoneOffsetAsString(localSimpleDateFormat.parse(toParse))));
                } else {
                    if (hasOffset) {
                        date = simpleDateFormat.parse(String.format("%s%s", toParse, DateExtensions.timeZoneOffsetAsString(localSimpleDateFormat.parse(toParse))));
                    } else {
                        // Here the input's own characters after DateTimeOffsetCount supply the
                        // zone part.
                        date = simpleDateFormat.parse(toParse + value.substring(Constants.General.DateTimeOffsetCount));
                    }
                }
            } catch (Exception e) {
                // Parse failures are only printed, so date stays null and null is returned.
                e.printStackTrace();
            }
        }

        return date;
    }
}
