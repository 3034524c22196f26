package com.alnolio.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A detail page's scroll view: the toolbar fades in while the picture pager scrolls away, and the
 * page is split into sections (setViews) so that a tab bar can follow the section on screen
 * (OnSelectedIndicateChangedListener) and jump to one (setPosition).
 */
public class IdeaScrollView extends ScrollView {

    public interface OnSelectedIndicateChangedListener {
        void onSelectedChanged(int selected);
    }

    private View mToolbar;
    private View mViewPager;
    private int mHeadHeight;
    private int mEndOffset;
    private View mHeadLin;
    private View mLinHeight;
    private final List<View> mViews = new ArrayList<>();
    private OnSelectedIndicateChangedListener mListener;
    private int mSelected = -1;

    public IdeaScrollView(Context context) {
        super(context);
    }

    public IdeaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToolbar(View toolbar) {
        mToolbar = toolbar;
    }

    /** The pager at the top of the page, and the height of the bars that cover it. */
    public void setViewPager(View viewPager, int headHeight) {
        mViewPager = viewPager;
        mHeadHeight = headHeight;
    }

    /** The toolbar is fully shown once the page has scrolled endOffset pixels. */
    public void setEndOffset(int endOffset) {
        mEndOffset = endOffset;
    }

    public void setHeadLin(View headLin) {
        mHeadLin = headLin;
    }

    /** The container of the sections: their tops are measured from its top. */
    public void setLinHeight(View linHeight) {
        mLinHeight = linHeight;
    }

    public void setViews(List<View> views) {
        mViews.clear();
        mViews.addAll(views);
    }

    public void setOnSelectedIndicateChangedListener(OnSelectedIndicateChangedListener listener) {
        mListener = listener;
    }

    /** Scrolls so that section position starts just under the bars. */
    public void setPosition(int position) {
        if (position < 0 || position >= mViews.size()) {
            return;
        }
        smoothScrollTo(0, Math.max(0, sectionTop(mViews.get(position)) - headHeight()));
    }

    private int headHeight() {
        return mHeadLin != null && mHeadLin.getHeight() > 0 ? mHeadLin.getHeight() : mHeadHeight;
    }

    private int sectionTop(View view) {
        int top = view.getTop();
        View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
        while (parent != null && parent != this) {
            top += parent.getTop();
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }
        if (parent == null && mLinHeight != null) {
            top += mLinHeight.getTop();
        }
        return top;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mToolbar != null && (mViewPager != null || mEndOffset > 0)) {
            int range = Math.max(1, mEndOffset > 0 ? mEndOffset : mViewPager.getHeight() - mHeadHeight);
            Drawable background = mToolbar.getBackground();
            if (background != null) {
                background.mutate().setAlpha(Math.min(255, Math.max(0, t * 255 / range)));
            }
        }
        int selected = -1;
        for (int i = 0; i < mViews.size(); i++) {
            if (sectionTop(mViews.get(i)) - headHeight() <= t) {
                selected = i;
            }
        }
        if (selected >= 0 && selected != mSelected) {
            mSelected = selected;
            if (mListener != null) {
                mListener.onSelectedChanged(selected);
            }
        }
    }
}
