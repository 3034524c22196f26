/*
 * Hosts a two-page picker screen, reached through its router path, with a back button, a title, a
 * tab strip and a ViewPager2. onCreate inflates the layout first, because every view field is
 * looked up lazily and must not be read before then. initView then styles the status bar, makes
 * the back button close the screen and sets the title. It builds the pager adapter and only after
 * that binds the tab strip to the pager.
 */
package com.alnolio.app.msg.activity

import com.alibaba.android.arouter.facade.annotation.Route

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.gyf.immersionbar.ImmersionBar
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.melrovan.commonlib.widget.ClearEditText
import com.alnolio.app.R
import com.alnolio.app.msg.fragment.BrandFragment
import com.alnolio.app.msg.fragment.GoodsFragment

@Route(path = "/app/chooseGoods")
class ChooseGoodsActivity: AppCompatActivity() ,AndroidExtensions by AndroidExtensionsImpl(){

    private val ivClose by lazy { findViewById<ImageView>(R.id.iv_back) }

    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }

    private val tabLayout by lazy { findViewById<DslTabLayout>(R.id.tab) }

    private val searchView by lazy { findViewById<ClearEditText>(R.id.search_view) }

    private val viewPager by lazy { findViewById<ViewPager2>(R.id.view_pager2) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_goods)
        initView()
    }

    private fun initView(){
        ImmersionBar.with(this)
            .fitsSystemWindows(true, R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
        ivClose.setOnClickListener {
            this.finish()
        }
        tvTitle.text = "选择"
        initViewPager()
        // Runs after initViewPager, so the pager already has its adapter when the tabs are linked
        // to it.
        ViewPager2Delegate.install(viewPager, tabLayout)
    }

    private fun initViewPager(){
        // Swiping is turned off, so pages change only through the tab strip.
        viewPager.isUserInputEnabled = false
        // The adapter is tied to this activity's lifecycle, and each page fragment is created on
        // demand.
        viewPager.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                // Page 0 shows goods and page 1 shows brands. With a count of 2 the fallback
                // branch is not reached.
                return when(position){
                    0 -> GoodsFragment()
                    1 -> BrandFragment()
                    else -> {GoodsFragment()}
                }
            }


        }
    }

}
