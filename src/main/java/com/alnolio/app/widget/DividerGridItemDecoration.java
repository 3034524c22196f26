/*
 * Sets the gaps between cells of a grid-style RecyclerView: each item gets a right gap of
 * mDividerWidth and a bottom gap of mDividerHeight, except that items in the last row lose the
 * bottom gap and items in the last column lose the right gap. getItemOffsets finds both cases from
 * the layout manager's span count, the orientation of a StaggeredGridLayoutManager, and the
 * adapter's item count. drawHorizontal and drawVertical paint mDivider into those gaps for the
 * attached children and need setDivider to have been called first.
 */
package com.alnolio.app.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private int mDividerWidth;
    private int mDividerHeight;
    private Drawable mDivider;

    public DividerGridItemDecoration(int dividerWidth, int dividerHeight) {
        this.mDividerWidth = dividerWidth;
        this.mDividerHeight = dividerHeight;
    }

    /**
     * Returns -1 for any other layout manager; the row and column checks use the count only inside
     * their grid branches, so such a list gets both gaps on every item.
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * Paints a strip mDividerHeight tall under each attached child's bottom margin, running from
     * its left margin to its right margin plus mDividerWidth so it also fills the corner under the
     * right gap.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin + mDividerWidth;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * Paints a strip mDividerWidth wide to the right of each attached child's right margin,
     * spanning the child's height including top and bottom margins.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerWidth;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            // Positions fill rows left to right here, so every spanCount-th item ends a row: with
            // span 3, positions 2, 5 and 8.
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // A vertical StaggeredGridLayoutManager uses the same every-spanCount-th rule.
                if ((pos + 1) % spanCount == 0)
                    return true;
            } else {
                // Positions in the last group of spanCount, full or not, form the last column. For
                // example, 10 items with span 3 give 9, so only position 9 counts; 9 items give 6.
                childCount = childCount - ((childCount - 1) % spanCount + 1);
                if (pos >= childCount)
                    return true;
            }
        }
        return false;
    }

    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // 如果是最后一行，则不需要绘制底部
            childCount = childCount - ((childCount - 1) % spanCount + 1);
            if (pos >= childCount)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - ((childCount - 1) % spanCount + 1);
                // 如果是最后一行，则不需要绘制底部
                if (pos >= childCount)
                    return true;
            } else {
                // StaggeredGridLayoutManager 且横向滚动
                // 如果是最后一行，则不需要绘制底部
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The layout position and the adapter's total item count refer to the whole list rather
        // than the attached children; the adapter must be set.
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        // The last-row check runs first; an item in both the last row and the last column gets
        // no offset at all.
        if (isLastRaw(parent, itemPosition, spanCount, childCount))// 如果是最后一行，则不需要绘制底部
        {
            // Last row: no bottom gap, and the right gap stays unless the item is also in the last
            // column.
            outRect.set(0, 0, isLastColumn(parent, itemPosition, spanCount, childCount) ? 0 : mDividerWidth, 0);
        } else if (isLastColumn(parent, itemPosition, spanCount, childCount))// 如果是最后一列，则不需要绘制右边
        {
            // Last column but not last row: bottom gap only.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerWidth, mDividerHeight);
        }

    }

    /**
     * Only the draw methods read this, and it must be non-null before they run.
     */
    public void setDivider(Drawable mDivider) {
        this.mDivider = mDivider;
    }

    /**
     * getItemOffsets reads the current height and width each time it runs, so a change applies to
     * items offset afterwards.
     */
    public void setDividerHeight(int mDividerHeight) {
        this.mDividerHeight = mDividerHeight;
    }

    public void setDividerWidth(int mDividerWidth) {
        this.mDividerWidth = mDividerWidth;
    }
}
