/*
 * Subclasses create and bind rows while this class holds the list; resetList and addList notify
 * RecyclerView with a full refresh or a ranged insert, and the listeners set here sit in protected
 * fields for rows to invoke.
 */
package com.alnolio.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over dataSource: resetList replaces the rows, addList appends a page; the item
 * listeners are for subclasses to call from their rows.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener<T> {
        void onItemClick(T data);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(T data);
    }

    protected final Context mContext;
    protected final LayoutInflater mInflater;
    /**
     * The adapter owns this list: resetList and addList copy elements in rather than keep the
     * caller's list, so later changes to that list are not seen, while getDataSource hands out
     * this live list itself.
     */
    protected List<T> dataSource = new ArrayList<>();
    protected OnItemClickListener<T> mOnItemClickListener;
    protected OnItemLongClickListener<T> mOnItemLongClickListener;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public List<T> getDataSource() {
        return dataSource;
    }

    public T getItem(int position) {
        return dataSource.get(position);
    }

    public void resetList(List<T> list) {
        dataSource.clear();
        if (list != null) {
            dataSource.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Taken before addAll so the insert starts at the old end, e.g. 10 rows plus 5 new ones
        // notifies positions 10 to 14.
        int start = dataSource.size();
        dataSource.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public boolean isEmpty() {
        return dataSource.isEmpty();
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        mOnItemLongClickListener = listener;
    }
}
