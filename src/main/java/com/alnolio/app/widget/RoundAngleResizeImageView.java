/*
 * Draws the aspect-sized image clipped to a rounded rectangle that covers the whole view. The clip
 * path is rebuilt on every draw, so it follows any size change.
 */
package com.alnolio.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * A ResizableImageView (height follows the picture's aspect ratio) with rounded corners.
 */
public class RoundAngleResizeImageView extends ResizableImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RoundAngleResizeImageView(Context context) {
        this(context, null);
    }

    public RoundAngleResizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The corner radius is fixed at 6dp, converted to pixels once at construction.
        mRadius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // The clip is applied only between save and restoreToCount. Without the restore, the clip
        // would stay on the canvas for anything drawn after the image.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
