// Stand-in for XPopup: base of the show / dismiss animations of a popup part.
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {
    public View targetView;
    public int animationDuration;

    public PopupAnimator(View target, int animationDuration) {
        this.targetView = target;
        this.animationDuration = animationDuration;
    }

    public abstract void initAnimator();
    public abstract void animateShow();
    public abstract void animateDismiss();
}
