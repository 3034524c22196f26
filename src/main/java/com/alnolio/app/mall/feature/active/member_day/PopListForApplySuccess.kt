/*
 * Shows a bottom sheet listing RaffleWinnerItem entries. The companion show builds the popup,
 * copies the entries into its private list and hands it to XPopup. onCreate then attaches an
 * adapter that reads that same list, so entries must be added before showing; nothing here
 * notifies the adapter of later changes. Rows are built in code rather than inflated, and the
 * sheet's height is capped at 80% of the screen.
 */
package com.alnolio.app.mall.feature.active.member_day

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.data.model.RaffleWinnerItem
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.getBlack
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.PopListAppliedHistoryBinding

class PopListForApplySuccess(context: Context) : BottomPopupView(context) {
    companion object {
        fun show(context: Context, users: List<RaffleWinnerItem>) {
            val customPop = PopListForApplySuccess(context)
            customPop.list.addAll(users)
            XPopup.Builder(context).asCustom(customPop).show()
        }
    }

    /**
     * Lazy so that binding happens on first use in onCreate, after the layout from getImplLayoutId
     * has been inflated into popupImplView.
     */
    private val binding by lazy {
        PopListAppliedHistoryBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.pop_list_applied_history

    /**
     * Example: on a 2400 px tall display the sheet grows to at most 1920 px, and beyond that the
     * list scrolls.
     */
    override fun getMaxHeight(): Int {
        return (resources.displayMetrics.heightPixels * 0.8f).toInt()
    }
    private val list = mutableListOf<RaffleWinnerItem>()
    override fun onCreate() {
        super.onCreate()
        val adp = ListAdapter()
        binding.popRv.adapter = adp
        binding.popRv.layoutManager = LinearLayoutManager(context)
        binding.ivClose.setOnClickListener { view ->
            // ignore taps within 800 ms of the last accepted one
            val key = com.melrovan.commonlib.R.id.key_single_click
            val last = view.getTag(key)
            val now = System.currentTimeMillis()
            // The last accepted time is kept as a view tag, so the first tap, with no tag yet,
            // always dismisses; a second tap 500 ms later is dropped, and one 900 ms later goes
            // through.
            if (last is Long && now - last <= 800L) return@setOnClickListener
            view.setTag(key, now)
            dismiss()
        }
    }

    inner class ListAdapter : RecyclerView.Adapter<ListVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListVH {
            // Each row is a LinearLayout in its default horizontal orientation, padded 8 dp top
            // and bottom and 32 dp left and right.
            val vh = LinearLayout(context).run {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val pd = SizeUtils.dp2px(8f)
                setPadding(pd * 4, pd, pd * 4, pd)
                ListVH(this).apply {
                    tvName = TextView(context).apply {
                        // Zero widths with weights 4 and 1 split the row's inner width 4:1, so
                        // 1000 px gives 800 px to the first column and 200 px to the second.
                        layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            weight = 4f
                        }
                        setTextColor(getBlack())
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                    addView(tvName)
                    tvPhone = TextView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            weight = 1f
                        }
                        setTextColor(Color.parseColor("#898989"))
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    }
                    addView(tvPhone)
                }
            }
            return vh
        }

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: ListVH, position: Int) {
            // The first column shows lotteryTime and the second shows drawResult.
            val data = list[position]
            holder.tvName.text = data.lotteryTime
            holder.tvPhone.text = data.drawResult
        }
    }

    inner class ListVH(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * Both views are assigned in onCreateViewHolder before the holder is returned; reading
         * them earlier would throw.
         */
        lateinit var tvName:TextView
        lateinit var tvPhone: TextView
    }
}
