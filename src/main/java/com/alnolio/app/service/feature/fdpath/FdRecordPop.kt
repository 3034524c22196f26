/*
 * Shows a bottom sheet of game records. The companion show copies the given nodes into the popup
 * before XPopup displays it, and onCreate then turns them into list rows and fills the header from
 * the shared GameViewModel. Rows come from the nodes up to the first node with status 1, keep only
 * pace nodes and run newest first. Showing and dismissing are reported to analytics.
 */
package com.alnolio.app.service.feature.fdpath

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.trackPopupDismiss
import com.melrovan.core.analytics.trackPopupShow
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopGameHistoryBinding
import com.alnolio.app.service.databinding.RvItemGameHistoryBinding
import com.alnolio.app.service.feature.sgame.GameViewModel
import com.alnolio.app.service.model.db.entity.DbGameNodeItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * 游戏战绩弹窗
 */
class FdRecordPop(context: Context) : BottomPopupView(context) {

    /**
     * binding is bound to popupImplView, so it is read only after the popup has inflated its
     * layout, from onCreate on.
     */
    private val binding by lazy {
        PopGameHistoryBinding.bind(popupImplView)
    }

    private val simpleDate by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    }

    /**
     * show fills this before the popup is created, and onCreate reads it once, so later changes
     * never reach the list.
     */
    private val nodes = mutableListOf<DbGameNodeItem>()

    override fun onShow() {
        super.onShow()
        trackPopupShow(
            "Game_SmallGame_Record_Page",
            "FdRecordPop",
            options = DialogTrackingOptions(true)
        )
    }

    override fun onDismiss() {
        trackPopupDismiss()
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_game_history
    }

    /**
     * The height is 60% of the screen; for example, a screen 2000 px tall gives 1200.
     */
    override fun getPopupHeight(): Int {
        return (resources.displayMetrics.heightPixels * 0.6f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        initRv()

        // 800ms 内的重复点击忽略
        binding.ivClose.setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            // The tag holds the time of the last accepted click, and a click within 800 ms of it
            // returns without dismissing; for example, clicks at 1000 ms and 1700 ms close the
            // popup once.
            val tag = view.getTag(key)
            val currentTimeMillis = System.currentTimeMillis()
            if (tag is Long && currentTimeMillis - tag <= 800L) {
                return@setOnClickListener
            }
            view.setTag(key, currentTimeMillis)
            dismiss()
        }

        lifecycleScope.launch {

            // index is -1 when no node has status 1, which makes maxIndex -1 and yields no rows.
            val index = nodes.indexOfFirst { it.nodeStatus == 1 }
            val data = mutableListOf<GameHistoryItem>()

            // indexOfFirst never returns size, so maxIndex equals index. With five nodes and the
            // first status-1 node at 3, subList(1, 4) takes nodes 1 to 3, so node 0 never becomes
            // a row, and an index of 0 yields none.
            val maxIndex = nodes.size.coerceAtMost(index)
            if (maxIndex > 0) {
                val submit = nodes.subList(1, maxIndex + 1)
                    .filter { it.isPaceNode == 1 }

                submit.sortedByDescending { it.opTime }
                    .forEach {
                        // A time of zero or below shows as empty text.
                        val time = if (it.opTime > 0) {
                            simpleDate.format(Date(it.opTime))
                        } else {
                            ""
                        }
                        val history = when {
                            it.isIntegral() -> "获得${it.quantity}学分"
                            it.isAnswer() -> {
                                val answer = it.questionItem!!
                                if (answer.isAnswered) {
                                    if (answer.isAnsweredTrue) {
                                        "答题正确获得${it.quantity}学分"
                                    } else {
                                        "答题错误"
                                    }
                                } else {
                                    // An unanswered question node adds no row, because
                                    // return@forEach skips only this node.
                                    return@forEach
                                }
                            }
                            else -> {
                                "什么也没有得到"
                            }
                        }
                        data.add(GameHistoryItem(time, history))
                    }
            }
            // The empty view and the list take turns, so exactly one of them is visible.
            binding.emptyView.root.goneIf { data.isNotEmpty() }
            binding.popRv0.goneIf { data.isEmpty() }

            binding.popRv0.addModels(data)
        }

        // context must be a ViewModelStoreOwner such as the host activity, so this popup gets the
        // same GameViewModel instance as that owner.
        val vm = ViewModelProvider(context as ViewModelStoreOwner)[GameViewModel::class.java]
        lifecycleScope.launch {
            vm.queryRank { info ->
                info.run {
                    // Missing daily counts show as 0.
                    val dayCount = dayCount ?: "0"
                    val dayIntegral = dayIntegral ?: "0"

                    val records = "今日开启游戏" + dayOpenCount +
                            "局， 完成 " + dayCount +
                            "局，获得学分" + dayIntegral

                    binding.tvRecords.text = records
                }
            }
        }
    }

    private fun initRv() {
        binding.popRv0.linear().setup { rv ->

            rv.marginDecoration(SizeUtils.dp2px(8f))

            // onBind writes the time to tvMonth and the result text to tvDay.
            addType<GameHistoryItem>(R.layout.rv_item_game_history)

            onBind {
                val model = getModel<GameHistoryItem>()
                val binding = getBinding<RvItemGameHistoryBinding>()

                binding.tvMonth.text = model.timeText
                binding.tvDay.text = model.desc
            }
        }
    }

    companion object {
        fun show(context: Context, nodes: List<DbGameNodeItem>) {
            XPopup.Builder(context)
                .asCustom(FdRecordPop(context).also {
                    it.nodes.addAll(nodes)
                }).show()
        }
    }
}
