/*
 * Image span that draws its drawable vertically centred on the text line rather than on the
 * baseline, while the line height stays the one set by the font.
 */
package com.netease.nim.uikit.business.session.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {
    /**
     * Held weakly so the drawable can be collected; getCachedDrawable fetches it again once it has
     * been cleared.
     */
    private WeakReference<Drawable> mDrawableRef;

    public CenteredImageSpan(Drawable b) {
        super(b);
    }


    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect bounds = d.getBounds();

        // Copies the paint's own font metrics so the image does not make the line taller. The
        // returned width is the drawable's right bound.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;

            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }

        return bounds.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {

        Drawable b = getCachedDrawable();
        canvas.save();


        int drawableHeight = b.getIntrinsicHeight();
        int fontAscent = paint.getFontMetricsInt().ascent ;
        int fontDescent = paint.getFontMetricsInt().descent;

        // Example: bottom 100, bounds.bottom 40, height 40, ascent -30 and descent 8 give
        // (40-8-30)/2 = 1, so the vertical translation is 61. Integer division drops odd halves.
        canvas.translate(x, bottom - b.getBounds().bottom + (drawableHeight - fontDescent + fontAscent) / 2);
        b.draw(canvas);
        // Restoring undoes the translation before later drawing on the same canvas.
        canvas.restore();
    }


    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;

        Drawable d = wr != null ? wr.get() : null;

        if (d == null) {
            d = getDrawable();

            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }
}
