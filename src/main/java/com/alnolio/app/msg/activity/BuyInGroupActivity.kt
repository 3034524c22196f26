/*
 * Shows a group's goods in two tabs, each a GroupGoodsListFragment built for the groupId from the
 * launching intent, inside a full-width card drawn edge to edge and opened and closed with the
 * bottom_in/bottom_out transition. A tab click recolors both labels, shows one of viewStart and
 * viewEnd, and calls switchFragment, which hides every fragment and then adds or shows the chosen
 * one. getStatueCount puts counts in the tab labels at start and again whenever
 * update_inner_buy_count posts true. Publishing opens PublishGoodsInGroupActivity and closes this
 * screen, and getResources pins font scaling at 1.0.
 */
package com.alnolio.app.msg.activity

import com.alibaba.android.arouter.facade.annotation.Route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.alnolio.app.R
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.msg.fragment.GroupGoodsListFragment
import com.alnolio.app.util.Utils

/**
 * Registered with ARouter under this path, so callers that take this route must also set the
 * groupId extra, as open does.
 */
@Route(path = "/app/buy_in_group")
class BuyInGroupActivity : AppCompatActivity() {

    private val ivClose: ImageView by lazy { findViewById(R.id.iv_close) }
    private val tvWaitStart: TextView by lazy { findViewById(R.id.tv_wait_start) }
    private val tvEnd: TextView by lazy { findViewById(R.id.tv_end) }
    private val container: FrameLayout by lazy { findViewById(R.id.container) }
    private val tvPublish: TextView by lazy { findViewById(R.id.tv_publish) }
    private val viewStart: View by lazy { findViewById(R.id.view1) }
    private val viewEnd: View by lazy { findViewById(R.id.view2) }
    /**
     * With no extra this is the empty string, and that value then goes to both fragments and to
     * the count request.
     */
    private val groupId: String by lazy { intent.getStringExtra("groupId") ?: "" }

    companion object {
        fun open(context: Context, groupId: String) {
            val intent = Intent(context, BuyInGroupActivity::class.java)
            intent.putExtra("groupId", groupId)
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window draws behind the system bars, so the navigation bar inset is added back as
        // padding on llCard below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.decorView.setPadding(0, 0, 0, 0)

        // 清除透明的状态栏flag，恢复默认行为
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // 添加系统栏背景绘制flag
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.statusBarColor = Color.TRANSPARENT      // 状态栏全透明
        window.navigationBarColor = Color.WHITE   // 导航栏白色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        // 设置status bar和navigation bar为亮色(dark icons)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true
        window.decorView.setBackgroundColor(resources.getColor(R.color.transparent))
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT // 设置宽度
        window.attributes = params
        // Window flags, colors and width are all set before super.onCreate and setContentView, so
        // they are in place before the content is laid out.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_in_group)
        val llCard:LinearLayout = findViewById(R.id.ll_card)
        ViewCompat.setOnApplyWindowInsetsListener(llCard) { view, windowInsets ->
            val navigationBarHeight = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // Only the bottom padding changes, set to the navigation bar height, e.g. a 48px bar
            // gives 48px, so the card's last row sits above the bar. The insets are returned
            // unconsumed.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, navigationBarHeight)
            windowInsets
        }
        // Asks for an inset pass now, so the padding is applied even if the insets were dispatched
        // before the listener was set.
        ViewCompat.requestApplyInsets(llCard)
        initView()
        initObserver()
    }

    private fun initView() {
        // Both fragments are created once here and captured by the tab listeners, so each click
        // reuses the same instance; they differ only in the type argument.
        val fragment1 = GroupGoodsListFragment()
        val bundle1 = Bundle().apply {
            putInt("type", 1)
            putString("groupId", groupId)
        }
        fragment1.arguments = bundle1

        val fragment2 = GroupGoodsListFragment()
        val bundle2 = Bundle().apply {
            putInt("type", 3)
            putString("groupId", groupId)
        }
        fragment2.arguments = bundle2

        // 默认显示第一个 Fragment
        switchFragment(fragment1)

        ivClose.setOnClickListener {
            finish()
            // Applying the bottom transition after finish makes closing use the same animation
            // pair as open.
            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
        }

        // 初始化选中状态
        tvWaitStart.setTextColor(resources.getColor(R.color.text_normal))
        tvEnd.setTextColor(resources.getColor(R.color.text_gray))

        // 设置 TextView 点击事件
        tvWaitStart.setOnClickListener {
            // 选中当前 TextView
            tvWaitStart.setTextColor(resources.getColor(R.color.text_normal))
            tvEnd.setTextColor(resources.getColor(R.color.text_gray))
            viewStart.visibility = View.VISIBLE
            viewEnd.visibility = View.GONE
            // 切换到第一个 Fragment
            switchFragment(fragment1)
        }

        tvEnd.setOnClickListener {
            // 选中当前 TextView
            tvWaitStart.setTextColor(resources.getColor(R.color.text_gray))
            tvEnd.setTextColor(resources.getColor(R.color.text_normal))
            viewStart.visibility = View.GONE
            viewEnd.visibility = View.VISIBLE
            // 切换到第二个 Fragment
            switchFragment(fragment2)
        }
        // 防重复点击：800ms 内的再次点击被忽略
        tvPublish.setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            val lastClick = view.getTag(key)
            val now = System.currentTimeMillis()
            // The tag holds the time of the last accepted click in milliseconds. A click at 1000
            // followed by one at 1700 is dropped (700 ≤ 800), while one at 1900 goes through
            // (900). Dropped clicks do not refresh the tag.
            if (lastClick is Long && now - lastClick <= 800L) {
                return@setOnClickListener
            }
            view.setTag(key, now)
            PublishGoodsInGroupActivity.open(this)
            finish()
        }
        // First fill of the tab counts; later refreshes come only from the event in initObserver.
        getStatueCount()
    }

    private fun initObserver() {
        // Observing with this activity as owner ties delivery to its lifecycle, and a false value
        // is ignored.
        LiveEventBus.get<Boolean>("update_inner_buy_count").observe(this) {
            if (it) {
                getStatueCount()
            }
        }
    }

    private fun switchFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // 隐藏当前显示的 Fragment
        val fragments = supportFragmentManager.fragments
        // Every fragment in the manager is hidden, the one about to be shown included, so exactly
        // one ends up visible after the add or show below.
        for (f in fragments) {
            transaction.hide(f)
        }
        // 显示目标 Fragment
        if (!fragments.contains(fragment)) {
            transaction.add(R.id.container, fragment)
        } else {
            transaction.show(fragment)
        }
        transaction.commit()
    }

    /**
     * A count equal to the string "0" leaves the label bare, and any other value is appended in
     * parentheses: notEndCount "3" gives "进行中/未开始(3)". A failed request only shows a toast with
     * the error message and leaves the labels as they were.
     */
    private fun getStatueCount() {
        NalaApi.groupInnerStatueCount(groupId).dispatchDefault().subscribeNext(onError = {
            Utils.showToast(it.message)
        }, onComplete = {}, onNext = {
            val start = if ("0" == it.notEndCount) {
                "进行中/未开始"
            } else {
                "进行中/未开始(${it.notEndCount})"
            }
            val end = if ("0" == it.endCount) {
                "已结束"
            } else {
                "已结束(${it.endCount})"
            }

            tvWaitStart.text = start
            tvEnd.text = end
        })
    }

    /**
     * Each call copies the configuration with fontScale 1.0 and applies it, so text sizes here
     * ignore the system font size setting. This also covers the resources.getColor calls in this
     * class.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = Configuration(res.configuration)
        config.fontScale = 1.0f
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }
}
