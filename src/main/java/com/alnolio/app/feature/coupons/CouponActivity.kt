/*
 * Shows a coupon screen made of a TabLayout above a ViewPager2, registered with ARouter under the
 * coupon path. The pager's only page is a CouponFragment built from the "destination" intent
 * extra, so there is a single tab. onCreate first sets the content view and then wires the back
 * button. It then adds the tab and status-bar styling, installs the pager adapter, and links the
 * pager and tab in both directions. Swiping is turned off, so the page changes only through tab
 * selection.
 */
package com.alnolio.app.feature.coupons


import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.app.AppPath
import androidx.fragment.app.Fragment
import com.melrovan.commonlib.R

@Route(path = AppPath.activity_coupon)
class CouponActivity : androidx.appcompat.app.AppCompatActivity() {
  private val binding by lazy {
    com.alnolio.app.databinding.ActivityUserCouponsBinding.inflate(
      layoutInflater
    )
  }

  private val destination by lazy {
    // A missing extra becomes an empty string, so CouponFragment.newInstance always receives a
    // non-null value.
    intent.getStringExtra("destination") ?: ""
  }

  /**
   * Built once, on the adapter's first access. createFragment hands back these same instances
   * rather than creating a new fragment for each call.
   */
  val fragments: List<Fragment> by lazy {
    listOf(CouponFragment.newInstance(destination))
  }


  override fun onCreate(savedInstanceState: android.os.Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    initClickListener()
    initTab()
    initVp()
    bindVpAndTab()
    // Swiping is disabled, so the tab listener in bindVpAndTab is the only way to change pages.
    binding.drugVpDirectory.isUserInputEnabled = false
  }

  private fun initClickListener() {
    // Ignore repeated taps within 800 ms of the last accepted one
    binding.ivBack.setOnClickListener { view ->
      val lastClick = view.getTag(R.id.key_single_click)
      // Example: if the last accepted tap was at 1000 ms, a tap at 1700 ms is ignored because 700
      // ≤ 800, while a tap at 1900 ms closes the screen. On the first tap the tag is not a Long,
      // so the tap is accepted.
      val currentTimeMillis = System.currentTimeMillis()
      if (lastClick is Long && currentTimeMillis - lastClick <= 800L) {
        return@setOnClickListener
      }
      view.setTag(R.id.key_single_click, currentTimeMillis)
      finish()
    }
  }

  private fun initVp() {
    binding.drugVpDirectory.adapter =
      object : androidx.viewpager2.adapter.FragmentStateAdapter(
        supportFragmentManager,
        lifecycle
      ) {
        override fun getItemCount(): Int {
          // The page count follows the fragments list, which currently yields one page.
          return fragments.size
        }

        override fun createFragment(position: Int): androidx.fragment.app.Fragment {
          return fragments[position]
        }
      }
  }

  /**
   * Besides adding the single tab, this also configures the immersive status bar with window
   * fitting and dark status-bar text.
   */
  private fun initTab() = binding.drugTab.run {
    this.isTabIndicatorFullWidth = false
    addTab(this.newTab().setText("优惠券"))
    com.gyf.immersionbar.ImmersionBar.with(this@CouponActivity)
      .fitsSystemWindows(true)
      .statusBarDarkFont(true)
      .init()
  }

  private fun bindVpAndTab() {
    // Links pager to tab: when a page becomes selected, the tab at the same position is selected.
    binding.drugVpDirectory.registerOnPageChangeCallback(object :
      androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        binding.drugTab.selectTab(
          binding.drugTab.getTabAt(position)
        )
      }
    })
    binding.drugTab.addOnTabSelectedListener(object :
      com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
        // Links tab to pager: the pager jumps to the selected tab's position, read from the
        // TabLayout rather than from the tab argument.
        binding.drugVpDirectory.currentItem = binding.drugTab.selectedTabPosition
      }

      override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
      }

      override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
      }
    })
  }
}
