/*
 * Drops every character that is not an ASCII digit from text entering the field, and leaves
 * all-digit input untouched.
 */
package com.alnolio.app.util;

import android.text.InputFilter;
import android.text.Spanned;

/** Lets only the digits 0-9 into an input. */
public class NumberInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The builder is made only at the first non-digit, seeded with the digits before it. For
        // example, "12a3" gives "123". null means the source is accepted unchanged.
        StringBuilder digits = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c >= '0' && c <= '9') {
                if (digits != null) {
                    digits.append(c);
                }
            } else if (digits == null) {
                digits = new StringBuilder(source.subSequence(start, i));
            }
        }
        return digits == null ? null : digits;
    }
}
