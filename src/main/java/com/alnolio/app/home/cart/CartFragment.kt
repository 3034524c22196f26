/*
 * Hosts the cart screen: a toolbar with one menu item and a tab strip bound to a NoScrollViewPager
 * of CartTabFragment pages. Toolbar menu clicks and page changes go to the page at the pager's
 * current index, which is cast to CartTabFragment. Each page is handed this fragment through
 * setParentCartFragment. updateIndicator and updateMenu change the tab titles, the menu title and,
 * inside MainActivity, the main cart count. Hide and show events are passed on to every page in
 * fragments.
 */
package com.alnolio.app.home.cart

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.melrovan.commonlib.base.BaseCommonFragment
import com.melrovan.commonlib.helper.StatusBarUtils
import com.melrovan.commonlib.helper.ViewpagerFragmentAdapter
import com.melrovan.commonlib.widget.MyTabLayout
import com.alnolio.app.R
import com.alnolio.app.bean.Action
import com.alnolio.app.home.MainActivity
import com.alnolio.app.widget.NoScrollViewPager

class CartFragment : BaseCommonFragment() {

    /**
     * Resolved on first read through requireView, so it needs the view to exist and the menu
     * inflated in initView; read earlier, findItem has no item to return.
     */
    private val cartMenu: MenuItem by lazy {
        requireView().findViewById<Toolbar>(R.id.cart_toolbar).menu.findItem(R.id.cart_menu)
    }
    /**
     * Holds fragments and titles by reference, so the page added to fragments later in initView is
     * what the pager shows.
     */
    private val viewPagerAdapter by lazy { ViewpagerFragmentAdapter(childFragmentManager, fragments, titles) }
    private val fragments = arrayListOf<Fragment>()
    private val titles = mutableListOf("现货")

    override fun getLayoutId(): Int {
        return  R.layout.fragment_cart
    }

    override fun initView() {
        StatusBarUtils.adjustStatusBar(activity, requireView().findViewById(R.id.position_view))
        StatusBarUtils.setDarkMode(activity, true, requireView().findViewById(R.id.position_view))
        requireView().findViewById<Toolbar>(R.id.cart_toolbar).title = ""
        // Any menu click is handled by the page currently shown in the pager.
        requireView().findViewById<Toolbar>(R.id.cart_toolbar).setOnMenuItemClickListener {
            (fragments[requireView().findViewById<NoScrollViewPager>(R.id.cart_viewpager).currentItem] as CartTabFragment).onMenuClick()
            true
        }
        // Inside MainActivity the toolbar has no back arrow; in any other host, the navigation
        // icon finishes that activity.
        if (activity is MainActivity) {
            requireView().findViewById<Toolbar>(R.id.cart_toolbar).navigationIcon = null
        } else {
            requireView().findViewById<Toolbar>(R.id.cart_toolbar).setNavigationOnClickListener {
                requireActivity().finish()
            }
        }
        requireView().findViewById<Toolbar>(R.id.cart_toolbar).inflateMenu(R.menu.menu_cart)

        // Both pages get this fragment as parent, but only the purchase page is added to
        // fragments, so the pager holds one page at index 0.
        val purchaseCartFragment = CartTabFragment.newInstance(Action.PURCHASE)
        val reserveCartFragment = CartTabFragment.newInstance(Action.RESERVE)
        purchaseCartFragment.setParentCartFragment(this)
        reserveCartFragment.setParentCartFragment(this)
        fragments.add(purchaseCartFragment)
        requireView().findViewById<NoScrollViewPager>(R.id.cart_viewpager).adapter = viewPagerAdapter
        requireView().findViewById<MyTabLayout>(R.id.cart_tab)
                .setTabTextSize(18, 20)
                .setSlideIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_tab_line))
                .setTabTextColor(Color.parseColor("#666666"), Color.BLACK)
                .setTabBottomMargin(1)
                .setTitleBold(true)
                .setupWithViewPager(requireView().findViewById<NoScrollViewPager>(R.id.cart_viewpager))
        requireView().findViewById<NoScrollViewPager>(R.id.cart_viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Refreshes the menu icon from whichever page is now current, read from the pager's
            // currentItem.
            override fun onPageSelected(position: Int) {
                (fragments[requireView().findViewById<NoScrollViewPager>(R.id.cart_viewpager).currentItem] as CartTabFragment).refreshMenuIcon()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The start page comes from the host activity's "orderPage" intent extra and is 0 when the
        // extra is absent.
        requireView().findViewById<NoScrollViewPager>(R.id.cart_viewpager).currentItem = requireActivity().intent.getIntExtra("orderPage", 0)
    }


    /**
     * Hiding or showing this fragment is passed on to each child page, and the dark status bar is
     * set again whenever the cart becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        fragments.forEach {
            it.onHiddenChanged(hidden)
        }
        if (!hidden) {
            StatusBarUtils.setDarkMode(activity, true, requireView().findViewById(R.id.position_view))
        }
    }


    /**
     * With cartCount 3 and reserveCartCount 2, the tabs read "现货(3)" and "订货(2)" and MainActivity
     * gets a total of 5.
     */
    fun updateIndicator(cartCount: Int, reserveCartCount: Int) {
        viewPagerAdapter.setPageTitle(0, "现货($cartCount)")
        viewPagerAdapter.setPageTitle(1, "订货($reserveCartCount)")
        if (activity is MainActivity) {
            (activity as MainActivity).setCartCount(cartCount + reserveCartCount)
        }
    }


    /**
     * Sets the title of the cart toolbar's menu item, resolving cartMenu on first use.
     */
    fun updateMenu(textTitle: String) {
        cartMenu.title = textTitle
    }

}
