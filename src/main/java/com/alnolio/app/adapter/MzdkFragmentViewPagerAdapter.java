/*
 * Feeds a fixed list of fragments to a pager. The page count and pages come straight from that
 * list, and tab titles come from the fragments that are BaseFragment.
 */
package com.alnolio.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alnolio.app.fragment.BaseFragment;

import java.util.List;

public class MzdkFragmentViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    public MzdkFragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        // The list is kept by reference, so the pages shown follow whatever list the caller passed
        // in.
        this.fragmentList=fragmentList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Fragment fragment = fragmentList.get(position);
        if (fragment instanceof BaseFragment) {
            return ((BaseFragment) fragment).getTitle();
        }
        // Pages that are not BaseFragment get no tab title.
        return null;
    }



    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }
}
