/*
 * Shows a bottom sheet with one weekly game task's reward tiers and lets the user claim the ones
 * that are finished. The host passes in a WeeklyRewardResp and a callback. Tapping a claimable row
 * hands that row's id to the callback. The host later reports the claim result through setChange,
 * which marks the row received, redraws the list and posts false on the game_weekly_reward bus
 * once nothing claimable is left. Showing and dismissing the sheet are both reported to analytics.
 */
package com.alnolio.app.service.feature.sheep

import android.content.Context
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.trackPopupDismiss
import com.melrovan.core.analytics.trackPopupShow
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.ItemGameRewardWeeklyBinding
import com.alnolio.app.service.databinding.PopRewardWeeklyBinding

class RewardWeeklyPop(
    context: Context,
    val reward: WeeklyRewardResp,
    val callback: (String) -> Unit
) : BottomPopupView(context) {


    /**
     * Binds to popupImplView, which is already inflated from getImplLayoutId, instead of inflating
     * a second copy. The lazy delegate waits until the first use in onCreate.
     */
    private val binding by lazy {
        PopRewardWeeklyBinding.bind(popupImplView)
    }

    override fun onShow() {
        super.onShow()
        trackPopupShow("Game_MatchBlast_Task_Page", "RewardWeeklyPop", options = DialogTrackingOptions(true))
    }

    override fun onDismiss() {
        trackPopupDismiss()
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_reward_weekly
    }

    override fun onCreate() {
        super.onCreate()
        // A null title or description is shown as empty text.
        binding.tvTitle.text = reward.title ?: ""
        binding.tvDesc.text = reward.description ?: ""

        // With no sub-task list the recycler is never set up, so the sheet shows only the title
        // and description.
        if (reward.smallGameTaskSubParamList == null) return


        initRv()

    }

    /**
     * The pair is (task id, claim succeeded). Example: rows [RECEIVED, FINISHED(id "b")] and ("b",
     * true). Row "b" becomes RECEIVED and the list redraws. No FINISHED row is left, so false is
     * posted on the bus. With ("b", false) nothing is marked, but the FINISHED check still runs.
     */
    fun setChange(pair:Pair<String,Boolean>) {
        val allReward = reward.smallGameTaskSubParamList
        if (allReward != null) {
            val target = allReward.find {it.id ==pair.first  }
            if (target != null) {
                if (pair.second) {
                    target.status = "RECEIVED" // 标记已经领取
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
            }
            // Runs even when the claim failed or the id matched no row. The bus post depends only
            // on whether any FINISHED row is still in the list.
            val unDone = allReward.find { it.status == "FINISHED" }
            if (unDone == null){
                LiveEventBus.get<Boolean>("game_weekly_reward").post(false)
            }
        }

    }

    private fun initRv() {

        binding.recyclerView.linear().setup {
            addType<WeeklyRewardItem>(R.layout.item_game_reward_weekly)
            // The click listener is attached once per view holder and reads the model at click
            // time, so a recycled holder always acts on the row it currently shows.
            onCreate {
                getBinding<ItemGameRewardWeeklyBinding>().apply {
                    tvStatus.clickSingle {
                        val item = getModel<WeeklyRewardItem>()
                        // Only FINISHED rows reach the callback, which blocks repeat claims on
                        // RECEIVED rows and early claims on UNFINISHED ones.
                        if (item.status != "FINISHED") return@clickSingle
                        callback.invoke(item.id)
                    }
                }
            }
            onBind {
                val itemBinding = getBinding<ItemGameRewardWeeklyBinding>()
                val model = getModel<WeeklyRewardItem>()
                itemBinding.tvDesc.text = model.conditionStr
                itemBinding.tvScore.text = model.giftStr
                // Each branch sets every view it touches. A status outside these three leaves the
                // views as the recycled holder last had them.
                when (model.status) {
                    "UNFINISHED" -> {
                        itemBinding.tvStatus.background = null
                        itemBinding.tvStatus.isClickable = false
                        itemBinding.tvStatus.text = "未完成"
                        itemBinding.tvStatus.setTextColor(resources.getColor(R.color.text_gray))
                        itemBinding.vCover.gone()
                    }
                    "FINISHED" -> {
                        itemBinding.tvStatus.setBackgroundResource(R.drawable.bg_purple_r25)
                        itemBinding.tvStatus.isClickable = true
                        itemBinding.tvStatus.text = "领取"
                        itemBinding.tvStatus.setTextColor(resources.getColor(R.color.white))
                        itemBinding.vCover.gone()
                    }
                    "RECEIVED" -> {
                        itemBinding.tvStatus.setBackgroundResource(R.drawable.bg_purple_invalide_r25)
                        itemBinding.tvStatus.isClickable = false
                        itemBinding.tvStatus.text = "已领取"
                        itemBinding.tvStatus.setTextColor(resources.getColor(R.color.white))
                        // A received row is dimmed with a cover at 0.3 alpha.
                        itemBinding.vCover.visible()
                        itemBinding.vCover.alpha = 0.3f
                    }
                }
            }
        }.models = reward.smallGameTaskSubParamList

    }
}
