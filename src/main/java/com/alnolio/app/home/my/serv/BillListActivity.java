/*
 * Shows two financial-detail lists as tabs of a ViewPager: spot-order bills (BillListFragment) and
 * reserve-order bills (BillReserveListFragment). Both fragments receive the activity's intent
 * extras as arguments. The orderPage extra picks the starting tab, 0 by default. The tabs and the
 * pager each follow the other, and setCurrentItem breaks the loop between them.
 */
package com.alnolio.app.home.my.serv;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alnolio.app.R;
import com.alnolio.app.activity.BaseActivity;
import com.alnolio.app.adapter.MzdkFragmentViewPagerAdapter;
import com.alnolio.app.fragment.BaseFragment;
import com.alnolio.app.fragment.BillReserveListFragment;
import com.alnolio.app.widget.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

public class BillListActivity extends BaseActivity {

    private FragmentPagerAdapter mPagerAdapter;
    private List<Fragment> mFragmentList;
    private ViewPager mViewPager;
    private EnhanceTabLayout indicator;

    /**
     * Position of the shown page: 0 for spot bills, 1 for reserve bills. Both tab selection and
     * the orderPage extra set it.
     */
    private int mCurrentPage =  0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
        setTitle("财务明细");


        indicator = (EnhanceTabLayout) findViewById(R.id.indicator);
        // The tab order must match the order of mFragmentList, because tab positions are used
        // directly as pager positions.
        indicator.addTab("现货单明细");
        indicator.addTab("订货单明细");

        mViewPager = (ViewPager) findViewById(R.id.bill_pager);
        // Page swipes move the tab indicator, and the tab listener below moves the pager when a
        // tab is tapped.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(
                indicator.getTabLayout()));
        indicator.setupWithViewPager(mViewPager);
        indicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The setCurrentItem guard stops this from feeding back into the page-change
                // listener. Reselecting a tab runs the same path.
                mCurrentPage = tab.getPosition();
                setCurrentItem(mCurrentPage);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                mCurrentPage = tab.getPosition();
                setCurrentItem(mCurrentPage);
            }
        });


        mFragmentList = new ArrayList<>();
        final Fragment spotFragment = new BillListFragment();
        final Fragment orderFragment = new BillReserveListFragment();

        initListFragment((BaseFragment) spotFragment);
        initListFragment((BaseFragment) orderFragment);

        // 初始化viewPager相关信息
        mPagerAdapter = new MzdkFragmentViewPagerAdapter(
                getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mPagerAdapter);


        // 初始化当前页信息
        mCurrentPage = getIntent().getIntExtra("orderPage", 0);
        setCurrentItem(mCurrentPage);

    }

    private void initListFragment(BaseFragment fragment) {
        // With no extras, the fragments get no arguments; BillListFragment then has a null action
        // and uses its default endpoint.
        if (getIntent().getExtras() != null) {
            fragment.setArguments(getIntent().getExtras());
        }
        mFragmentList.add(fragment);
    }



    /**
     * Setting the same page again is skipped, so a tab selection that comes from a swipe does not
     * set the pager a second time.
     */
    private void setCurrentItem(int page) {
        if (mViewPager.getCurrentItem() == page) {
            return;
        }
        mViewPager.setCurrentItem(page);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the screen and still passes the item to super.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
