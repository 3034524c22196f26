/*
 * Creates one tag label for a FlexboxLayout: an 11 sp, centred TextView with the given text colour
 * resource and background resource, sized to its content. Callers add each returned view to the
 * layout themselves.
 */
package com.alnolio.app.msg.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.melrovan.utils.SizeUtils;

/**
 * Builds the small tag labels that fill a FlexboxLayout.
 */
public class FlexBoxFillUtil {

    public static TextView createTextView(String text, int colorRes, int backgroundRes, Context context) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
        textView.setBackgroundResource(backgroundRes);
        textView.setGravity(Gravity.CENTER);
        // h and v are the horizontal and vertical padding, 8 dp and 2 dp in pixels; v is reused
        // below as the top and bottom margin.
        int h = SizeUtils.dp2px(8f);
        int v = SizeUtils.dp2px(2f);
        textView.setPadding(h, v, h, v);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, v, SizeUtils.dp2px(6f), v);
        textView.setLayoutParams(params);
        return textView;
    }
}
