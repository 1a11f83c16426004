package com.beldero.android.extension;

import java.io.UnsupportedEncodingException;

/**
 * Url Extensions class
 */
public class UrlExtensions {

    /**
     * URL-encodes a value as UTF-8, spaces as "%20". Null or white space comes back unchanged.
     */
    public static String encode(String value) {
        try {
            return StringExtensions.urlEncode(value);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Decodes a URL-encoded UTF-8 value. Null or white space comes back unchanged.
     */
    public static String decode(String value) {
        try {
            return StringExtensions.urlDecode(value);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            throw new IllegalStateException(e);
        }
    }
}
