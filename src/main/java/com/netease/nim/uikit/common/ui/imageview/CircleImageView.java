/*
 * Image view that clips everything it draws, background included, to a circle sized from its
 * measured width.
 */
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clip to a circle whose diameter is the measured width
        Path path = new Path();
        // This uses integer division: a width of 101 gives radius 50 and a 100 by 100 circle,
        // trimming one pixel column. Height is ignored, so a taller view is cut off below the
        // circle.
        int radius = getMeasuredWidth() / 2;
        RectF rectF = new RectF(0, 0, radius * 2, radius * 2);
        float startX = 0;
        float startY = radius;
        path.moveTo(startX, startY);
        // arcTo treats the sweep mod 360, so 360 would become 0 and draw nothing, while 359.999
        // keeps a full circle. The line from the start point along the diameter lies inside the
        // circle and leaves the clip unchanged.
        path.arcTo(rectF, 0, 359.999f);
        path.close();

        // Clipping before super.draw confines all of the view's drawing to the circle.
        canvas.clipPath(path);
        super.draw(canvas);
    }
}
