/*
 * Subclasses register each view type with addItemType; getItemViewType asks getViewType for the
 * item's type, the base adapter inflates that type's layout, and convert creates the type's
 * RecyclerViewHolder by reflection the first time a row view is bound, keeping it in the view's
 * tag for later binds.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * Adapter whose rows come in several types; each type has a layout and a
 * {@link RecyclerViewHolder} class, created once per row (its constructor takes this adapter).
 */
public abstract class BaseMultiItemQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseArray<Integer> layouts = new SparseArray<>();
    private final SparseArray<Class<? extends RecyclerViewHolder>> holderClasses = new SparseArray<>();

    public BaseMultiItemQuickAdapter(RecyclerView recyclerView, List<T> data) {
        // The single layout id is unused, since getLayoutResId is overridden to look the layout up
        // by type.
        super(recyclerView, 0, data);
    }

    /** The type of an item; the same type always maps to the same layout and holder class. */
    protected abstract int getViewType(T item);

    protected void addItemType(int type, int layoutResId, Class<? extends RecyclerViewHolder> holderClass) {
        layouts.put(type, layoutResId);
        holderClasses.put(type, holderClass);
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Unboxing fails with a NullPointerException if the type was never registered, so every
        // type getViewType returns needs an addItemType call first.
        return layouts.get(viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(K holder, T item, int position, boolean isScrolling) {
        // A recycled row view keeps its view type, so the cached holder object matches the type
        // being bound.
        Object tag = holder.itemView.getTag(R.id.recycler_view_holder);
        if (tag == null) {
            tag = newHolder(holderClasses.get(holder.getItemViewType()));
            holder.itemView.setTag(R.id.recycler_view_holder, tag);
        }
        ((RecyclerViewHolder) tag).convert(holder, item, position, isScrolling);
    }

    private RecyclerViewHolder newHolder(Class<? extends RecyclerViewHolder> holderClass) {
        try {
            for (Constructor<?> c : holderClass.getDeclaredConstructors()) {
                Class<?>[] params = c.getParameterTypes();
                // Takes the first declared constructor with one parameter that this adapter can be
                // passed as, e.g. one taking BaseMultiItemQuickAdapter or the concrete subclass.
                if (params.length == 1 && params[0].isAssignableFrom(getClass())) {
                    c.setAccessible(true);
                    return (RecyclerViewHolder) c.newInstance(this);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + holderClass, e);
        }
        throw new IllegalStateException(holderClass + " has no constructor taking " + getClass());
    }
}
