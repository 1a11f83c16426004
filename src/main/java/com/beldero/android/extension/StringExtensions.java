package com.beldero.android.extension;

import android.util.Log;
import android.util.Patterns;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.Collator;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * String Extensions class
 *
 */
public class StringExtensions {

    /**
     * Shared by every call; compareIgnoreCase sets its strength to PRIMARY each time, so other
     * uses of this instance see that strength.
     */
    private static Collator collator = Collator.getInstance(Locale.getDefault());

    /**
     * Appends a suffix to a string but only if it does not already end in the suffix and the string is not null
     *
     * @param value The string that may have the suffix appended.
     * @param suffix The suffix.
     * @return The string that may, or may not, have the suffix appended if it already end with it or is a null value.
     */
    public static String appendWith(String value, String suffix){
        // A null value comes back as null. An empty suffix leaves the value unchanged, because
        // every string ends with "".
        if (value == null || value.endsWith(suffix)) {
            return value;
        }

        return value + suffix;
    }

    /**
     * Compares two strings ignoring case.
     *
     * @param value First string to compare.
     * @param otherValue Second string to that may that will be compared against.
     * @return The result of the comparison. true if equal, false if not.
     */
    public static boolean invariantIgnoreCompare(String value, String otherValue){
        // Throws if value is null; a null otherValue gives false.
        return value.equalsIgnoreCase(otherValue);
    }

    /**
     * Tests if a string is a null or empty string
     *
     * @param value The string to be tested.
     * @return The result of the test. True if the string if a null value or is empty, false if not.
     */
    public static boolean isNullOrEmpty(String value){
        return value == null || value.length() == 0;
    }

    /**
     * Tests if string is null or white space.
     *
     * @param value The string to be tested.
     * @return The result of the test. True if string is null, or empty or consists only of white space, false if not.
     */
    public static boolean isNullOrWhiteSpace(String value) {
        if (isNullOrEmpty(value)) {
            return true;
        }

        return isWhitespace(value);
    }

    /**
     * Gives false for an empty string, so callers test for empty first.
     */
    private static boolean isWhitespace(String value) {
        int length = value.length();
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                if (!Character.isWhitespace(value.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Removes any illegal filename characters from a string and uses this to make a safe filename.
     *
     * @param filename The unsafe filename
     * @return The string that ha sbeen stripped of any unallowed characters, null if originally whitespace
     */
    public static String makeSafeFileName(String filename) {

        if (isNullOrWhiteSpace(filename)) {
            return null;
        }

        // The backslash is escaped twice, once for Java and once for the regex. Example:
        // "a/b:c?.txt" becomes "abc.txt". The result can be empty, e.g. "///" becomes "".
        return filename.replaceAll("[\\\\/:*?\"<>|#{}%~&;]", "");
    }

    /**
     * Replaces all spaces (&nbsp;) and new line (&ltbr /&gt) characters with html formatted variations.
     *
     * @param value The string that needs to be formatted.
     * @return The html formatted string.
     */
    public static String replaceSpaceAndNewLineWithHtmlTags(String value) {

        if (isNullOrWhiteSpace(value)) {
            return null;
        }

        // \r\n is tried before \n so a CRLF pair becomes one <br/>, not two. Spaces are replaced
        // afterwards, and "<br/>" has no space to be hit. A lone \r is kept. Example: "a b\r\nc"
        // becomes "a&nbsp;b<br/>c".
        return value.replaceAll("(\r\n|\n)", "<br/>").replaceAll(" ", "&nbsp;");
    }

    /**
     * Appends a string onto a string prefixed with a new string character (\n).
     *
     * @param value The string that needs the suffix appended.
     * @param suffix The suffix appended to the string.
     * @return The original string plus the suffix appended.
     */
    public static String appendWithNewLine(String value, String suffix) {
        // An empty value gets the suffix with no newline in front.
        if (isNullOrEmpty(value)) {
            return empty() + suffix;
        }

        // Skips the separator so the result never gets a doubled newline.
        if (value.endsWith("\n")) {
            return value + suffix;
        }

        return value + "\n" + suffix;
    }

    /**
     * First decodes the html string and then replaces all &ltbr&gt, &ltbr/&gt and &ltbr /&gt with new line characters (\n).
     * Will also strip the string of html.
     *
     * @param value The html string to operate on.
     * @return HTML string with new lines and no html.
     */
    public static String replaceBrAndStripHtml(String value) {

        if (isNullOrWhiteSpace(value)) {
            return null;
        }

        // we need to decode the html
        String formattedString = htmlDecode(value);

        // Each tag text is used as a regex; these three contain no regex metacharacters.
        formattedString = replaceCaseInsensitive(formattedString, "<BR/>", "\n");
        formattedString = replaceCaseInsensitive(formattedString, "<BR />", "\n");
        formattedString = replaceCaseInsensitive(formattedString, "<BR>", "\n");

        // Reads the raw value, so a leading "&lt;div" that only decodes to a div does not count.
        boolean isDivTag = value.toUpperCase().startsWith("<DIV");
        formattedString = replaceCaseInsensitive(formattedString, "<DIV", "\n<DIV");

        // A raw value starting with <DIV still holds "<DIV" after decoding, so the replacement
        // above inserted a \n and indexOf is never -1 here. substring keeps that \n and drops only
        // what comes before it.
        if (isDivTag) {
            int firstIndexOfBreak = formattedString.indexOf("\n");
            formattedString = formattedString.substring(firstIndexOfBreak);
        }

        // strip the html and return
        return stripHtml(formattedString);

    }

    /**
     * Ignoring case, replaces a string within a larger string with another string.
     *
     * @param value The original string.
     * @param toReplace The string within value that will be replaced
     * @param replaceWith The string that will replace the string identified to replace in the original string.
     * @return The string with the replacement made.
     */
    public static String replaceCaseInsensitive(String value, String toReplace, String replaceWith) {
        // Returns "", not the input, when either argument is null or empty.
        if (isNullOrEmpty(value) || isNullOrEmpty(toReplace)) {
            return "";
        }

        // replaceAll gives '\' and '$' a special meaning in the replacement, so they are escaped to
        // keep them literal. toReplace is still a regex, so metacharacters in it are interpreted.
        replaceWith = replaceWith.replace("\\", "\\\\").replace("$", "\\$");
        return value.replaceAll("(?i)" + toReplace, replaceWith);
    }

    /**
     * Strips a string of all html code.
     *
     * @param value The string to have the html removed from it.
     * @return The string without any html.
     */
    public static String stripHtml(String value) {
        // The lazy match spans newlines and stops at the first '>'. Example: "<b\n>x</b>" becomes
        // "x". Throws on null.
        return value.replaceAll("<(.|\n)*?>", "");
    }

    public static String empty() {
        return "";
    }

    /**
     * Escapes any non parameterisable sql characters such as (') will be escaped properly.
     *
     * @param value The unescaped string.
     * @return The formatted string with sql characters escaped.
     */
    public static String escapeSqlCharacters(String value){
        // Example: "O'Brien" becomes "O''Brien".
        return value.replaceAll("'", "''");
    }

    /**
     * Every line gets "\n", the last one included, so "a\r\nb" becomes "a\nb\n". Returns null on
     * any error, and the stream is closed whether or not reading succeeds. available() only sizes the
     * builder.
     */
    public static String convertStringFromInputStream(InputStream inputStream)
    {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"), 8);
            StringBuilder sb = new StringBuilder(inputStream.available());
            String line = null;

            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }

            inputStream.close();
            return sb.toString();

        } catch (Exception e) {
            Log.e("Buffer Error", "Error converting result " + e.toString());
            try {
                inputStream.close();
            } catch (Exception closeException) {
                Log.e("Buffer Error", "Error closing stream " + closeException.toString());
            }
            return null;
        }
    }

    public static String stripClaimsAndDomainInformation(String value) {
        if(value == null) {
            return value;
        }

        String[] splitString = value.split("\\\\");

        if(splitString.length > 1) {
            return splitString[splitString.length - 1];
        }

        // Same rule for '|': "a|b|c" becomes "c".
        splitString = value.split("\\|");

        if(splitString.length > 1) {
            return splitString[splitString.length - 1];
        }

        return value;
    }

    public static String stripPrettyPrintingFromHtml(String htmlString) {
        if(isNullOrWhiteSpace(htmlString)) {
            return htmlString;
        }

        // Removes only runs of space, \n and \r that lie between a '>' and a '<'. Example: ">\n
        // <" becomes "><". Tabs and whitespace inside text stay.
        return htmlString.replaceAll(">[ \n\r]+?<","><");
    }

    public static String htmlDecode(String encodedValue) {

        // Gives "" for null or blank input, while htmlEncode returns such input unchanged.
        if (isNullOrWhiteSpace(encodedValue)) {
            return empty();
        }

        return StringEscapeUtils.unescapeHtml4(encodedValue);
    }

    public static String htmlEncode(String decodedValue) {

        if (isNullOrWhiteSpace(decodedValue)) {
            return decodedValue;
        }

        return StringEscapeUtils.escapeHtml4(decodedValue);
    }

    public static int compare(String value, String otherValue) {

        // Null sorts before any non-null value, and two nulls are equal.
        if (value == null) {
            return otherValue == null ? 0 : -1;
        }

        if (otherValue == null){
            return 1;
        }

        return value.compareTo(otherValue);
    }

    public static int compareIgnoreCase(String value, String otherValue) {

        if (value == null) {
            return otherValue == null ? 0 : -1;
        }

        if (otherValue == null) {
            return 1;
        }

        // PRIMARY strength ignores case and accent differences under the default locale's rules.
        collator.setStrength(Collator.PRIMARY);

        return collator.compare(value, otherValue);
    }

    public static boolean equals(String value, String otherValue) {

        // Null and "" count as equal here, unlike stringEquals.
        if (isNullOrEmpty(value)) {
            return isNullOrEmpty(otherValue);
        }

        return value.equals(otherValue);
    }

    public static boolean equalsIgnoreCase(String value, String otherValue) {

        if (isNullOrEmpty(value)) {
            return isNullOrEmpty(otherValue);
        }

        return value.equalsIgnoreCase(otherValue);
    }

    public static String javaScriptEncode(String value) {
        return javaScriptEncode(value, false);
    }

    public static String javaScriptEncode(String value, boolean htmlEncode) {

        if (isNullOrEmpty(value)) {
            return empty();
        }

        StringBuilder b = new StringBuilder();

        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            boolean requiresEncoding = charRequiresJavaScriptEncoding(c);
            switch (c) {
                case '"':
                    b.append("\\\"");
                    break;
                case '\r':
                    b.append("\\r");
                    break;
                case '\f':
                    b.append("\\f");
                    break;
                case '\'':
                    b.append("\\\'");
                    break;
                case '\\':
                    b.append("\\\\");
                    break;
                case '\b':
                    b.append("\\b");
                    break;
                case '\t':
                    b.append("\\t");
                    break;
                case '\n':
                    b.append("\\n");
                    break;
                default:
                    if ((requiresEncoding || c > 0x7F)) {
                        b.append(String.format("\\u%04X", (int)c));
                    }
                    else {
                        b.append(c);
                    }
                    break;
            }
        }

        return htmlEncode ? htmlEncode(b.toString()) : b.toString();
    }

    private static boolean charRequiresJavaScriptEncoding(char value) {
        return value < 0x20
                || value == '"'
                || value == '\\'
                || value == '\''
                || value == '<'
                || value == '>'
                || value == '&'
                || value == '\u0085' // Next Line
                || value == '\u2028' // Line separator
                || value == '\u2029'; // Paragraph separator
    }

    public static boolean startsWithCaseInsensitive(String value, String prefix){
        // Throws on a null argument. Gives false when the prefix is longer than value.
        return value.regionMatches(true, 0, prefix, 0,prefix.length());
    }

    public static boolean startWithEachOther(String value, String otherValue) {
        if (value == null || otherValue == null) {
            return false;
        }

        // An empty string matches any non-null string.
        return value.startsWith(otherValue) || otherValue.startsWith(value);
    }

    public static String trim(String value, String toTrim) {
        // Removes at most one copy from each end. Example: "xxaxx" trimmed of "x" becomes "xax".
        // An empty toTrim changes nothing.
        return trimEnd(trimStart(value, toTrim), toTrim);
    }

    public static String trimEnd(String value, String toTrim) {
        if (value.endsWith(toTrim)) {
            return value.substring(0, value.length() - toTrim.length());
        }

        return value;
    }

    public static String trimLeadingZeros(String value){
        // The lookahead keeps a single zero. Examples: "000" becomes "0", "0012" becomes "12".
        return value.replaceFirst("^0+(?!$)", "");
    }

    public static String trimStart(String value, String toTrim) {
        if (value.startsWith(toTrim)) {
            return value.substring(toTrim.length(), value.length());
        }

        return value;
    }

    public static String urlDecode(String value) throws UnsupportedEncodingException{

        if(isNullOrWhiteSpace(value)) {
            return value;
        }

        return URLDecoder.decode(value, "UTF-8");
    }

    public static String urlEncode(String value) throws UnsupportedEncodingException{

        if(isNullOrWhiteSpace(value)) {
            return value;
        }

        // URLEncoder writes spaces as '+'. A '+' in the input is already "%2B", so only spaces
        // turn into "%20".
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
    }

    /**
     * No delimiter is added after the last element, and an empty collection gives "". Null
     * elements are written as "null".
     */
    public static String join(Collection<?> s, String delimiter) {
        StringBuilder builder = new StringBuilder();
        Iterator<?> iter = s.iterator();
        while (iter.hasNext()) {
            builder.append(iter.next());
            if (!iter.hasNext()) {
                break;
            }
            builder.append(delimiter);
        }
        return builder.toString();
    }

    public static String valueAsNullableString(String value){

        if (isNullOrEmpty(value)) {
            return null;
        }

        return value;
    }

    public static <T extends Enum<T>> T valueAsEnum(Class<T> type, String value) {
        return ValueConverterHelper.valueAsEnum(type, value);
    }

    /**
     * Only null equals null, and "" does not equal null.
     */
    public static boolean stringEquals(String firstValue, String secondValue) {
        if (firstValue == null) {
            return secondValue == null;
        }

        if (secondValue == null) {
            return firstValue == null;
        }

        return firstValue.equals(secondValue);
    }

    public static boolean isValidEmail(String value) {
        try {
            if (!isNullOrEmpty(value) && !isNullOrWhiteSpace(value)) {
                return Patterns.EMAIL_ADDRESS.matcher(value).matches();
            } else{
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    public static String formatStringToProperUrlFormat(String value) {
        if (!(value.endsWith("/"))) {
            value = value + "/";
        }
        if (!(value.contains("://"))) {
            value = "https://" + value;
        }
        return value;
    }

    public static String getDomainFromString(String value) {

        if(isNullOrEmpty(value) || isNullOrWhiteSpace(value)) {
            return empty();
        }

        String domain = empty();

        if(value.contains("\\")) {
            String[] usernameSplit = value.split("\\\\");

            if(usernameSplit.length > 0) {
                domain = usernameSplit[0];
            }

        } else if (value.contains("@")){
            String[] usernameSplit = value.split("@");

            if(usernameSplit.length > 1) {
                domain = usernameSplit[usernameSplit.length - 1];
            }
        }

        return domain;
    }

    public static String getUsernameFromString(String username) {

        if(isNullOrEmpty(username) || isNullOrWhiteSpace(username)) {
            return empty();
        }

        if(username.contains("\\")) {
            String[] usernameSplit = username.split("\\\\");

            if(usernameSplit.length > 1) {
                username = usernameSplit[usernameSplit.length - 1];
            } else {
                username = empty();
            }
        }

        return username;
    }

    public static String[] splitNetBiosName(String username) {
        // Without a backslash, the result is always two elements with an empty first one. A split
        // result can hold one or more than two elements.
        if(isNullOrWhiteSpace(username) || !username.contains("\\")) {
            return new String[] { "", username };
        }

        return username.split("\\\\");
    }

    public static String trimAndEncodeWhiteSpaces(String value) {
        // Only one space is removed from each end before encoding. Example: "  a b " becomes
        // "%20a%20b".
        return StringExtensions.trim(value, " ").replace(" ", "%20");
    }
}
