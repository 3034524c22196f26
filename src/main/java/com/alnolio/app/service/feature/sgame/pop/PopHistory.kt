/*
 * Shows a bottom-sheet popup listing the player's past game results. onCreate sets up the list,
 * adds a debounced close button, then gets GameViewModel from the host context. It flattens every
 * map's node contents, keeps the pace nodes up to the first node with status 1, sorts them newest
 * first and turns each into a time and description row. show() builds the popup and displays it
 * through XPopup.
 */
package com.alnolio.app.service.feature.sgame.pop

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
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopGameHistoryBinding
import com.alnolio.app.service.databinding.RvItemGameHistoryBinding
import com.alnolio.app.service.feature.sgame.GameViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class PopHistory(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_game_history
    }

    override fun getPopupHeight(): Int {
        // Takes 60% of the screen height, so a 2400 px tall display gives 1440 px.
        return (resources.displayMetrics.heightPixels * 0.6f).toInt()
    }

    private val binding by lazy { PopGameHistoryBinding.bind(popupImplView) }
    private val simpleDate by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA) }

    override fun onCreate() {
        super.onCreate()
        initRv()
        val key = com.melrovan.commonlib.R.id.key_single_click
        binding.ivClose.setOnClickListener { view ->
            // Ignore repeated clicks within 800 ms
            val tag = view.getTag(key)
            val currentTimeMillis = System.currentTimeMillis()
            // The tag holds the time of the last accepted click, so the first click has no Long
            // tag and always passes.
            if (tag is Long && currentTimeMillis - tag <= 800L) return@setOnClickListener
            view.setTag(key, currentTimeMillis)
            dismiss()
        }
        // The context must be a ViewModelStoreOwner or this cast throws; going through the host's
        // store gives the popup the same GameViewModel instance the host uses.
        val model = (context as ViewModelStoreOwner).run {
            ViewModelProvider(this)[GameViewModel::class.java]
        }
        lifecycleScope.launch {
            val expandList = model.gameMaps.flatMap { it.obtainContents().map { it.nodeContent } }
            // Index of the first node with status 1, or -1 if none
            var currentNodeIndex = -1
            expandList.firstOrNull { it.nodeStatus == 1 }?.let { currentNodeIndex = expandList.indexOf(it) }
            currentNodeIndex = currentNodeIndex.coerceAtMost(expandList.size)
            val items = mutableListOf<GameHistoryItem>()
            // Index 0 is never shown, and subList includes the current node: with the status-1
            // node at index 3, nodes 1 to 3 are considered. If no node has status 1, or it sits at
            // index 0, the list stays empty.
            if (currentNodeIndex > 0) {
                items.addAll(expandList.subList(1, currentNodeIndex + 1).asSequence().filter { it.isPaceNode == 1 }
                    .toList().sortedByDescending { it.opTime }.mapNotNull {
                        val time = it.opTime
                        // A non-positive opTime yields an empty time text instead of a formatted
                        // date.
                        val formatTime = if (time > 0) simpleDate.format(Date(time)) else ""
                        val result = when {
                            it.isIntegral() -> "获得${it.quantity}学分"
                            it.isAnswer() -> {
                                // An answer node without a questionItem throws here.
                                val item = it.questionItem!!
                                // Unanswered questions are left out of the history
                                if (!item.isAnswered) return@mapNotNull null
                                if (item.isAnsweredTrue) "答题正确获得${it.quantity}学分" else "答题错误"
                            }

                            else -> "什么也没有得到"
                        }
                        GameHistoryItem(formatTime, result)
                    })
            }
            binding.emptyView.root.goneIf { items.isNotEmpty() }
            binding.popRv0.goneIf { items.isEmpty() }
            // Rows are appended to the adapter configured in initRv, which onCreate runs before
            // this coroutine.
            binding.popRv0.addModels(items)
        }
    }

    private fun initRv() {
        binding.popRv0.linear().setup {
            addType<GameHistoryItem>(R.layout.rv_item_game_history)
            it.marginDecoration(SizeUtils.dp2px(8F))
            onBind {
                val model: GameHistoryItem = getModel()
                val rivBind = getBinding<RvItemGameHistoryBinding>()
                // tvMonth receives the full formatted timestamp and tvDay the result description.
                rivBind.tvMonth.text = model.timeText
                rivBind.tvDay.text = model.desc
            }
        }
    }

    companion object {

        fun show(context: Context) {
            // A new popup is built on each call.
            val pop = PopHistory(context)
            XPopup.Builder(context).asCustom(pop).show()
        }
    }
}
