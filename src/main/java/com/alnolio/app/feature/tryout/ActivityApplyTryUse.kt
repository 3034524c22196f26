/*
 * Hosts the trial sign-up screen. It adds the goods fragment once, pushes the applied-list
 * fragment as a back-stack entry, and sets the title from whichever fragment is last. It
 * implements ITryoutActive so a detail sheet or the applied list can be opened through it. Clicks
 * on the bar go through a debounced listener that keeps its timestamp in a view tag.
 */
package com.alnolio.app.feature.tryout

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.config.isDarkMode
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivityApplyTryoutBinding

class ActivityApplyTryUse : FragmentActivity(), ITryoutActive {
    private val tryouts by lazy { FragmentTryoutGoods() }
    private val binding by lazy { ActivityApplyTryoutBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(!isDarkMode()).titleBar(binding.viewTopLine).init()
        // After recreation the fragment manager restores its fragments itself, so adding again
        // would stack a second goods fragment.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.root_container, tryouts, "FragmentTryoutGoods")
            .commit()
        binding.myApply.clickSingle { myApplied() }
        supportFragmentManager.addOnBackStackChangedListener {
            val fm = supportFragmentManager
            fm.fragments.forEach { it.javaClass.simpleName }
            fm.fragments.let {
                // The last added fragment decides the bar, so while the applied list is on top its
                // own button is hidden.
                if (it.last() is FragmentApplied) {
                    binding.myApply.gone()
                    binding.tvTitle.text = "我的报名"
                } else {
                    binding.myApply.visible()
                    binding.tvTitle.text = "试用报名"
                }
            }

        }
        binding.ivBack.clickSingle {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun detail(id: String) {
        FragmentTryoutActiveDetail.newInstance(id).show(supportFragmentManager)
    }

    override fun myApplied() {
        // Adds rather than replaces, so the goods fragment stays beneath; popping this entry fires
        // the listener above and restores the title.
        supportFragmentManager.beginTransaction()
            .add(R.id.root_container, FragmentApplied(), "FragmentApplied")
            .addToBackStack("tryout")
            .commit()
    }

}

// Ignores clicks that come within 800 ms of the previous accepted click
private inline fun <T : View> T.clickSingle(crossinline block: (T) -> Unit) {
    // Each view keeps its own last accepted time under this shared tag id.
    val key = com.melrovan.commonlib.R.id.key_single_click
    setOnClickListener { view ->
        val last = view.getTag(key)
        val now = System.currentTimeMillis()
        // Last accepted at 1000 ms, a click at 1700 ms is 700 apart and ignored, with the tag left
        // unchanged; one at 1900 ms is 900 apart and runs.
        if (last is Long && now - last <= 800L) return@setOnClickListener
        view.setTag(key, now)
        block(this)
    }
}
