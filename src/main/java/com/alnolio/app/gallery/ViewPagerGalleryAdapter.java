/*
 * Feeds a fixed list of prebuilt views to a ViewPager. Each view is attached to the container when
 * the pager asks for its page and detached when the page is dropped, and the view itself serves as
 * the page key checked in isViewFromObject.
 */
package com.alnolio.app.gallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerGalleryAdapter extends PagerAdapter {
    private List<View> mViews;

    public ViewPagerGalleryAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Looks the view up by position rather than using object; both are the same view as long
        // as the list is unchanged between the calls.
        container.removeView(mViews.get(position));
    }
}
