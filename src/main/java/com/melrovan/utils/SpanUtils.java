/*
 * Accumulates text in one SpannableStringBuilder and styles it lazily: each setX queues a span in
 * pending, and the next append or create attaches every queued span from the last piece's start to
 * the builder's end. appendLine adds its newline after append, so the newline falls inside that
 * range and shares the styles.
 */
package com.melrovan.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds styled text piece by piece: each setX styles the piece appended last. create() sets the
 * text on the TextView, if one was given, and returns it.
 */
public final class SpanUtils {

    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start of the piece appended last; pending spans cover from here to the builder's end.
     */
    private int start = 0;
    private final List<Object> pending = new ArrayList<>();

    private SpanUtils(TextView textView) {
        this.textView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    private void applyPending() {
        for (Object span : pending) {
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        pending.clear();
    }

    /**
     * Null text appends nothing but still closes the previous piece and starts an empty one at the
     * end.
     */
    public SpanUtils append(CharSequence text) {
        applyPending();
        start = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpanUtils appendLine(CharSequence text) {
        append(text);
        builder.append('\n');
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        pending.add(new ForegroundColorSpan(color));
        return this;
    }

    public SpanUtils setFontSize(int size) {
        return setFontSize(size, false);
    }

    /**
     * With isSp, 14 at scaledDensity 3 becomes 42 pixels via SizeUtils.sp2px; otherwise size is
     * already in pixels, matching the false dip flag.
     */
    public SpanUtils setFontSize(int size, boolean isSp) {
        if (isSp) {
            pending.add(new AbsoluteSizeSpan(SizeUtils.sp2px(size), false));
        } else {
            pending.add(new AbsoluteSizeSpan(size, false));
        }
        return this;
    }

    public SpanUtils setBold() {
        pending.add(new StyleSpan(Typeface.BOLD));
        return this;
    }

    public SpanUtils setUnderline() {
        pending.add(new UnderlineSpan());
        return this;
    }

    public SpanUtils setStrikethrough() {
        pending.add(new StrikethroughSpan());
        return this;
    }

    /**
     * A TextView with no movement method does not pass taps to a ClickableSpan, so one is set
     * before the span is queued.
     */
    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        if (textView != null && textView.getMovementMethod() == null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        pending.add(clickSpan);
        return this;
    }

    public SpannableStringBuilder create() {
        applyPending();
        if (textView != null) textView.setText(builder);
        return builder;
    }

    /**
     * Unlike create, leaves the last piece's pending styles unapplied.
     */
    public SpannableStringBuilder get() {
        return builder;
    }
}
