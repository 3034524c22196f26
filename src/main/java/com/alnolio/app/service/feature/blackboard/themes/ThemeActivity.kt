/*
 * Shows one blackboard theme: the theme id comes from the launching intent, the view model loads
 * it, and the observer fills the title, the header fragment and the "new post" button once data
 * arrives. The list fragment is attached in onCreate and is handed the activity's refresh layout.
 * Each tab switch changes the list's sort key and disables both tabs; they are re-enabled one
 * second after the list reports a finished refresh. An invalid theme swaps the whole content view
 * for a fallback layout. The id is saved with instance state and reloaded on restore, and clicks
 * go through clickSingle, which drops repeats within 800 ms.
 */
package com.alnolio.app.service.feature.blackboard.themes

import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.services.ServicesPath
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.getRouter
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.PageDescriptor
import com.melrovan.core.analytics.TrackablePage
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.ActivityThemeBinding
import com.alnolio.app.service.feature.blackboard.publishes.PublishesActivity
import kotlinx.coroutines.launch

@Route(path = ServicesPath.ACTIVITY_THEME)
class ThemeActivity : AppCompatActivity(), TrackablePage {

    override val trackingPage: PageDescriptor = PageCatalog.get("Blackboard_Theme_Page", "ThemeActivity")

    override fun trackingProperties(): Map<String, Any> {
        // A missing extra is reported as an empty id rather than null.
        val themeId = intent.getStringExtra(KEY_THEME_ID).orEmpty()
        return mapOf("id" to themeId)
    }

    internal lateinit var binding: ActivityThemeBinding
    private val vm by lazy {
        ViewModelProvider(this)[BlackboardThemeViewModel::class.java]
    }
    private var _themeFragment: BlackboardThemeTitleFragment? = null
    /**
     * Throws if read before getThemeTitleFragment has created the fragment, so only that method
     * reads it.
     */
    private val mThemeFragment get() = _themeFragment!!
    /**
     * Creates the header fragment once; later theme emissions replace the container with this same
     * instance.
     */
    private fun getThemeTitleFragment(): BlackboardThemeTitleFragment {
        if (_themeFragment == null) {
            _themeFragment = BlackboardThemeTitleFragment.newInstance()
        }
        return mThemeFragment
    }

    private var _blackboardFragment: ThemeBlackboardListFragment? = null
    private val mBlackboardFragment get() = _blackboardFragment!!
    /**
     * Same lazy single instance for the list, shared by onCreate and both tab handlers so they all
     * act on the attached fragment.
     */
    internal fun getBlackboardPageFragment(): ThemeBlackboardListFragment {
        if (_blackboardFragment == null) {
            _blackboardFragment = ThemeBlackboardListFragment()
        }
        return mBlackboardFragment
    }

    companion object {
        private const val KEY_THEME_ID = "blackboardThemeId"
        fun start(context: Context, themeId: String) {
            val intent = android.content.Intent(context, ThemeActivity::class.java)
            intent.putExtra(KEY_THEME_ID, themeId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val themeId = intent.getStringExtra(KEY_THEME_ID) ?: ""
        // The load starts before observeData attaches the observer that consumes its result.
        vm.loadThemeData(themeId)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()

        initView()
        observeData()

        supportFragmentManager.beginTransaction().apply {
            getBlackboardPageFragment().run {
                // The fragment drives the activity's pull-to-refresh view rather than one of its
                // own.
                refreshLayout = binding.refresh
                getBlackboardPageFragment().setOnRefreshComplete {
                    // Re-enable the sort tabs shortly after the list has refreshed
                    lifecycleScope.launch {
                        // Runs in lifecycleScope, so a pending re-enable is dropped if the
                        // activity is destroyed within the second.
                        kotlinx.coroutines.delay(1000)
                        binding.tvTabLatest.isEnabled = true
                        binding.tvTabHottest.isEnabled = true
                    }
                }
            }

            replace(
                R.id.blackboard_fragment_container, getBlackboardPageFragment()
            )
            // Runs the transaction synchronously, so the list fragment is attached before onCreate
            // returns and before any tab click can reach it.
            commitNowAllowingStateLoss()
        }
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btnNewBlackboard.clickSingle {
            // Clicks before the theme has loaded do nothing.
            val theme = vm.themeData.value ?: return@clickSingle
            // "Not running" is checked first, so a theme that is both stopped and invalid shows
            // only the first message.
            vm.checkThemeValid { isRunning, isValid ->
                if (!isRunning) {
                    "主题未开启".toast()
                } else if (!isValid) {
                    "主题已失效".toast()
                } else {
                    PublishesActivity.start(this, theme.themeId)
                }
            }
        }
        binding.tvAction2mypublishes.clickSingle {
            getRouter()
                .build("/services/ActivityBlackBoardMine")
                .with(Bundle())
                .navigation(this)
        }
        initTabsView()
    }

    private fun initTabsView() {
        binding.tvTabLatest.clickSingle {
            selectTab(true)
            // The sort keys are passed to the list fragment as given: creation time for Latest,
            // like count for Hottest.
            getBlackboardPageFragment().switchSortType("createTime")
        }
        binding.tvTabHottest.clickSingle {
            selectTab(false)
            getBlackboardPageFragment().switchSortType("likeCount")
        }
        // Marks Latest as the default; this also disables both tabs until the first refresh
        // completes.
        selectTab(true)
    }

    /**
     * The chosen tab turns dark and bold, the other grey and normal; both are then disabled, and
     * only the refresh callback set in onCreate enables them again.
     */
    internal fun selectTab(isLatest: Boolean) {
        if (isLatest) {
            binding.tvTabLatest.setTextColor(Color.parseColor("#333333"))
            binding.tvTabLatest.setTypeface(null, Typeface.BOLD)
            binding.tvTabHottest.setTextColor(Color.parseColor("#898989"))
            binding.tvTabHottest.setTypeface(null, Typeface.NORMAL)
        } else {
            binding.tvTabHottest.setTextColor(Color.parseColor("#333333"))
            binding.tvTabHottest.setTypeface(null, Typeface.BOLD)
            binding.tvTabLatest.setTextColor(Color.parseColor("#898989"))
            binding.tvTabLatest.setTypeface(null, Typeface.NORMAL)
        }
        binding.tvTabLatest.isEnabled = false
        binding.tvTabHottest.isEnabled = false
    }

    private fun observeData() {
        vm.themeData.observe(this) {
            if (!it.isValid) {
                supportFragmentManager.beginTransaction().apply {
                    // Replaces the whole layout, so the binding's views are no longer shown; the
                    // return below skips the title and header updates.
                    setContentView(R.layout.fragment_theme_invalid)
                    commit()
                }
                return@observe
            }
            // The button is only ever made visible here, never hidden again.
            if (it.isValid && it.isRunning) {
                binding.btnNewBlackboard.visible()
            }
            // A title "Spring" is shown as "#Spring".
            binding.tvTitle.text = "#${it.title}"
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.theme_fragment_container,
                    getThemeTitleFragment(),
                    "ThemeTitle"
                )
                commitNowAllowingStateLoss()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved if the theme has not loaded yet.
        val theme = vm.themeData.value ?: return
        outState.putString(KEY_THEME_ID, theme.themeId)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // With no saved id, the load started in onCreate from the intent stands.
        val themeId = savedInstanceState.getString(KEY_THEME_ID) ?: return
        vm.loadThemeData(themeId)
    }
}

// Ignores clicks that follow the previous accepted click within intervalTime milliseconds
private inline fun <T : View> T.clickSingle(
    key: Int = com.melrovan.commonlib.R.id.key_single_click,
    intervalTime: Long = 800L,
    crossinline block: (T) -> Unit
) {
    // The view's tag under key holds the time of the last accepted click.
    setOnClickListener { view ->
        val lastClick = view.getTag(key)
        val now = System.currentTimeMillis()
        // Ignored clicks leave the tag unchanged, so the interval counts from the last accepted
        // click: with accepted clicks at 1000 ms, a click at 1700 (700 ≤ 800) is dropped and one
        // at 1900 (900 > 800) runs.
        if (lastClick is Long && now - lastClick <= intervalTime) return@setOnClickListener
        view.setTag(key, now)
        block(this)
    }
}
