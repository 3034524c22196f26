package com.alnolio.app.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list with pull-to-refresh (the SwipeRefreshLayout this is) and paging: when load-more is on,
 * scrolling to the last item asks the next-page listener once, until refreshComplete().
 */
public class RefreshRecyclerView extends SwipeRefreshLayout {

    public interface OnNextPageListener {
        void onNextPage();
    }

    private final RecyclerView recyclerView;
    private OnNextPageListener nextPageListener;
    private boolean loadMoreEnable;
    private boolean loadingMore;

    public RefreshRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (!loadMoreEnable || loadingMore || isRefreshing() || nextPageListener == null || dy <= 0) {
                    return;
                }
                RecyclerView.Adapter<?> adapter = rv.getAdapter();
                if (adapter != null && !rv.canScrollVertically(1) && adapter.getItemCount() > 0) {
                    loadingMore = true;
                    nextPageListener.onNextPage();
                }
            }
        });
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setDividerDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setOnNextPageListener(OnNextPageListener listener) {
        this.nextPageListener = listener;
    }

    public boolean getLoadMoreEnable() {
        return loadMoreEnable;
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
    }

    /** Ends the refresh or next-page load in progress. */
    public void refreshComplete() {
        setRefreshing(false);
        loadingMore = false;
    }
}
