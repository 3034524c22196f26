// Stand-in for XPopup: popup placed next to an anchor view (XPopup.Builder.atView): below it when there is room,
// else above; its left edge on the anchor's left (or right edges lined up in the right half, or centered).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class AttachPopupView extends BasePopupView {
    protected boolean isShowUp;
    protected boolean isShowLeft;
    protected int defaultOffsetX;
    protected int defaultOffsetY;

    public AttachPopupView(@NonNull Context context) {
        super(context);
        popupContainer = createContainer(context);
        addView(popupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    PopupContainer createContainer(Context context) {
        return new PopupContainer(context);
    }

    @Override
    void prepareAttach() {
        defaultOffsetX = popupInfo.offsetX;
        defaultOffsetY = popupInfo.offsetY;
    }

    protected boolean isShowUpToTarget() {
        return isShowUp;
    }

    @Override
    protected void doAttach() {
        View content = getPopupContentView();
        Rect rect = popupInfo.getAtViewRect();
        int[] self = new int[2];
        getLocationOnScreen(self);
        rect.offset(-self[0], -self[1]);
        int windowHeight = getHeight() > 0 ? getHeight() : XPopupUtils.getAppHeight(getContext());
        if (content.getMeasuredWidth() == 0) {
            int windowWidth = getWidth() > 0 ? getWidth() : XPopupUtils.getAppWidth(getContext());
            content.measure(MeasureSpec.makeMeasureSpec(windowWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(windowHeight, MeasureSpec.AT_MOST));
        }
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        isShowUp = rect.bottom + h + defaultOffsetY > windowHeight && rect.top - h - defaultOffsetY >= 0;
        isShowLeft = rect.centerX() > XPopupUtils.getAppWidth(getContext()) / 2;
        float x;
        if (popupInfo.isCenterHorizontal) x = rect.centerX() - w / 2f;
        else if (isShowLeft) x = rect.right - w;
        else x = rect.left;
        content.setTranslationX(x + defaultOffsetX);
        content.setTranslationY(isShowUpToTarget() ? rect.top - h - defaultOffsetY : rect.bottom + defaultOffsetY);
        initAndStartAnimation();
    }
}
