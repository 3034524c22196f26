// Stand-in for DslTabLayout: a horizontal row whose children are the tabs; a tap selects a tab (selected state on
// that child only) and tells the index listener.
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Only lays the tabs out in a row and marks the selected child; the library also draws its own tab
 * indicator, which this stub lacks.
 */
public class DslTabLayout extends LinearLayout {
    public interface OnIndexChangeListener {
        void onIndexChange(int fromIndex, int toIndex, boolean fromUser);
    }

    private int currentItemIndex = -1;
    private OnIndexChangeListener onIndexChangeListener;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setCurrentItem(indexOfChild(v), true));
        if (currentItemIndex < 0) setCurrentItem(0, false);
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    public void setOnIndexChangeListener(OnIndexChangeListener listener) {
        onIndexChangeListener = listener;
    }

    public void setCurrentItem(int index, boolean fromUser) {
        if (index < 0 || index >= getChildCount() || index == currentItemIndex) return;
        int from = currentItemIndex;
        currentItemIndex = index;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == index);
        if (onIndexChangeListener != null) onIndexChangeListener.onIndexChange(from, index, fromUser);
    }
}
