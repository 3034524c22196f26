/*
 * Shows a bottom sheet that lists limited-time purchase activities and opens the matching mall
 * page when one is tapped. onCreate fills the title, wires a close button that ignores rapid
 * repeat taps, toggles an empty-state view based on whether data has items, and then calls initRv.
 * initRv sets up a vertical list with one row layout per LimitBuy, binds image, title and time
 * range, and hands the data list to the adapter as its models.
 */
package com.netease.nim.uikit.custom.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.getScreenHeight
import com.netease.nim.uikit.R
import com.netease.nim.uikit.business.session.extension.LimitBuy
import com.netease.nim.uikit.databinding.ItemGroupLimitBuyBinding
import com.netease.nim.uikit.databinding.PopPollListBinding

@SuppressLint("ViewConstructor")
class LimitBuyListPop(
    context: Context, val data: List<LimitBuy>
) : BottomPopupView(context) {

    /**
     * Lazy, so bind runs on first access in onCreate and reads popupImplView only after the popup
     * has built its content.
     */
    private val binding by lazy {
        PopPollListBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_poll_list
    }
    /**
     * Caps the sheet at 70% of screen height, e.g. a 2000px screen gives 1400.
     */
    override fun getMaxHeight(): Int {
        return (context.getScreenHeight() * .7f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvTitle.text = "限时抢购中"
        binding.ivClose.setOnClickListener { view ->
            // ignore repeated clicks within 800ms
            val lastClick = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val now = System.currentTimeMillis()
            // The view's tag holds the time of the last accepted click; a tap 800ms or less after
            // it returns early, while the first tap passes because no Long is stored yet.
            if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
            dismiss()
        }
        // With an empty list the empty view shows, but initRv still runs and sets zero models.
        if (data.isEmpty()) {
            binding.ccEmpty.visible()
            binding.tvEmpty.text = "暂无活动"
        } else {
            binding.ccEmpty.gone()
        }
        initRv()
    }

    private fun initRv() {
        // Adds 12dp of spacing between rows.
        binding.recyclerView.marginDecoration(SizeUtils.dp2px(12f))
        binding.recyclerView.linear().setup {
            addType<LimitBuy>(R.layout.item_group_limit_buy)
            onCreate {
                itemView.setOnClickListener { view ->
                    // ignore repeated clicks within 800ms
                    val lastClick = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
                    val now = System.currentTimeMillis()
                    if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
                    view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
                    // The model is looked up when the tap happens, so one listener set per holder
                    // still matches whatever row it is showing now.
                    val model = getModel<LimitBuy>()
                    navActivityDefault("/Mall/NormalActivity") {
                        putString("activityId", model.id)
                    }
                }
                onBind {
                    // The binding is cached on the holder, so bind runs once per item view and
                    // later binds reuse it.
                    val itemBinding = if (viewBinding == null) {
                        ItemGroupLimitBuyBinding.bind(itemView).apply {
                            viewBinding = this
                        }
                    } else {
                        viewBinding as ItemGroupLimitBuyBinding
                    }
                    val model = getModel<LimitBuy>()
                    GlideUtils.loadRoundCornerImage(context,model.headImg, itemBinding.ivPic, 8)
                    itemBinding.tvTitle.text = model.title
                    // Start and end are joined with a tilde, e.g. start 10:00 and end 12:00 show
                    // as "10:00~12:00".
                    itemBinding.tvTime.text = "${model.startTime}~${model.endTime}"
                }
            }
        }.models = data
    }
}
