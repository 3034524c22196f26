package com.alnolio.app.service.feature.puzzle

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.jsonStringToMap
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.ext.visibleIf
import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.trackPopupDismiss
import com.melrovan.core.analytics.trackPopupShow
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.screenHeight
import com.melrovan.utils.kotlinext.txtGray_89
import com.melrovan.utils.kotlinext.whiteColor
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopPuzzleWeekRankBinding
import com.alnolio.app.service.databinding.RvItemPuzzleWeekRankBinding
import com.alnolio.app.service.entity.IPuzzleWeekRank
import com.alnolio.app.service.entity.PuzzleWeekRankInfo
import com.alnolio.app.service.entity.PuzzleWeekRankItem

class PopPuzzleWeekRank(
    context: Context
) : BottomPopupView(context) {

    companion object {

        /**
         * Builds the popup on the top activity and sets info and type before show(), because
         * onCreate reads both lateinit fields and would throw UninitializedPropertyAccessException
         * if either were unset. The default empty type selects the non-sheep time text and the
         * puzzle analytics event.
         */
        fun show(info: PuzzleWeekRankInfo, type: String = "") {
            val context = topActivity()
            val popupView = PopPuzzleWeekRank(context)
            popupView.info = info
            popupView.type = type
            XPopup.Builder(context).asCustom(popupView).show()
        }
    }

    /**
     * Bound lazily against popupImplView, which only exists once the layout from getImplLayoutId
     * has been inflated, so the first access must come in onCreate or later.
     */
    private val binding by lazy { PopPuzzleWeekRankBinding.bind(popupImplView) }
    private lateinit var info: PuzzleWeekRankInfo
    private lateinit var type: String

    override fun getImplLayoutId() = R.layout.pop_puzzle_week_rank

    /**
     * Caps the sheet at 85% of the screen height: on a 2000 px screen the popup is at most 1700 px
     * tall.
     */
    override fun getMaxHeight() = (context.screenHeight * 0.85f).toInt()

    override fun onCreate() {
        super.onCreate()
        // A lastWeekRank of zero or below counts as not having taken part; a value of 3 gives the
        // third-place text.
        binding.tvWeekRank.text =
            if (info.lastWeekRank > 0) "上周成绩 第${info.lastWeekRank}名" else "上周成绩 未参与"
        binding.tvWeek.text = "(${info.startTime}-${info.endTime})"

        binding.rvRank.linear().setup {
            val dp = SizeUtils.dp2px(1f)
            // Spacing is built from one dp in pixels, so at density 3 the values become 24, 36, 36
            // and 0 px.
            it.marginDecoration(dp * 8, dp * 12, dp * 12, 0)
            // Rows are registered under the IPuzzleWeekRank interface, but onBind reads each model
            // as PuzzleWeekRankItem, so every model placed in the list must be that class.
            addType<IPuzzleWeekRank>(R.layout.rv_item_puzzle_week_rank)
            onBind {
                val binding = getBinding<RvItemPuzzleWeekRankBinding>()
                val model = getModel<PuzzleWeekRankItem>()
                binding.tvRank.text = "${model.rank()}"
                val extraInfo = model.gameEndTimeExtInfo
                // In "sheep" mode the win streak is shown instead of the game time
                val timeV = if ("sheep" == type) {
                    var extraInfoS = ""
                    if (null != extraInfo) {
                        try {
                            extraInfoS = jsonStringToMap(extraInfo)["maxWinCount"].toString()
                                .toDouble().toInt().toString() + "连胜"
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    extraInfoS
                } else {
                    model.gameTime
                }
                // Ranks 1 to 10 get white text over the rank badge; rank 11 and above get gray
                // text and no badge.
                binding.tvRank.setTextColor(if (model.rank < 11) whiteColor else txtGray_89)
                binding.ivBgRank.visibleIf { model.rank < 11 }
                binding.tvName.text = model.name()
                binding.tvUseTime.text = timeV
                loadCircleImage(model.picUrl, binding.ivAvatar)
                if (model.isMe()) {
                    binding.rlContent.setBackgroundResource(R.drawable.bg_puzzle_week_rank_me)
                } else {
                    binding.rlContent.background = null
                }
                binding.tvMe.goneIf { !model.isMe() }
                // Only the last item keeps its bottom view
                binding.bottom.goneIf {
                    // The bottom view stays visible only when layoutPosition equals the last index
                    // of the list models, so with five rows only position 4 shows it. The outer
                    // binding is qualified because the local binding val shadows it.
                    layoutPosition < (this@PopPuzzleWeekRank.binding.rvRank.models?.size ?: 0) - 1
                }
            }
        }

        // A mutable copy is taken so the first three entries can be popped off for the podium. A
        // null list behaves as an empty one.
        val totalRankDatas = (info.puzzleRankInfoList ?: emptyList()).toMutableList()
        val extraInfo1nd = totalRankDatas.removeFirstOrNull()
        if (extraInfo1nd != null) {
            val first = extraInfo1nd
            binding.flRank1nd.visible()
            loadCircleImage(first.picUrl, binding.ivAvatar1nd)
            val extraInfoS = first.gameEndTimeExtInfo
            // Same sheep parsing as the row binder: maxWinCount becomes a streak label, and a
            // parsing failure leaves the second line holding only the name.
            val timeV = if ("sheep" == type) {
                var extraInfo = ""
                if (null != extraInfoS) {
                    try {
                        extraInfo =
                            jsonStringToMap(extraInfoS)["maxWinCount"].toString().toDouble()
                                .toInt().toString() + "连胜"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                extraInfo
            } else {
                first.gameTime
            }
            binding.tvUseTime1nd.text = first.name() + "\n" + timeV
        }
        // Only first place decides the empty view. If any entry exists the empty view is hidden;
        // otherwise it shows and the podium slots keep their layout state.
        binding.emptyView.goneIf { extraInfo1nd != null }

        // removeFirstOrNull returns null on an empty list, so a two-entry list fills first and
        // second place and leaves the third slot in its layout state.
        val extraInfo2nd = totalRankDatas.removeFirstOrNull()
        if (extraInfo2nd != null) {
            val second = extraInfo2nd
            binding.flRank2nd.visible()
            loadCircleImage(second.picUrl, binding.ivAvatar2nd)
            val extraInfoS = second.gameEndTimeExtInfo
            val timeV = if ("sheep" == type) {
                var extraInfo = ""
                if (null != extraInfoS) {
                    try {
                        extraInfo =
                            jsonStringToMap(extraInfoS)["maxWinCount"].toString().toDouble()
                                .toInt().toString() + "连胜"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                extraInfo
            } else {
                second.gameTime
            }
            binding.tvUseTime2nd.text = second.name() + "\n" + timeV
        }

        val extraInfo3nd = totalRankDatas.removeFirstOrNull()
        if (extraInfo3nd != null) {
            val third = extraInfo3nd
            binding.flRank3nd.visible()
            loadCircleImage(third.picUrl, binding.ivAvatar3nd)
            val extraInfoS = third.gameEndTimeExtInfo
            val timeV = if ("sheep" == type) {
                var extraInfo = ""
                if (null != extraInfoS) {
                    try {
                        extraInfo =
                            jsonStringToMap(extraInfoS)["maxWinCount"].toString().toDouble()
                                .toInt().toString() + "连胜"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                extraInfo
            } else {
                third.gameTime
            }
            binding.tvUseTime3nd.text = third.name() + "\n" + timeV
        }
        // Whatever remains after the top three goes to the list. With seven entries the list holds
        // ranks four to seven, and it is made visible only when it is non-empty.
        binding.rvRank.models = totalRankDatas
        if (totalRankDatas.isNotEmpty()) {
            binding.rvRank.visible()
        }
    }

    override fun onShow() {
        super.onShow()
        // The sheep type reports its own page event name; every other type, including the empty
        // default, reports the puzzle rank page.
        val eventName =
            if (type == "sheep") "Game_MatchBlast_Rank_Page" else "Game_Puzzle_Rank_Page"
        trackPopupShow(eventName, "PopPuzzleWeekRank", options = DialogTrackingOptions(true))
    }

    override fun onDismiss() {
        // Dismiss tracking runs before the superclass handles the dismissal.
        trackPopupDismiss()
        super.onDismiss()
    }

    fun loadCircleImage(url: String?, imageView: ImageView?) {
        val options = RequestOptions()
            .centerCrop()
            .circleCrop()
            .placeholder(R.drawable.ic_avatar_default)
            .error(R.drawable.ic_avatar_default)
        // The placeholder and the error image are the same default avatar, so a failed load shows
        // it. A null imageView throws NullPointerException at the not-null assertion.
        Glide.with(context).load(url).apply(options).into(imageView!!)
    }
}
