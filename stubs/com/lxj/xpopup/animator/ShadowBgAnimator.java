// Stand-in for XPopup: puts the popup's dim background colour on while shown and takes it off on dismiss.
package com.lxj.xpopup.animator;

import android.graphics.Color;
import android.view.View;

public class ShadowBgAnimator extends PopupAnimator {
    public int shadowBgColor;

    public ShadowBgAnimator(View target, int animationDuration, int shadowBgColor) {
        super(target, animationDuration);
        this.shadowBgColor = shadowBgColor;
    }

    @Override public void initAnimator() { targetView.setBackgroundColor(Color.TRANSPARENT); }
    @Override public void animateShow() { targetView.setBackgroundColor(shadowBgColor); }
    @Override public void animateDismiss() { targetView.setBackgroundColor(Color.TRANSPARENT); }
}
