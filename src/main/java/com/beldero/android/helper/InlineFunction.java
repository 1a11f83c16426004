/*
 * Evaluates the inline functions one call at a time; each takes its arguments as text and returns
 * a result that the caller writes back into the form. The date format and date difference
 * functions are instance methods: formatDate relies on the device locale and the date differences
 * on the injected date-time helper. All the other functions are static and keep no state. Numeric
 * arguments go through number, which the comparisons, max, min, pow, round and dollar share.
 * compare chooses between number, date and text order, so equals and the four ordering tests
 * always agree with each other.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.IInlineFunction;
import com.beldero.android.core.type.NTXDateTime;
import com.beldero.android.extension.StringExtensions;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * The inline functions ("fn-Name(...)") that InlineFunctionHelper evaluates. Arguments arrive as
 * trimmed, unquoted text. A value that does not convert throws, and the caller then leaves the
 * call unevaluated.
 */
public class InlineFunction implements IInlineFunction {

    /**
     * Supplies the day, hour, minute and second totals for the dateDiff functions.
     */
    private final IDateTimeHelper _dateTimeHelper;

    @Inject
    public InlineFunction(IDateTimeHelper dateTimeHelper) {
        _dateTimeHelper = dateTimeHelper;
    }

    /**
     * The single-letter standard formats map to the locale's date and time styles; any other text
     * is a date pattern.
     */
    @Override
    public String formatDate(Date startDate, String formatString) {
        DateFormat format;
        // A null formatString throws NullPointerException from the string switch. For example, "D"
        // gives the long date style, while "yyyy-MM-dd" falls to the default and is read as a
        // pattern. A pattern that SimpleDateFormat rejects throws IllegalArgumentException.
        switch (formatString) {
            case "d": format = DateFormat.getDateInstance(DateFormat.SHORT); break;
            case "D": format = DateFormat.getDateInstance(DateFormat.LONG); break;
            case "t": format = DateFormat.getTimeInstance(DateFormat.SHORT); break;
            case "T": format = DateFormat.getTimeInstance(DateFormat.MEDIUM); break;
            case "f": format = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT); break;
            case "F": format = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.MEDIUM); break;
            case "g": format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT); break;
            case "G": format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM); break;
            default: format = new SimpleDateFormat(formatString, Locale.getDefault());
        }
        return format.format(startDate);
    }

    @Override
    public String dateDiffDays(Date startDate, Date endDate) {
        // The helper works out the total between the two dates; this method only turns it into
        // text.
        return String.valueOf(_dateTimeHelper.getTotalDays(startDate, endDate));
    }

    @Override
    public String dateDiffHours(Date startDate, Date endDate) {
        return String.valueOf(_dateTimeHelper.getTotalHours(startDate, endDate));
    }

    @Override
    public String dateDiffMinutes(Date startDate, Date endDate) {
        return String.valueOf(_dateTimeHelper.getTotalMinutes(startDate, endDate));
    }

    @Override
    public String dateDiffSeconds(Date startDate, Date endDate) {
        return String.valueOf(_dateTimeHelper.getTotalSeconds(startDate, endDate));
    }

    // Logical functions take "true" or "false" in any case; other text throws.

    public static boolean and(String value1, String value2) {
        // && short-circuits, so a bad second argument throws only when the first does not decide
        // the result: and("false", "x") gives false without reading "x".
        return Convert.toBool(value1).get() && Convert.toBool(value2).get();
    }

    public static boolean or(String value1, String value2) {
        // Likewise or("true", "x") gives true without converting "x".
        return Convert.toBool(value1).get() || Convert.toBool(value2).get();
    }

    public static boolean not(String value) {
        return !Convert.toBool(value).get();
    }

    public static String ifStatement(String condition, String trueValue, String falseValue) {
        // Only the condition is converted; the chosen branch comes back unchanged.
        return Convert.toBool(condition).get() ? trueValue : falseValue;
    }

    // Text tests are case-sensitive.

    public static boolean contains(String text, String value) {
        // A null text or value gives false rather than throwing.
        return text != null && value != null && text.contains(value);
    }

    public static boolean startsWith(String text, String value) {
        return text != null && value != null && text.startsWith(value);
    }

    public static boolean endsWith(String text, String value) {
        return text != null && value != null && text.endsWith(value);
    }

    // Comparisons are numeric when both values are numbers, by date when both are dates, and
    // ordinal text comparisons otherwise.

    public static boolean equals(String value1, String value2) {
        return compare(value1, value2) == 0;
    }

    public static boolean greaterThan(String value1, String value2) {
        return compare(value1, value2) > 0;
    }

    public static boolean greaterThanOrEqual(String value1, String value2) {
        return compare(value1, value2) >= 0;
    }

    public static boolean lessThan(String value1, String value2) {
        return compare(value1, value2) < 0;
    }

    public static boolean lessThanOrEqual(String value1, String value2) {
        return compare(value1, value2) <= 0;
    }

    private static int compare(String value1, String value2) {
        // Numbers are tried first, so "10" compared with "9" gives a positive result; in text
        // order "10" would sort before "9".
        if (isNumeric(value1) && isNumeric(value2)) {
            return Double.compare(number(value1), number(value2));
        }
        NTXDateTime date1 = new NTXDateTime();
        NTXDateTime date2 = new NTXDateTime();
        // Each tryParse fills its own box, and both values must parse. Null values skip the
        // attempt and go straight to the text comparison.
        if (value1 != null && value2 != null && NTXDateTime.Companion.tryParse(value1, date1) && NTXDateTime.Companion.tryParse(value2, date2)) {
            return date1.get().compareTo(date2.get());
        }
        return StringExtensions.compare(value1, value2);
    }

    // Group and audience membership is held by the SharePoint server and is not known on the
    // device, so these report no membership.

    public static boolean isMemberOfGroup(String groupName) {
        return false;
    }

    public static boolean isMemberOfGroup(String groupName, String userName) {
        return false;
    }

    public static boolean doesMemberExistInAudience(String audienceName, String userName) {
        return false;
    }

    public static boolean isDate(String value) {
        return value != null && NTXDateTime.Companion.tryParse(value, new NTXDateTime());
    }

    public static boolean isNumeric(String value) {
        try {
            // Only whether the conversion throws matters; the converted number is discarded.
            Convert.toDouble(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNullOfEmpty(String value) {
        return StringExtensions.isNullOrEmpty(value);
    }

    /**
     * A native form is not opened from a page address, so it has no query string parameters.
     */
    public static String getQueryString(String name) {
        return StringExtensions.empty();
    }

    public static String htmlDecode(String value) {
        return StringExtensions.htmlDecode(value);
    }

    public static String htmlEncode(String value) {
        return StringExtensions.htmlEncode(value);
    }

    /**
     * Title case: the first letter of each word upper case, the rest lower case.
     */
    public static String proper(String value) {
        // A null value throws here. wordStart begins true, so the first character is upper-cased,
        // and only white space starts a new word: "hELLO wORLD" gives "Hello World", while
        // "jean-luc" gives "Jean-luc".
        StringBuilder result = new StringBuilder(value.length());
        boolean wordStart = true;
        for (char c : value.toCharArray()) {
            result.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
            wordStart = Character.isWhitespace(c);
        }
        return result.toString();
    }

    public static String toLower(String value) {
        // The device locale decides the case mapping, so some letters map differently from one
        // locale to another.
        return value.toLowerCase(Locale.getDefault());
    }

    public static String toUpper(String value) {
        return value.toUpperCase(Locale.getDefault());
    }

    public static String trim(String value) {
        return value.trim();
    }

    public static String length(String value) {
        // Unlike the other text functions, a null value gives "0" rather than throwing.
        return String.valueOf(value == null ? 0 : value.length());
    }

    public static String insert(String value, int startIndex, String insertValue) {
        // startIndex must lie from 0 to the length, or substring throws: insert("abcd", 2, "X")
        // gives "ab" + "X" + "cd" = "abXcd".
        return value.substring(0, startIndex) + insertValue + value.substring(startIndex);
    }

    /**
     * Removes count characters from startIndex.
     */
    public static String remove(String value, int startIndex, int count) {
        // remove("abcdef", 1, 2) gives "a" + "def" = "adef"; a range past the end throws.
        return value.substring(0, startIndex) + value.substring(startIndex + count);
    }

    public static String replace(String value, String oldValue, String newValue) {
        return value.replace(oldValue, newValue);
    }

    /**
     * Takes length characters from startIndex.
     */
    public static String subString(String value, int startIndex, int length) {
        // subString("abcdef", 2, 3) reads indices 2 to 4 and gives "cde"; startIndex + length
        // beyond the end throws.
        return value.substring(startIndex, startIndex + length);
    }

    public static String padLeft(String value, int totalWidth) {
        return padLeft(value, totalWidth, ' ');
    }

    public static String padLeft(String value, int totalWidth, char paddingChar) {
        // leftPad returns the value unchanged when it is already totalWidth long or longer, so
        // padLeft("7", 3, '0') gives "007" but padLeft("1234", 3, '0') gives "1234".
        return StringUtils.leftPad(value, totalWidth, paddingChar);
    }

    public static String padRight(String value, int totalWidth) {
        return padRight(value, totalWidth, ' ');
    }

    public static String padRight(String value, int totalWidth, char paddingChar) {
        return StringUtils.rightPad(value, totalWidth, paddingChar);
    }

    public static double max(String value1, String value2) {
        return Math.max(number(value1), number(value2));
    }

    public static double min(String value1, String value2) {
        return Math.min(number(value1), number(value2));
    }

    public static double pow(String value, String power) {
        return Math.pow(number(value), number(power));
    }

    public static double number(String value) {
        // Every numeric function here converts through this method, so they all accept and reject
        // the same text.
        return Convert.toDouble(value).getAsValue();
    }

    /**
     * Rounds half up to the nearest whole number.
     */
    public static int round(String value) {
        // Math.round rounds halves toward positive infinity, so 2.5 gives 3 but -2.5 gives -2. Its
        // long result is cast to int, which keeps only the low 32 bits.
        return (int) Math.round(number(value));
    }

    /**
     * Formats the amount as currency in the device locale.
     */
    public static String dollar(float value) {
        // The currency format also rounds to the locale's fraction digits. The float is widened to
        // double first, so 0.1f is formatted from 0.100000001… and still shows as 0.10 where two
        // fraction digits apply.
        return NumberFormat.getCurrencyInstance(Locale.getDefault()).format(value);
    }

    public static String dollar(String value) {
        // Formats the same way as dollar(float), but converts the text through number, with no
        // float step.
        return NumberFormat.getCurrencyInstance(Locale.getDefault()).format(number(value));
    }
}
