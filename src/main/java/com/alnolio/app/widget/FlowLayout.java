/*
 * Children are laid out in rows from left to right, wrapping when a child no longer fits the width
 * inside the padding. A row is as tall as its tallest child including margins, and GONE children
 * are skipped. The children are made by a FlowLayoutAdapter and all rebuilt whenever it reports a
 * data change. onMeasure and onLayout use the same wrapping rule, so children are placed where
 * they were measured.
 */
package com.alnolio.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alnolio.app.adapter.FlowLayoutAdapter;

/**
 * Lays its children out left to right and wraps to a new row when a child no longer fits. The
 * children come from a FlowLayoutAdapter and are built again when its data changes.
 */
public class FlowLayout extends ViewGroup {

    private FlowLayoutAdapter<?> mAdapter;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayoutAdapter<?> getAdapter() {
        return mAdapter;
    }

    /**
     * Registers fillViews for data changes, then fills the layout at once. A null adapter just
     * empties it.
     */
    public void setAdapter(FlowLayoutAdapter<?> adapter) {
        mAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this::fillViews);
        }
        fillViews();
    }

    /**
     * Every child is discarded and created again, so any state held by the old views is lost.
     */
    private void fillViews() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            addView(mAdapter.getView(this, i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width nothing ever wraps, and all children share one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the whole width, so a single child can be as wide as
            // the layout.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row wraps only when it already holds something, so a child wider than maxWidth
            // gets a row of its own. Example: maxWidth 300 and children 120, 120, 120 wide give
            // rows of 240 and 120 px.
            if (lineWidth + w > maxWidth && lineWidth > 0) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last row is closed after the loop because no later child triggers its wrap.
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        // An EXACTLY width is kept as given. Otherwise the width is the widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width,
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit is in this view's own coordinates, so the padding-to-padding span
        // matches maxWidth from onMeasure.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The same rule as in onMeasure: wrap only when the row is not empty.
            if (x + w > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            // Children sit inside their margins. x then advances by the full width including
            // margins.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * onMeasure and onLayout cast every child's params to MarginLayoutParams, so each route that
     * makes params gives that type.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Params that are not MarginLayoutParams fail this check, and ViewGroup then converts them
        // through generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
