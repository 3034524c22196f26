/*
 * Small string helpers: random ids without hyphens, SQL placeholder lists, and percent text.
 */
package com.netease.nim.uikit.common.util.string;

import java.util.UUID;

public class StringUtil {

    public static String get32UUID() {
        // Removing the four hyphens from a random UUID leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

    /** Appends "?,?,...,?" with count placeholders (SQL IN lists). */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        // A count of 0 or less appends nothing; 3 appends "?,?,?".
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }

    /** 0.5 gives "50%". */
    public static String getPercentString(float percent) {
        // The cast truncates, so 0.999 gives "99%". Locale.US keeps the digits ASCII.
        return String.format(java.util.Locale.US, "%d%%", (int) (percent * 100));
    }
}
