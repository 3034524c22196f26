/*
 * Adds spacing around the cells of a staggered grid based on each cell's span index. Inner edges
 * get half the gap on each side, outer edges get none, and every cell gets a full gap below. Views
 * outside a staggered grid get only the bottom gap.
 */
package com.alnolio.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps (spacing dp) between the cells of a staggered grid: half a gap on each inner side of a
 * cell, a whole gap below it.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public StaggeredDividerItemDecoration(Context context, int spacing) {
        // The spacing is given in dp and truncated to whole pixels.
        mSpace = (int) (spacing * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)
                || !(parent.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
            // This fallback applies to any view not laid out by a StaggeredGridLayoutManager.
            outRect.set(0, 0, 0, mSpace);
            return;
        }
        int spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int span = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        // With 2 spans and a 10px space, span 0 gets right = 5 and span 1 gets left = 5. That
        // makes 10px between the columns and 0 at the outer edges.
        outRect.left = span == 0 ? 0 : mSpace / 2;
        outRect.right = span == spanCount - 1 ? 0 : mSpace / 2;
        outRect.bottom = mSpace;
    }
}
