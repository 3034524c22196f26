/*
 * Hosts the app's main screen, a bottom tab bar whose taps or event-bus messages switch between
 * lazily created fragments, with a middle tab that only shows or hides a park view. Startup in
 * onCreate builds the tab list from the bottom layout, wires the component factory, subscribes to
 * tab-switch events and member-day data, then schedules cleanup, splash-video refresh and a
 * notification permission prompt. Event-driven switches are handed to the component's task object
 * rather than run directly. The activity also pins font scale to 1, pads the root for the
 * navigation bar on older APIs, exits on a quick double back press and forwards activity results.
 */
package com.alnolio.app.home

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.feature.highlight.IHighLightUser
import com.melrovan.commonlib.feature.highlight.RoopyHighLight
import com.melrovan.commonlib.router.usr.UserProvider
import com.melrovan.commonlib.router.usr.toLoginDefault
import com.melrovan.utils.ActivityUtils
import com.melrovan.utils.event.intObserve
import com.melrovan.utils.event.stringObserve
import com.melrovan.utils.event.stringPost
import com.alnolio.app.R
import com.alnolio.app.crash.ExitApplication
import com.alnolio.app.home.component.MainComponentFactory
import com.alnolio.app.home.my.UserMineFragment
import com.alnolio.app.home.myservices.MyServiceFragment
import com.alnolio.app.mall.feature.home.StoreFragmentV2
import com.alnolio.app.msg.fragment.ChatAndSquareFragment
import com.alnolio.app.service.feature.openscreen.SplashVideoCacheManager
import com.alnolio.app.util.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/main")
class MainActivity : AppCompatActivity(), IHighLightUser {

    companion object {
        private val TAG = MainActivity::class.simpleName
        private const val TAB_HOME = 0
        private const val TAB_STORE = 1
        private const val TAB_SERVICE = 3
        private const val TAB_MINE = 4
    }

    /**
     * Set in onCreate before initView and dataObserve, which is why later uses dereference it with
     * !!.
     */
    private var mainVm: ViewModelMain? = null
    /**
     * Unselected tab text color, read in initView; selectColor is the selected one.
     */
    private var color = 0
    private var selectColor = 0
    /**
     * Time of the last back press, used for the 800 ms double-press exit check.
     */
    private var mExitTime: Long = 0
    /**
     * Stays true once a request has been scheduled, so later calls do not prompt again.
     */
    private var notificationRequested = false

    /**
     * Only four classes for five tab positions: positions 0 and 1 index this array directly,
     * positions 3 and 4 use position minus one, and position 2 has no fragment.
     */
    private val fragmentClasses = arrayOf<Class<*>>(
        ChatAndSquareFragment::class.java,
        StoreFragmentV2::class.java,
        MyServiceFragment::class.java,
        UserMineFragment::class.java,
    )

    var tabList: MutableList<TabItem> = ArrayList()
    /**
     * -1 means no tab has been highlighted yet, so grayLastItem skips it.
     */
    var lastSelectItem: Int = -1

    val component: MainComponentFactory get() = MainComponentFactory

    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            Log.d("PostNotif", "POST_NOTIFICATIONS result: $isGranted")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        window.enterTransition = Fade().setDuration(800)
        overridePendingTransition(R.anim.fade_in, 0)
        setContentView(R.layout.activity_main)

        // 结束除了当前之外的所有
        Handler(Looper.getMainLooper()).postDelayed({
            // Runs two seconds after creation so other activities are finished once this screen is
            // up.
            ActivityUtils.finishAllActivitiesExceptTopAndMain(true)
        }, 2000)

        mainVm = ViewModelProvider(this)[ViewModelMain::class.java]
        initView()
        component.componentInit(this)
        initEventObserve()
        dataObserve()
        // Splash video info is refreshed one second after creation, off the startup path.
        lifecycleScope.launch {
            delay(1000)
            SplashVideoCacheManager.updateVideoInfo()
        }

        val root: View = findViewById(R.id.base_root)
        // Called after setContentView so base_root exists and its original bottom padding can be
        // captured.
        applyNavBarInsetPadding(root)

        // Android 13+ 请求推送权限（POST_NOTIFICATIONS）
        requestNotificationPermission()
    }

    /**
     * 进入主页后延迟 3 秒再请求通知权限。
     * - 仅在 API >= 33 且未授权时触发
     * - 若发生异常，记录日志
     */
    private fun requestNotificationPermission() {
        // Skips the prompt when it was already scheduled, when the API is below 33 where the
        // permission does not exist, or when it is already granted.
        if (notificationRequested) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        val granted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        if (granted) return
        notificationRequested = true
        lifecycleScope.launch {
            delay(3000)
            try {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } catch (e: Exception) {
                Log.e("PostNotif", "request failed", e)
            }
        }
    }

    override fun onStart() {
        // The transition override is applied before super.onStart, using the API 34 call where
        // available and the older call otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
        } else {
            overridePendingTransition(0, 0)
        }
        super.onStart()
    }

    public override fun onResume() {
        super.onResume()
        // Runs on every resume, so the member-day icon is rechecked each time the screen returns.
        refreshMemberDay()
    }

    private fun initEventObserve() {
        /** [TAB_STORE]*/
        stringObserve("to_store_home") {
            switchTabInResume(1)
        }

        /** [TAB_SERVICE] */
        intObserve("page_game_list") {
            ActivityUtils.finishToActivity(this, false)
            switchTabInResume(3)
        }

        /**
         *  [TAB_HOME] */
        stringObserve("MAIN_TAB_HOME") {
            switchTabInResume(0)
        }
        /**
         * [TAB_STORE]  跳商城默认列表
         * */
        stringObserve("MAIN_TAB_STORE") {
            ActivityUtils.finishToActivity(this, false)
            switchTabInResume(1)
        }

        /**
         * [TAB_STORE]  强制跳到热门
         * */
        stringObserve("MAIN_TAB_STORE_HOT") {
            ActivityUtils.finishToActivity(this, false)
            switchTabInResume(1)
            // This post runs right after the switch is queued, without waiting for the switch
            // itself.
            LiveEventBus.get<Int>("store_current_page").post(2)
        }

        /**
         *  [TAB_SERVICE] */
        stringObserve("MAIN_TAB_SERVER") {
            switchTabInResume(TAB_SERVICE)
        }

        /**
         *  [TAB_MINE] */
        stringObserve("MAIN_TAB_MINE") {
            switchTabInResume(TAB_MINE)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the notification component sees new intents; if getNotify returns null the intent
        // is ignored.
        component.getNotify()?.newIntent(intent)
    }

    private fun initView() {
        color = ContextCompat.getColor(this, R.color.tab_normal)
        selectColor = ContextCompat.getColor(this, R.color.purple_main)
        initTabs()
    }

    private fun initTabs() {
        val bottomLayout = findViewById<LinearLayout>(R.id.bottom_layout)
        // The click index is the child position, so tabList positions match tab constants only
        // while every child of bottom_layout is a RelativeLayout or LinearLayout.
        for (i in 0 until bottomLayout.childCount) {
            val view = bottomLayout.getChildAt(i)
            if (view is RelativeLayout) {
                view.setOnClickListener { switchTab(i) }
                val tabItem = TabItem()
                tabItem.imageView = view.findViewById(R.id.iv_cart)
                tabItem.textView = view.findViewById(R.id.tv_cart)
                tabList.add(tabItem)
            } else if (view is LinearLayout) {
                view.setOnClickListener { switchTab(i) }
                val tabItem = TabItem()
                // A LinearLayout tab must have its icon as first child and optional text as
                // second, otherwise the cast fails.
                tabItem.imageView = view.getChildAt(0) as ImageView
                tabItem.textView = view.getChildAt(1) as TextView?
                tabList.add(tabItem)
            }
        }
    }

    private fun switchTabInResume(tabIndex: Int) {
        // The switch is only handed over as a runnable; if getITasks returns null the request is
        // dropped.
        component.getITasks()
            ?.addRunnable { switchTab(tabIndex) }
    }

    fun switchTab(currentTab: Int) {
        // Home and service tabs need a logged-in user; otherwise the login screen opens and
        // nothing is switched.
        if (currentTab == TAB_HOME || currentTab == TAB_SERVICE) {
            if (!UserProvider.isLogin()) {
                return toLoginDefault()
            }
        }

        val tabItem = tabList[currentTab]
        try {
            when (currentTab) {
                TAB_HOME, TAB_STORE -> {
                    Log.d(TAG, "switchTab: ($TAB_HOME,$TAB_STORE)")
                    // Each fragment is created once and cached in its TabItem, so returning to a
                    // tab reuses it.
                    tabItem.fragment = tabItem.fragment
                        ?: fragmentClasses[currentTab].newInstance() as Fragment
                }

                // 中间 tab 只显示园区地图，不切换 fragment
                2 -> {
                    val iPark = component.getIPark()
                    iPark?.show()
                }

                TAB_MINE, TAB_SERVICE -> {
                    // Example: TAB_MINE (4) uses fragmentClasses[3], UserMineFragment; TAB_SERVICE
                    // (3) uses fragmentClasses[2], MyServiceFragment.
                    tabItem.fragment = tabItem.fragment
                        ?: fragmentClasses[currentTab - 1].newInstance() as Fragment
                }
            }

            // The middle tab keeps the current fragment and highlight; every other tab passes a
            // block that moves the highlight, records the tab and hides the park view.
            if (currentTab != 2) {
                changeFragment(tabItem.fragment) {
                    grayLastItem()
                    lightNewItem(tabItem)
                    lastSelectItem = currentTab
                    val iPark = component.getIPark()
                    iPark?.hide()
                }
            }
        } catch (e: IllegalAccessException) {
            // newInstance reflection failures are rethrown unchecked, so a fragment class without
            // a public no-argument constructor crashes here.
            throw RuntimeException(e)
        } catch (e: InstantiationException) {
            throw RuntimeException(e)
        }
    }


    /**
     * Brands are browsed in the store tab, so "more brands" switches to it.
     */
    fun gotoMoreBrand() = switchTab(TAB_STORE)

    fun grayLastItem() {
        if (lastSelectItem >= 0) {
            tabList[lastSelectItem].imageView.isSelected = false
            tabList[lastSelectItem].textView?.setTextColor(color)
        }
    }

    fun lightNewItem(tabItem: TabItem) {
        tabItem.imageView.isSelected = true
        tabItem.textView?.setTextColor(selectColor)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second press within 800 ms exits the app; otherwise the time is stored and a hint
            // toast shown. Back is always consumed, so the activity is never finished by back
            // alone.
            if (System.currentTimeMillis() - mExitTime < 800) {
                ExitApplication.exitApp(0)
            } else {
                mExitTime = System.currentTimeMillis()
                Utils.showToast(R.string.more_once_finish, Utils.L1)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    private fun refreshMemberDay() {
        mainVm!!.checkMemberDay(true)
    }

    private fun dataObserve() {
        mainVm!!.memberDayResult.observe(this) {
            // The tag icon on the tab is hidden whenever the result says the member-day icon
            // should not show.
            findViewById<ImageView>(R.id.iv_cart_tag).goneIf { !it.isShowMemberDayIcon() }
        }
    }

    private fun applyNavBarInsetPadding(target: View) {
        // On API 35 and up nothing is added here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) return
        // Captured once so each inset pass sets base plus inset instead of stacking: with base 16
        // and nav 48 padding stays 64 on every pass.
        val basePadding = target.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(target) { view, insets ->
            val nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                basePadding + nav
            )
            // Insets are returned unconsumed so child views still receive them.
            insets
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Request code 456 is answered with an "installApk" event; any other successful result
            // goes to the fragment tagged with ChatAndSquareFragment's canonical name, if one is
            // attached.
            if (requestCode == 456) {
                stringPost("installApk")
            } else {
                val fragmentClass: Class<*> = ChatAndSquareFragment::class.java
                val fragment = supportFragmentManager.findFragmentByTag(fragmentClass.canonicalName)
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        val config = Configuration(res.configuration)
        // Every call resets the font scale to 1, so system font size settings do not enlarge text
        // in this activity.
        config.fontScale = 1f
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    override fun removeAllHL() {
        // Highlights are cleared only while the activity is still alive.
        if (!isFinishing && !isDestroyed) {
            RoopyHighLight.cancelAllLight()
        }
    }
}
