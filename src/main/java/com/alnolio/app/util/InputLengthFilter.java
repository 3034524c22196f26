package com.alnolio.app.util;

import android.app.Activity;
import android.text.InputFilter;
import android.text.Spanned;

import com.hjq.toast.Toaster;

/**
 * Keeps an input at most maxLength characters long; what would go past it is cut, and the
 * user is told the limit.
 */
public class InputLengthFilter implements InputFilter {

    private final Activity activity;
    private final int maxLength;

    public InputLengthFilter(Activity activity, int maxLength) {
        this.activity = activity;
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // keep is the room left once the replaced range dend - dstart is freed. Example: maxLength
        // 10, 8 characters in dest, nothing replaced, 5 pasted: keep is 2.
        int keep = maxLength - (dest.length() - (dend - dstart));
        // null tells the framework to accept the source unchanged.
        if (keep >= end - start) {
            return null;
        }
        // The toast is shown only while the activity is not finishing.
        if (!activity.isFinishing()) {
            Toaster.show("最多输入" + maxLength + "个字");
        }
        if (keep <= 0) {
            return "";
        }
        int cut = start + keep;
        // Cutting after a high surrogate would split a surrogate pair such as an emoji. The cut is
        // moved back one character, and nothing is kept if that leaves nothing.
        if (Character.isHighSurrogate(source.charAt(cut - 1))) {
            cut--;
            if (cut == start) {
                return "";
            }
        }
        return source.subSequence(start, cut);
    }
}
