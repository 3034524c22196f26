/*
 * Splits the raw string on ";" and fills the three fields by key. Unknown parts are skipped, and
 * any field with no matching part stays null; empty input leaves all three null.
 */
package com.alnolio.app.pay.alipay;

import android.text.TextUtils;

/**
 * The answer of PayTask.pay, "resultStatus={9000};memo={...};result={...}", split into its parts.
 */
public class Result {

    public String resultStatus;
    public String memo;
    public String result;

    public Result(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested before result because "resultStatus" also starts with
            // "result".
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        // For "memo={ok}", start is 6 and the last '}' is at 8, so the value is "ok".
        int start = part.indexOf(prefix) + prefix.length();
        int end = part.lastIndexOf('}');
        return part.indexOf(prefix) < 0 || end < start ? null : part.substring(start, end);
    }
}
