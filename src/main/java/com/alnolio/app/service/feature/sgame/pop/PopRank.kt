/*
 * A bottom popup that shows a game ranking list, with each row giving a place plus a day entry and
 * a month entry. Callers use the companion show, which stores the rank data on the view before
 * XPopup displays it, because onCreate reads that data to fill the list. onCreate binds each row,
 * then shows either the list or the empty view. Showing and dismissing are reported to analytics.
 */
package com.alnolio.app.service.feature.sgame.pop

import android.content.Context
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.trackPopupDismiss
import com.melrovan.core.analytics.trackPopupShow
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopGameRankBinding
import com.alnolio.app.service.databinding.RvItemGameRankBinding
import com.alnolio.app.service.entity.GameRankInfo
import com.alnolio.app.service.entity.RankTotal

class PopRank(context: Context) : BottomPopupView(context) {
    private val binding by lazy { PopGameRankBinding.bind(popupImplView) }
    /**
     * Must be assigned before onCreate runs; otherwise reading it there throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var info: GameRankInfo

    override fun onShow() {
        super.onShow()
        trackPopupShow("Game_SmallGame_Rank_Page", "PopRank", options = DialogTrackingOptions(true))
    }

    override fun onDismiss() {
        // Reports the dismissal before the base class finishes tearing the popup down.
        trackPopupDismiss()
        super.onDismiss()
    }

    companion object {
        fun show(context: Context, info: GameRankInfo) {
            XPopup.Builder(context)
                .asCustom(PopRank(context).apply {
                    // Set here, before show(), so that the data is already in place when onCreate
                    // binds the list.
                    this.info = info
                })
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_game_rank
    }

    override fun getPopupHeight(): Int {
        // Fixes the sheet at 60% of screen height; for example, a 2000 px tall display gives 1200
        // px.
        return (resources.displayMetrics.heightPixels * 0.6f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            popRv0.linear().setup {
                addType<RankTotal>(R.layout.rv_item_game_rank)
                onBind {
                    val model = getModel<RankTotal>()
                    val binding = getBinding<RvItemGameRankBinding>()
                    binding.apply {
                        // The first three places show a medal icon, the rest a number
                        ivRank.goneIf { modelPosition > 2 }
                        // Any position past 2 falls through to the third medal, but that image
                        // stays hidden by the goneIf above.
                        ivRank.setImageResource(
                            if (modelPosition == 0) R.mipmap.ic_game_rank1
                            else if (modelPosition == 1)
                                R.mipmap.ic_game_rank2
                            else
                                R.mipmap.ic_game_rank3
                        )
                        tvRank.goneIf { modelPosition <= 2 }
                        // Positions are 0-based, so the fourth row, at position 3, shows "4".
                        tvRank.text = "${modelPosition + 1}"
                        // With no day entry the text is cleared rather than left alone, so a
                        // recycled row never keeps an earlier row's text.
                        tvDay.text = if (model.day != null) {
                            buildString {
                                append(model.day!!.nickName)
                                append(" ")
                                append(model.day!!.desc)
                            }
                        } else {
                            ""
                        }
                        tvMonth.text = if (model.month != null) {
                            buildString {
                                append(model.month!!.nickName)
                                append(" ")
                                append(model.month!!.desc)
                            }
                        } else {
                            ""
                        }
                    }
                }
            }
            ivClose.clickSingle {
                dismiss()
            }
            // The empty view and the list use opposite conditions, so exactly one of them is
            // visible.
            emptyView.root.goneIf { !info.totalItems.isNullOrEmpty() }
            popRv0.goneIf { info.totalItems.isNullOrEmpty() }
            // Rows keep the order of totalItems, and that order alone sets each row's displayed
            // place.
            popRv0.addModels(info.totalItems)
        }
    }

}
