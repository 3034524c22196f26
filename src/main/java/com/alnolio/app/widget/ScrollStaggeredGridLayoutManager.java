package com.alnolio.app.widget;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A staggered grid that lays out all its items and leaves scrolling to the scroll view it sits in.
 */
public class ScrollStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public ScrollStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
