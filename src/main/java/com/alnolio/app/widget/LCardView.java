package com.alnolio.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A white card: its children sit on a rounded (8dp) white face that is raised by a 4dp shadow and
 * clipped to the corners.
 */
public class LCardView extends FrameLayout {

    public LCardView(Context context) {
        this(context, null);
    }

    public LCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable face = new GradientDrawable();
        face.setColor(Color.WHITE);
        face.setCornerRadius(8 * density);
        setBackground(face);
        setElevation(4 * density);
        setClipToOutline(true);
    }
}
