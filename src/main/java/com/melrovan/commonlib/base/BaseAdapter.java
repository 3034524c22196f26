/*
 * Base list adapter over BaseQuickAdapter that forwards its convert hook to the abstract
 * onBindViewHolder and holds two caller-set position values.
 */
package com.melrovan.commonlib.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseAdapter<E> extends BaseQuickAdapter<E, BaseViewHolder> {

    /**
     * Neither position is read in this class; both are boxed, so a setter may store null and its
     * getter then returns null.
     */
    private Integer parentPos = -1;
    private Integer deepParentPos = -2;

    public BaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseAdapter(int layoutResId, @Nullable List<E> data) {
        super(layoutResId, data);
    }

    public Integer getParentPos() {
        return parentPos;
    }

    public void setParentPos(Integer parentPos) {
        this.parentPos = parentPos;
    }

    public Integer getDeepParentPos() {
        return deepParentPos;
    }

    public void setDeepParentPos(Integer deepParentPos) {
        this.deepParentPos = deepParentPos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, E item) {
        onBindViewHolder(helper, item);
    }

    /**
     * Takes the item, not an int position, so it overloads rather than overrides the framework's
     * bind method.
     */
    public abstract void onBindViewHolder(BaseViewHolder holder, E item);

    public boolean isEmpty() {
        return mData == null || mData.isEmpty();
    }
}
