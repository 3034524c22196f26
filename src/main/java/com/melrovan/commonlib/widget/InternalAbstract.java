/*
 * Base for refresh headers or footers that are themselves a RelativeLayout. Every RefreshInternal
 * callback gets an empty body, so subclasses override only the ones they react to. getView returns
 * this instance, getSpinnerStyle falls back to Translate, and onFinish returns 0, which the
 * interface documents as the delay in milliseconds.
 */
package com.melrovan.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public abstract  class InternalAbstract extends RelativeLayout implements RefreshInternal {
    /**
     * Subclasses may set this before the first getSpinnerStyle call; if it is still null then,
     * Translate is stored and returned from then on.
     */
    protected SpinnerStyle mSpinnerStyle;

    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // implements RefreshInternal ------------------------------------------------------------------

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public boolean equals(Object obj) {
        // Beyond the superclass check, any RefreshInternal whose getView returns this same view
        // object also counts as equal.
        if (super.equals(obj))
            return true;
        if (obj instanceof RefreshInternal)
            return getView() == ((RefreshInternal)obj).getView();
        return false;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        if (mSpinnerStyle != null) {
            return mSpinnerStyle;
        }

        return mSpinnerStyle = SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }
}
