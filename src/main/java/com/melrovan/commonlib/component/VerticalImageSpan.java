/*
 * Image span that vertically centres its drawable in the text line: getSize stretches the line's
 * metrics to the drawable's height and draw shifts the canvas to the midpoint.
 */
package com.melrovan.commonlib.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * ImageSpan垂直居中
 */

public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        int transY;
        canvas.save();
        int bIconHeigt =  drawable.getBounds().bottom;
        // Example: top 0, bottom 40 and drawable bounds ending at 20 give transY 10, which centres
        // it; the bounds' bottom stands for the height, so the bounds must start at zero.
        transY = (bottom - top - bIconHeigt)/2+top;
        canvas.translate(x, transY);//调整图片位置，使其垂直居中
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fmi) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // When fmi is null only the width is returned. For a 40-pixel drawable and a 20-pixel
        // font, ascent becomes -25 and descent 15: the full 40 pixels, raised by a quarter of the
        // font height.
        if (fmi != null) {
            //1 获取文字的布局
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            //2 文字高度
            int fontHeight = fmPaint.bottom - fmPaint.top;
            //3 bIcon为传入的图片
            int drHeightHalf = (rect.bottom - rect.top) / 2;
            //4 减掉文字高度差
            int fontHeightTop = drHeightHalf - fontHeight / 4;

            fmi.ascent = -(drHeightHalf + fontHeight / 4);
            fmi.top = -(drHeightHalf + fontHeight / 4);
            fmi.bottom = fontHeightTop;
            fmi.descent = fontHeightTop;
        }
        return rect.right;
    }
}
