/*
 * Creates a RecyclerView, adds it to itself with a vertical LinearLayoutManager by default, and
 * forwards adapter, layout manager and decoration calls to it. A downward scroll that reaches the
 * end of the list sets mLoadingMore and calls the next-page listener once. No further page is
 * requested until refreshComplete() clears the flag, so refreshComplete() must be called after
 * each page load ends.
 */
package com.alnolio.app.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh list: a RecyclerView inside a SwipeRefreshLayout that also asks for the next
 * page when the list is scrolled to its end, while load-more is enabled and no page is loading.
 * refreshComplete() ends a refresh or a page load.
 */
public class RefreshRecyclerView extends SwipeRefreshLayout {

    /** Called when the list reaches its end and load-more is on. */
    public interface OnNextPageListener {
        void onNextPage();
    }

    private final RecyclerView mRecyclerView;
    private OnNextPageListener mOnNextPageListener;
    private boolean mLoadMoreEnable = true;
    /**
     * True from a page request until refreshComplete(); it blocks repeat requests.
     */
    private boolean mLoadingMore = false;

    public RefreshRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The method stops here on an upward or zero scroll, with load-more off or already
                // pending, during a pull refresh, or with no listener. A list too short to scroll
                // never reports dy above 0, so it never asks for a page.
                if (dy <= 0 || !mLoadMoreEnable || mLoadingMore || isRefreshing()
                        || mOnNextPageListener == null) {
                    return;
                }
                // canScrollVertically(1) is false when the list cannot move further down, meaning
                // its end is showing.
                if (!recyclerView.canScrollVertically(1)) {
                    // The flag is set before the callback so scroll events during the load do not
                    // ask again.
                    mLoadingMore = true;
                    mOnNextPageListener.onNextPage();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    /**
     * Each call adds another decoration, the same as addItemDecoration.
     */
    public void setDividerDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void setOnNextPageListener(OnNextPageListener listener) {
        mOnNextPageListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public boolean getLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public boolean getRefreshing() {
        return isRefreshing();
    }

    /** Ends a pull refresh or a page load. */
    public void refreshComplete() {
        mLoadingMore = false;
        setRefreshing(false);
    }
}
