/*
 * Checks that text has the simple mobile-number shape.
 */
package com.melrovan.utils;

import java.util.regex.Pattern;

public final class RegexUtils {

    /**
     * 11 digits starting with 1.
     */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^[1]\\d{10}$");

    private RegexUtils() {
    }

    public static boolean isMobileSimple(CharSequence input) {
        // Null and empty input return false before matching; "12345678901" matches, while 12
        // digits do not.
        return input != null && input.length() > 0 && MOBILE_SIMPLE.matcher(input).matches();
    }
}
