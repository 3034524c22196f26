/*
 * Shows a bottom sheet that lists ways to earn more points, above a horizontal strip of daily
 * check-in steps. The secondary constructor supplies both lists and the click callback, and
 * onCreate reads them once to bind two lazily built adapters. Tapping a row's button passes that
 * row's type to the callback and closes the sheet. Tapping the step marked CURRENT calls punch().
 * On success, punch() asks other screens to refresh points, marks that step PUNCHED so the strip
 * redraws, and stores a per-user flag for today's check-in.
 */
package com.alnolio.app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.router.usr.getUserApi
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.trackPopupDismiss
import com.melrovan.core.analytics.trackPopupShow
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.R
import com.alnolio.app.activity.AcquireScoreItem
import com.alnolio.app.mall.feature.active.festival.model.PunchStatue
import com.alnolio.app.mall.feature.active.festival.model.PunchStepItemBean
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.util.Utils

/**
 获取更多积分弹框
 */

@SuppressLint("ViewConstructor")
class AcquireScoreDialog(context: Context) : BottomPopupView(context) {
    private var mContext: Context? = null
    /**
     * Rows for the main list; if it is still null when onCreate runs, that list gets no layout
     * manager or adapter.
     */
    private var mData: List<AcquireScoreItem>? = null
    /**
     * Receives the tapped row's type; it is invoked before the sheet is dismissed.
     */
    var callback: ((Int) -> Unit)? = null
    /**
     * Check-in steps in display order; the step adapter looks up neighbours in this list by layout
     * position, so it must be the same list the adapter shows.
     */
    var punchData: List<PunchStepItemBean>? = null

    /**
     * Only this constructor fills the data, and onCreate reads it only once, so the lists must be
     * in place before the popup is first shown.
     */
    constructor(
        context: Context,
        items: List<AcquireScoreItem>,
        smallItems: List<PunchStepItemBean>,
        clickItem: (Int) -> Unit
    ) : this(context) {
        mData = items
        mContext = context
        this.callback = clickItem
        this.punchData = smallItems
    }

    override fun onShow() {
        super.onShow()
        // Reports the show with a page name and this class's name as the popup identifier.
        trackPopupShow(
            "Get_More_Credit_Page",
            "AcquireScoreDialog",
            options = DialogTrackingOptions(true)
        )
    }

    override fun onDismiss() {
        // The dismiss event is recorded before the base class tears the popup down.
        trackPopupDismiss()
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_acquire_score
    }

    override fun onCreate() {
        super.onCreate()
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        val recyclerPunch = findViewById<RecyclerView>(R.id.recycler_punch)
        ivClose.setOnClickListener {
            dismiss()
        }
        // The adapter is first touched here, which builds it lazily only when there is data to
        // show.
        mData?.let {
            adapter.setNewData(it)
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = adapter
        }
        punchData?.let {
            Log.e("kkkkkkkkkkkk" ,"punchData.size = " + it.size)
            punchAdapter.setNewData(it)
            // Horizontal and not reversed, so index 0 is the leftmost step and the last index the
            // rightmost.
            recyclerPunch.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
            recyclerPunch.adapter = punchAdapter
        }

    }

    private val adapter by lazy {
        object :
            BaseQuickAdapter<AcquireScoreItem, BaseViewHolder>(R.layout.item_acquire_score, emptyList()) {
            override fun convert(holder: BaseViewHolder, item: AcquireScoreItem) {
                val ivIcon = holder.getView<ImageView>(R.id.iv)
                val tvContent = holder.getView<TextView>(R.id.tv_content)
                val tvBtn = holder.getView<TextView>(R.id.tv_btn)
                ivIcon.setImageDrawable(context.resources.getDrawable(item.resId))
                tvContent.text = item.content
                tvBtn.text = item.btnText
                // The listener is replaced on every bind, so a recycled row always reports its
                // current item's type.
                tvBtn.setOnClickListener {
                    callback?.invoke(item.type)
                    dismiss()
                }
            }
        }
    }

    /**
     * Each step cell has a score box, a dot and left and right connector images; the connectors
     * are coloured from the cell's own state and, for some cells, its right neighbour's state.
     */
    private val punchAdapter by lazy {
        object :
            BaseQuickAdapter<PunchStepItemBean, BaseViewHolder>(R.layout.item_punch, emptyList()) {
            override fun convert(helper: BaseViewHolder, item: PunchStepItemBean) {
                val llScore = helper.getView<LinearLayout>(R.id.ll_score)
                val tvScore = helper.getView<TextView>(R.id.tv_score)
                val ivCoin = helper.getView<ImageView>(R.id.iv_coin)
                val tvDay = helper.getView<TextView>(R.id.tv_day)

                val ivStepLeft = helper.getView<ImageView>(R.id.iv_step_left)
                val ivStepRight = helper.getView<ImageView>(R.id.iv_step_right)

                val ivDot = helper.getView<ImageView>(R.id.iv_dot)
                // The score box style depends only on this step's state: outlined and greyed when
                // done, filled with white text when current, plain grey when not yet reached.
                when (item.statue) {
                    PunchStatue.PUNCHED -> {
                        llScore.setBackgroundResource(R.drawable.bg_stroke_yellow_r8)
                        ivCoin.setImageResource(R.mipmap.ic_punch_completed)
                        tvScore.setTextColor(resources.getColor(R.color.text_gray))
                    }

                    PunchStatue.CURRENT -> {
                        llScore.setBackgroundResource(R.drawable.bg_yellow_r8)
                        ivCoin.setImageResource(R.mipmap.ic_coin)
                        tvScore.setTextColor(resources.getColor(R.color.white))
                    }

                    PunchStatue.UNPUNCHED -> {
                        llScore.setBackgroundResource(R.drawable.bg_f6f6f6_r8)
                        ivCoin.setImageResource(R.mipmap.ic_coin)
                        tvScore.setTextColor(resources.getColor(R.color.text_gray))
                    }
                }
                // For example, a quantity of 5 shows as "+5".
                tvScore.setText("+" + item.quantity)
                tvDay.setText(item.dayDesc)
                Log.e("kkkkkkksssssss", "layoutPosition == " + helper.layoutPosition)
                // The first cell has nothing to its left, so its left connector stays invisible
                // but keeps its space.
                if (helper.layoutPosition == 0){
                    ivStepLeft.visibility = View.INVISIBLE
                    ivStepRight.visibility = View.VISIBLE
                    when (item.statue) {
                        PunchStatue.PUNCHED -> {
                            // The right connector turns yellow only if the next step is also
                            // punched; with a single step, no right-connector image is set here.
                            if (punchData!!.size>1){
                                if(punchData!![1].statue == PunchStatue.PUNCHED){
                                    ivStepRight.setImageResource(R.drawable.bg_yellow)
                                }else{
                                    ivStepRight.setImageResource(R.drawable.bg_f6f6f6_r8)
                                }
                            }
                            ivDot.setImageResource(R.drawable.bg_yellow_r8)
                        }

                        PunchStatue.CURRENT -> {
                            ivStepRight.setImageResource(R.drawable.bg_f6f6f6_r8)
                            ivDot.setImageResource(R.drawable.bg_f6f6f6_r8)
                        }

                        PunchStatue.UNPUNCHED -> {
                            ivStepRight.setImageResource(R.drawable.bg_f6f6f6_r8)
                            ivDot.setImageResource(R.drawable.bg_f6f6f6_r8)
                        }
                    }

                }else if (helper.layoutPosition == punchData!!.size-1){
                    // 如果是最后一个
                    ivStepLeft.visibility = View.VISIBLE
                    // The last cell hides its right connector completely, and its left connector
                    // and dot are yellow only when it is punched.
                    ivStepRight.visibility = View.GONE
                    when (item.statue) {
                        PunchStatue.PUNCHED -> {
                            ivStepLeft.setImageResource(R.drawable.bg_yellow)
                            ivDot.setImageResource(R.drawable.bg_yellow_r8)
                        }

                        PunchStatue.CURRENT -> {
                            ivStepLeft.setImageResource(R.drawable.bg_f6f6f6_r8)
                            ivDot.setImageResource(R.drawable.bg_f6f6f6_r8)
                        }

                        PunchStatue.UNPUNCHED -> {
                            ivStepLeft.setImageResource(R.drawable.bg_f6f6f6_r8)
                            ivDot.setImageResource(R.drawable.bg_f6f6f6_r8)
                        }
                    }
                }else{
                    // A middle cell exists only when the list has at least three steps, so index
                    // position + 1 below always points inside the list.
                    ivStepLeft.visibility = View.VISIBLE
                    ivStepRight.visibility = View.VISIBLE
                    // The dot is reset to grey first, so only the punched branch turns it yellow
                    // on a recycled view.
                    ivDot.setImageResource(R.drawable.bg_f6f6f6_r8)
                    when (item.statue) {
                        PunchStatue.PUNCHED -> {
                            if (punchData!!.size>1){
                                ivDot.setImageResource(R.drawable.bg_yellow_r8)
                                // Example: with states PUNCHED, PUNCHED, CURRENT, UNPUNCHED, cell
                                // 1 gets a yellow dot, a yellow left connector and a grey right
                                // connector, because its neighbour is CURRENT.
                                when (punchData!![helper.layoutPosition + 1].statue) {
                                    PunchStatue.PUNCHED -> {
                                        ivStepLeft.setImageResource(R.drawable.bg_yellow)
                                        ivStepRight.setImageResource(R.drawable.bg_yellow)
                                    }
                                    PunchStatue.CURRENT -> {
                                        ivStepLeft.setImageResource(R.drawable.bg_yellow)
                                        ivStepRight.setImageResource(R.drawable.bg_f6f6f6_r8)
                                    }
                                    PunchStatue.UNPUNCHED ->{
                                        ivStepLeft.setImageResource(R.drawable.bg_yellow)
                                        ivStepRight.setImageResource(R.drawable.bg_f6f6f6_r8)
                                    }



                                }

                            }


                        }

                        // Current and unpunched middle cells draw both connectors grey.
                        PunchStatue.CURRENT -> {
                            ivStepLeft.setImageResource(R.drawable.bg_f6f6f6_r8)
                            ivStepRight.setImageResource(R.drawable.bg_f6f6f6_r8)
                        }

                        PunchStatue.UNPUNCHED -> {
                            ivStepLeft.setImageResource(R.drawable.bg_f6f6f6_r8)
                            ivStepRight.setImageResource(R.drawable.bg_f6f6f6_r8)
                        }
                    }
                }

                // Only the current step starts a check-in; taps on other steps do nothing.
                llScore.setOnClickListener {
                    if (item.statue == PunchStatue.CURRENT){
                        punch()
                    }
                }
            }

        }
    }

    /**
     * Sends the check-in request; the first lambda handles failure by showing the server message,
     * or a fallback text when the message is null.
     */
    fun punch() {
        NalaApi.punch().dispatchTotal().subscribeNext({
            Utils.showToast(it.message?: "打卡失败")
        }) {
            toast("打卡成功")
            // Other observers of "update_score" receive true and reload the point balance.
            LiveEventBus.get<Boolean>("update_score").post(true)//刷新积分
            updatePunch()
            // The flag is stored under the user's phone followed by "_isSignToday".
            MMKVHelper.getInstance().encode(getUserApi().phone() + "_isSignToday", true)
        }
    }

    /**
     * Flips the first CURRENT step to PUNCHED, then refreshes the whole list, because neighbouring
     * cells' connectors depend on that step's state.
     */
    private fun updatePunch() {
        punchData?.first { it.statue == PunchStatue.CURRENT }?.let {
            it.statue = PunchStatue.PUNCHED
            punchAdapter.notifyDataSetChanged()
        }
    }

}
