/*
 * Shrinks gallery pages as they slide away from the centre of a ViewPager, never below 85% of full
 * size.
 */
package com.alnolio.app.gallery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class GalleryTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    @Override
    public void transformPage(View page, float position) {
        // Position is the page offset in page widths: 0 gives scale 1, 0.3 gives 0.7, which is
        // raised to 0.85, and anything 0.15 or more from centre ends at 0.85.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        if (position < -1) {
            // pages far off to the left are left untouched
        } else if (position < 0) {
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else if (position >= 0 && position < 1) {
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else if (position >= 1) {
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
