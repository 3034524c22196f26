// Stand-in for XPopup: attach popup whose content sits in a BubbleLayout with its arrow pointing at the anchor.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.widget.BubbleLayout;

public class BubbleAttachPopupView extends AttachPopupView {
    protected BubbleLayout bubbleContainer;

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    PopupContainer createContainer(Context context) {
        PopupContainer container = new PopupContainer(context);
        bubbleContainer = new BubbleLayout(context);
        container.addView(bubbleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return container;
    }

    @Override
    protected void initPopupContent() {
        if (getPopupImplView() != null || getImplLayoutId() == 0) return;
        setImplView(android.view.LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bubbleContainer, false), bubbleContainer);
    }

    @Override
    protected void doAttach() {
        super.doAttach();
        bubbleContainer.setLook(isShowUpToTarget() ? BubbleLayout.Look.BOTTOM : BubbleLayout.Look.TOP);
        if (popupInfo.isCenterHorizontal) bubbleContainer.setLookPositionCenter(true);
        else bubbleContainer.setLookPosition(Math.max(0, (int) (popupInfo.getAtViewRect().centerX()
                - getPopupContentView().getTranslationX() - bubbleContainer.mLookWidth / 2f)));
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) { bubbleContainer.setBubbleColor(color); return this; }
    public BubbleAttachPopupView setBubbleShadowSize(int size) { bubbleContainer.setShadowRadius(size); return this; }
    public BubbleAttachPopupView setBubbleShadowColor(int color) { bubbleContainer.setShadowColor(color); return this; }
    public BubbleAttachPopupView setArrowWidth(int width) { bubbleContainer.setLookWidth(width); return this; }
    public BubbleAttachPopupView setArrowHeight(int height) { bubbleContainer.setLookLength(height); return this; }
    public BubbleAttachPopupView setArrowRadius(int radius) { bubbleContainer.setLookRadius(radius); return this; }
}
