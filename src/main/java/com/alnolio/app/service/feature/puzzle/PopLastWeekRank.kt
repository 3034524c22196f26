/*
 * Shows a centred popup announcing the end of the weekly contest, with the user's rank in green
 * and either the integral earned or an encouragement line. show sets rank and the reward on the
 * top activity's popup before XPopup shows it, and onCreate reads them to fill the layout. onShow
 * and onDismiss pair the show and dismiss tracking calls.
 */
package com.alnolio.app.service.feature.puzzle

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.trackPopupDismiss
import com.melrovan.core.analytics.trackPopupShow
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.getGreen
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopPuzzleLastWeekRankBinding

class PopLastWeekRank(context: Context) : CenterPopupView(context) {
    companion object {
        fun show(rank: Int, integral: Int) {
            PopLastWeekRank(topActivity()).apply {
                this.rank = rank
                // The reward is kept only for ranks below 11, so for rank 12 with integral 5,
                // intergral stays 0 and onCreate shows the encouragement text.
                if (this.rank<11) this.intergral = integral
            }.run {
                XPopup.Builder(context).asCustom(this).show()
            }
        }
    }

    private var intergral = 0
    private var rank = 0

    private val binding by lazy {
        PopPuzzleLastWeekRankBinding.bind(popupImplView)
    }

    override fun onShow() {
        super.onShow()
        trackPopupShow("Game_Puzzle_Rank_Page", "PopLastWeekRank", options = DialogTrackingOptions(true))
    }

    override fun onDismiss() {
        trackPopupDismiss()
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_puzzle_last_week_rank
    }

    override fun onCreate() {
        super.onCreate()
        binding.popTitle.text = "周赛结束"
        SpanUtils.with(binding.popLastRank)
            .append("您的排名为 ").append(rank.toString()).setForegroundColor(getGreen())
            .create()
        // A rank below 11 that was passed an integral of 0 or less also falls to the else branch.
        if (intergral > 0) {
            SpanUtils.with(binding.popTips)
                .append("已获得 ")
                .append("${intergral}学分")
                .setForegroundColor(Color.parseColor("#FF8A00"))
                .setBold()
                .create()
        } else {
            binding.popTips.text = "再接再厉!"
        }
    }

}
