package com.alnolio.app.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Items of a flow layout (widget.FlowLayout): each item is inflated from getItemLayoutID, bound
 * by bindDataToView, and a tap on it calls onItemClick. The layout shows getView(parent, i) for
 * every i below getCount(), and builds them again when notifyDataSetChanged() is called.
 */
public abstract class FlowLayoutAdapter<T> {

    /** Told by notifyDataSetChanged that the items must be built again. */
    public interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> mData;
    private OnDataChangedListener mOnDataChangedListener;

    public FlowLayoutAdapter(List<T> data) {
        mData = data;
    }

    public abstract int getItemLayoutID(int position, T bean);

    public abstract void bindDataToView(ViewHolder holder, int position, T bean);

    public abstract void onItemClick(int position, T bean);

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /** Builds the view of item position for parent. */
    public View getView(ViewGroup parent, final int position) {
        final T bean = getItem(position);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getItemLayoutID(position, bean), parent, false);
        bindDataToView(new ViewHolder(view), position, bean);
        view.setOnClickListener(v -> onItemClick(position, bean));
        return view;
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public void notifyDataSetChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    /** Looks up the views of one item, caching them by id. */
    public static class ViewHolder {
        private final View mConvertView;
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View convertView) {
            mConvertView = convertView;
        }

        public View getConvertView() {
            return mConvertView;
        }

        public View getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return view;
        }

        public ViewHolder setText(int viewId, CharSequence text) {
            ((TextView) getView(viewId)).setText(text);
            return this;
        }
    }
}
