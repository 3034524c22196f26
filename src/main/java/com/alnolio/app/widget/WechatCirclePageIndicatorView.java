/*
 * Draws one rounded dot per ViewPager page in a centred row. The current page's dot is drawn in
 * the selected colour and at the selected width. The view listens to the pager for page changes,
 * and sizes and draws itself from the pager adapter's count.
 */
package com.alnolio.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Page dots under a ViewPager: one dot per page, the current one in the selected colour (and, with
 * setWidthStyle, drawn as a wider bar).
 */
public class WechatCirclePageIndicatorView extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private ViewPager mViewPager;
    private int mSelectedColor = Color.WHITE;
    private int mUnselectedColor = Color.GRAY;
    /**
     * The height of every dot, the width of unselected dots, and the gap between dots.
     */
    private int mDotSize;
    private int mSelectedWidth;
    /**
     * Negative means half of mDotSize, which draws fully rounded dots.
     */
    private int mRadius = -1;
    private int mCurrent;

    public WechatCirclePageIndicatorView(Context context) {
        this(context, null);
    }

    public WechatCirclePageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDotSize = (int) (6 * context.getResources().getDisplayMetrics().density);
        // By default the selected dot is the same width as the others and differs only in colour.
        mSelectedWidth = mDotSize;
    }

    public void setColor(int selectedColor, int unselectedColor) {
        mSelectedColor = selectedColor;
        mUnselectedColor = unselectedColor;
        invalidate();
    }

    public void setGrayDotColor(int color) {
        mUnselectedColor = color;
        invalidate();
    }

    /** The selected dot's width, every dot's height, and the corner radius of the dots. */
    public void setWidthStyle(int selectedWidth, int dotSize, int radius) {
        mSelectedWidth = selectedWidth;
        mDotSize = dotSize;
        mRadius = radius;
        requestLayout();
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaching from the previous pager stops it from moving this indicator's selection.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        // Syncs the selection with the pager's current page, because no page-selected event fires
        // for the starting page.
        mCurrent = viewPager.getCurrentItem();
        // The page count may differ with a new pager, so the width is measured again.
        requestLayout();
        invalidate();
    }

    private int getCount() {
        // With no pager or no adapter, the count is 0, and the view measures to zero width and
        // draws nothing.
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // The width is the selected width plus two dot sizes for each other dot (the dot and its
        // gap). For example, 4 pages with dot 6 and selected 18 gives 18 + 3×12 = 54, before
        // padding.
        int width = count == 0 ? 0 : mSelectedWidth + (count - 1) * mDotSize * 2 + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(mDotSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        int total = mSelectedWidth + (count - 1) * mDotSize * 2;
        // The row is centred horizontally using the same total as onMeasure.
        float x = (getWidth() - total) / 2f;
        float top = (getHeight() - mDotSize) / 2f;
        for (int i = 0; i < count; i++) {
            boolean selected = i == mCurrent;
            int w = selected ? mSelectedWidth : mDotSize;
            mPaint.setColor(selected ? mSelectedColor : mUnselectedColor);
            mRect.set(x, top, x + w, top + mDotSize);
            float r = mRadius < 0 ? mDotSize / 2f : mRadius;
            canvas.drawRoundRect(mRect, r, r, mPaint);
            // Each step advances by the dot's own width plus a fixed gap of mDotSize.
            x += w + mDotSize;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Records the new page and redraws. No remeasure is needed because the total width does
        // not depend on which dot is selected.
        mCurrent = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
