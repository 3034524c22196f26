/*
 * Hosts a goods list fragment and, on demand, a "my entries" fragment in one container. It
 * switches titles between the try-use and lottery modes kept in the ViewModel. Intent extras
 * choose the mode, the activity id handed to the list, and a directBack flag. When directBack is
 * set, the my-entries fragment opens at start and both back paths finish the activity instead of
 * popping. A back-stack listener keeps the title and the my-entries button in step with the most
 * recently added fragment.
 */
package com.alnolio.app.feature.actives


import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.app.AppPath
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.config.isDarkMode
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivityApplyTryoutBinding

@Route(path = AppPath.activity_active)
class ActivityApplyTryUse : FragmentActivity(), ITryoutActive {

    /**
     * Lazy, so activeId is read from the intent only when onCreate first adds the fragment.
     */
    private val tryouts: FragmentTryoutGoods by lazy {
        FragmentTryoutGoods().apply {
            arguments = Bundle().apply {
                putString("activeId", activeId)
            }
        }
    }

    private val binding by lazy { ActivityApplyTryoutBinding.inflate(layoutInflater) }

    private val directBack by lazy { intent?.getStringExtra("directBack") ?: "" }
    private val activeId by lazy { intent?.getStringExtra("activeId") ?: "" }

    private val vm: ViewModelActive by lazy { ViewModelProvider(this).get(ViewModelActive::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the title lines, because isTryUse reads activeType; a missing extra
        // falls back to "tryUse".
        vm.activeType = intent?.getStringExtra("key_active_type") ?: "tryUse"
        binding.tvTitle.text = if (vm.isTryUse()) "试用报名" else "抽奖活动"
        binding.myApply.text = if (vm.isTryUse()) "我的报名" else "我的抽奖"
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(!isDarkMode())
            .titleBar(binding.viewTopLine)
            .init()
        // On recreation the fragment manager restores the existing fragments, so adding again
        // would stack a second list.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.root_container, tryouts, "FragmentTryoutGoods")
                .commit()
        }

        binding.myApply.clickSingle {
            myApplied()
        }

        if (directBack.isNotEmpty()) {
            // The savedInstanceState check stops a restored activity from pushing a second
            // my-entries fragment, while the page event is posted on every creation.
            if (savedInstanceState == null) myApplied()
            LiveEventBus.get<String>("currentActivesPage").post("1")
        }

        supportFragmentManager.addOnBackStackChangedListener {
            val supportFragmentManager = supportFragmentManager
            supportFragmentManager.fragments.forEach {
                it::class.java.simpleName
            }
            // last() is the most recently added fragment; after the my-entries entry is popped it
            // is the goods list again, so the list title and the button return.
            val ff = supportFragmentManager.fragments.last()
            if ( ff is FragmentMyActives) {
                binding.myApply.gone()
                binding.tvTitle.text = if (vm.isTryUse()) "我的报名" else "我的抽奖"
            } else {
                binding.myApply.visible()
                binding.tvTitle.text = if (vm.isTryUse()) "试用报名" else "抽奖活动"
            }
        }

        binding.ivBack.clickSingle {
            if (directBack.isNotEmpty()) {
                finish()
                return@clickSingle
            }
            onBackPressedDispatcher.onBackPressed()
        }
        LiveEventBus.get<Array<String>>(EVENT_WAIT_CHECK_QUES_AFTERS).observe(this) {
            val item = it[0]
            val currentResult = it[1]
        }
    }

    // Ignores a click that comes within intervalTime of the previous accepted one.
    private inline fun <T : View> T.clickSingle(intervalTime: Long = 800L, crossinline block: (T) -> Unit) {
        setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            val lastTime = view.getTag(key)
            val now = System.currentTimeMillis()
            // A missing or non-Long tag lets the first click through. With the 800 ms default, a
            // click 500 ms after an accepted one is dropped without updating the tag, so a click
            // at 900 ms still passes.
            if (lastTime is Long && now - lastTime <= intervalTime) return@setOnClickListener
            view.setTag(key, now)
            block(this)
        }
    }

    /**
     * With directBack set, this finishes even while the my-entries fragment is on the back stack,
     * rather than popping it.
     */
    override fun onBackPressed() {
        if (directBack.isNotEmpty()) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun detail(activeId: String) {
        FragmentActiveDetail.show(activeId,vm.activeType)
    }

    /**
     * Added on top of the list instead of replacing it, under back-stack name "tryout", so back
     * returns to the list and fires the listener in onCreate.
     */
    override fun myApplied() {
        FragmentMyActives().let {
            supportFragmentManager.beginTransaction()
                .add(R.id.root_container, it, "FragmentMyActives")
                .addToBackStack("tryout")
                .commit()
        }
    }


    override fun onResume() {
        super.onResume()
    }
}
