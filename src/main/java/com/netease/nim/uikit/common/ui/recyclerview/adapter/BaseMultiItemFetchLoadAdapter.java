package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

/**
 * Multi-item adapter that asks for older items when its first row comes into view: the listener
 * fetches them and hands them back through {@link #fetchMoreComplete}.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public interface RequestFetchMoreListener {
        void onFetchMoreRequested();
    }

    private RequestFetchMoreListener fetchMoreListener;
    private boolean fetching;
    private boolean fetchEnd;

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        super(recyclerView, data);
    }

    public void setOnFetchMoreListener(RequestFetchMoreListener listener) {
        this.fetchMoreListener = listener;
    }

    /** Puts older items in front of the list and allows the next fetch. */
    public void fetchMoreComplete(List<T> older) {
        fetching = false;
        if (older != null && !older.isEmpty()) {
            mData.addAll(0, older);
            notifyItemRangeInserted(getHeaderLayoutCount(), older.size());
        }
    }

    /** Whether older items remain to be fetched. */
    public void fetchMoreEnd(boolean end) {
        fetching = false;
        fetchEnd = end;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position == 0 && fetchMoreListener != null && !fetching && !fetchEnd && mRecyclerView != null) {
            fetching = true;
            mRecyclerView.post(fetchMoreListener::onFetchMoreRequested);
        }
    }
}
