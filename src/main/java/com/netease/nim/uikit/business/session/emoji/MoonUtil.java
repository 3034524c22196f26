package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Puts message text into a text view. Emoji are Unicode characters and show as they are;
 * "@name" mentions are coloured.
 */
public class MoonUtil {

    private static final Pattern AIT = Pattern.compile("@[^\\s@]+");

    /** align is kept for the callers' vertical alignment choice; Unicode emoji need none. */
    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        if (textView instanceof TextView) {
            ((TextView) textView).setText(value);
        }
    }

    public static void identifyFaceExpressionAndATags(Context context, View textView, String value, int align) {
        if (!(textView instanceof TextView)) {
            return;
        }
        if (value == null) {
            ((TextView) textView).setText(null);
            return;
        }
        SpannableString text = new SpannableString(value);
        Matcher matcher = AIT.matcher(value);
        while (matcher.find()) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#1e76d5")), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) textView).setText(text);
    }
}
