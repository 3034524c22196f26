/*
 * Shows a group screen with two tabs, a group-buy goods list and a group raffle, each a fragment
 * hosted in one container. initView picks the starting tab from the "type" extra, creates only
 * that tab's fragment, then wires the clicks. The other fragment is created only when its tab is
 * first clicked. Both show methods restyle the tab headers and call switchFragment, which hides
 * every fragment the manager holds and then adds or shows the chosen one.
 */
package com.alnolio.app.msg.activity

import com.alibaba.android.arouter.facade.annotation.Route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.alnolio.app.R
import com.alnolio.app.msg.fragment.GroupGoodsListJustBuyFragment
import com.alnolio.app.msg.fragment.GroupRaffleFragment

/**
 * 组团机抢展示
 */
@Route(path = "/app/BuyInGroupExhibitionActivity")
class BuyInGroupExhibitionActivity : androidx.appcompat.app.AppCompatActivity() {

    private val groupId by lazy { intent.getStringExtra("groupId") ?: "" }
    /**
     * A missing extra falls back to the buy tab; open() puts no type, so screens started through
     * it begin on the buy tab.
     */
    private val type by lazy { intent.getStringExtra("type") ?: TYPE_BUY_IN_GROUP }
    private val raffleType by lazy {
        // Defaults to 4 and is read only for a raffle fragment made at startup; one made later by
        // a tab click gets 2.
        intent.getIntExtra("raffleType", 4)
    }
    /**
     * Both fields start null and keep their fragment once made, so each tab's fragment is reused
     * by later tab switches.
     */
    private var lastGroupBuyFragment: GroupGoodsListJustBuyFragment? = null
    private var lastGroupRaffleFragment: GroupRaffleFragment? = null

    private val ivClose by lazy { findViewById<ImageView>(R.id.iv_close) }
    private val llGroupBuy by lazy { findViewById<LinearLayout>(R.id.ll_group_buy) }
    private val llGroupRaffle by lazy { findViewById<LinearLayout>(R.id.ll_group_raffle) }
    private val tvGroupBuy by lazy { findViewById<TextView>(R.id.tv_group_buy) }
    private val tvGroupRaffle by lazy { findViewById<TextView>(R.id.tv_group_raffle) }
    private val viewBuy by lazy { findViewById<View>(R.id.view_buy) }
    private val viewRaffle by lazy { findViewById<View>(R.id.view_raffle) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the content draw behind the system bars, with a white navigation bar and dark icons
        // on it.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.decorView.setPadding(0, 0, 0, 0)
        window.navigationBarColor = Color.WHITE
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = true
        window.decorView.setBackgroundColor(resources.getColor(R.color.transparent))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_in_group_exhibition)
        initView()
    }

    private fun initView() {
        if (type == TYPE_BUY_IN_GROUP) {
            lastGroupBuyFragment = GroupGoodsListJustBuyFragment.getInstance(1, groupId)
            showBuyFragment()
        } else {
            lastGroupRaffleFragment = GroupRaffleFragment.newInstance(groupId, raffleType)
            showRaffleFragment()
        }
        initClick()
    }

    private fun initClick() {
        ivClose.setOnClickListener { finish() }
        llGroupBuy.setOnClickListener {
            if (lastGroupBuyFragment == null) {
                lastGroupBuyFragment = GroupGoodsListJustBuyFragment.getInstance(1, groupId)
            }
            showBuyFragment()
        }
        llGroupRaffle.setOnClickListener {
            if (lastGroupRaffleFragment == null) {
                lastGroupRaffleFragment = GroupRaffleFragment.newInstance(groupId, 2)
            }
            showRaffleFragment()
        }
    }

    private fun showRaffleFragment() {
        // Does nothing until the fragment exists; the callers set the field before calling.
        lastGroupRaffleFragment ?: return
        tvGroupRaffle.setTextColor(resources.getColor(R.color.text_normal))
        tvGroupBuy.setTextColor(resources.getColor(R.color.text_gray))
        viewRaffle.visibility = View.VISIBLE
        viewBuy.visibility = View.GONE
        switchFragment(lastGroupRaffleFragment!!)
    }

    private fun showBuyFragment() {
        lastGroupBuyFragment ?: return
        tvGroupRaffle.setTextColor(resources.getColor(R.color.text_gray))
        tvGroupBuy.setTextColor(resources.getColor(R.color.text_normal))
        viewRaffle.visibility = View.GONE
        viewBuy.visibility = View.VISIBLE
        switchFragment(lastGroupBuyFragment!!)
    }

    private fun switchFragment(fragment: androidx.fragment.app.Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        val fragments = supportFragmentManager.fragments
        // Hides every fragment the manager holds, including the target; the show or add below in
        // the same transaction makes the target visible again.
        for (fm in fragments) {
            transaction.hide(fm)
        }
        // The first time, the fragment is added to the container; later it is only shown, keeping
        // its existing view.
        if (!fragments.contains(fragment)) {
            transaction.add(R.id.container, fragment)
        } else {
            transaction.show(fragment)
        }
        transaction.commit()
    }

    companion object {

        const val TYPE_BUY_IN_GROUP = "buy_in_group"
        const val TYPE_GROUP_RAFFLE = "group_raffle"

        /**
         * Passes only groupId, so the screen opens on the buy tab; the slide-in animation is
         * applied only when the context is an Activity.
         */
        fun open(context: Context, groupId: String) {
            val intent = Intent(context, BuyInGroupExhibitionActivity::class.java)
            intent.putExtra("groupId", groupId)
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(
                com.alnolio.app.R.anim.bottom_in,
                com.alnolio.app.R.anim.bottom_out
            )
        }

    }

    /**
     * Copies the configuration and forces fontScale to 1 on every call, so text sizes ignore the
     * system font-size setting.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val configuration = Configuration(res.configuration)
        configuration.fontScale = 1f
        res.updateConfiguration(configuration, res.displayMetrics)
        return res
    }
}
