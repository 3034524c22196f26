// Stand-in for DslTabLayout: keeps a DslTabLayout and a ViewPager2 on the same index.
package com.angcyo.tablayout.delegate2;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

public final class ViewPager2Delegate {
    private ViewPager2Delegate() {}

    public static void install(ViewPager2 viewPager, DslTabLayout tabLayout) {
        tabLayout.setOnIndexChangeListener((from, to, fromUser) -> {
            if (fromUser && viewPager.getCurrentItem() != to) viewPager.setCurrentItem(to, false);
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentItem(position, false);
            }
        });
        tabLayout.setCurrentItem(viewPager.getCurrentItem(), false);
    }
}
