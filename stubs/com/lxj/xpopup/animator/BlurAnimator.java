// Stand-in for XPopup: shows a (scaled-down, so soft) snapshot of the screen behind the popup, dimmed if hasShadowBg.
package com.lxj.xpopup.animator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

public class BlurAnimator extends PopupAnimator {
    public Bitmap decorBitmap;
    public boolean hasShadowBg = false;
    public int shadowColor;

    public BlurAnimator(View target, int shadowColor) {
        super(target, 0);
        this.shadowColor = shadowColor;
    }

    @Override public void initAnimator() {}

    @Override
    public void animateShow() {
        if (decorBitmap == null) return;
        // The screen snapshot is shown unblurred here, only scaled down, whereas XPopup blurs it
        // before showing it.
        Drawable blur = new BitmapDrawable(targetView.getResources(), decorBitmap);
        targetView.setBackground(hasShadowBg
                ? new LayerDrawable(new Drawable[]{blur, new ColorDrawable(shadowColor)}) : blur);
    }

    @Override
    public void animateDismiss() {
        targetView.setBackgroundColor(Color.TRANSPARENT);
    }
}
