/*
 * Shows a bottom popup listing users, one row per item, each row showing the shop name and phone
 * number. The companion show copies the given items into list before showing the popup, and the
 * inner adapter reads that same list. Rows are built in code rather than inflated from a layout,
 * and the close icon dismisses the popup.
 */
package com.alnolio.app.feature.tryout

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.utils.SizeUtils
import com.alnolio.app.R
import com.alnolio.app.databinding.PopListAppliedActiveBinding
import com.alnolio.app.model.remote.TryoutUserItem

/** Sets a click listener that ignores clicks coming within 800 ms of the previous one. */
private inline fun <T : View> T.clickSingle(crossinline action: (T) -> Unit) {
    // The time of the last accepted click is stored as a view tag under this id, so each view
    // keeps its own 800 ms window; the first click always passes because no Long tag exists yet.
    val key = com.melrovan.commonlib.R.id.key_single_click
    setOnClickListener { view ->
        val last = view.getTag(key)
        val now = System.currentTimeMillis()
        if (last is Long && now - last <= 800L) return@setOnClickListener
        view.setTag(key, now)
        action(this)
    }
}

class PopListForApplySuccess(
    context: Context,
) : BottomPopupView(context) {
    private val binding by lazy { PopListAppliedActiveBinding.bind(popupImplView) }
    /**
     * Only show fills this list, and the adapter has no notify calls, so items must be in place
     * before onCreate attaches the adapter.
     */
    private val list = mutableListOf<TryoutUserItem>()

    companion object {
        fun show(context: Context, users: List<TryoutUserItem>) {
            val pop = PopListForApplySuccess(context)
            pop.list.addAll(users)
            XPopup.Builder(context).asCustom(pop).show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_list_applied_active
    }

    override fun getMaxHeight(): Int {
        // Caps the height at 80% of screen height, e.g. 2000 px gives 1600 px.
        return (resources.displayMetrics.heightPixels * 0.8f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        binding.popRv.adapter = ListAdapter()
        binding.popRv.layoutManager = LinearLayoutManager(context)
        binding.ivClose.clickSingle {
            dismiss()
        }
    }

    inner class ListAdapter : RecyclerView.Adapter<ListVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListVH {
            val parentView = LinearLayout(context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // A single 8 dp conversion gives 8 dp top and bottom and four times that, 32 dp,
                // left and right.
                SizeUtils.dp2px(8f).let {
                    setPadding(4 * it, it, 4 * it, it)
                }
            }
            val tvName = TextView(context).apply {
                // Zero width with weights 2 and 1 splits the row, so the name takes two thirds and
                // the phone one third.
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    weight = 2f
                }
                setTextColor(ContextCompat.getColor(context, R.color.text_normal))
                textSize = 16f
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            val tvPhone = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                }
                setTextColor(Color.parseColor("#898989"))
                textSize = 16f
            }
            parentView.addView(tvName)
            parentView.addView(tvPhone)
            val holder = ListVH(parentView)
            // The lateinit holder fields are assigned right after construction, so
            // onBindViewHolder can use them directly.
            holder.tvName = tvName
            holder.tvPhone = tvPhone
            return holder
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ListVH, position: Int) {
            val item = list[position]
            holder.tvName.text = item.shopName
            holder.tvPhone.text = item.phone
        }
    }

    inner class ListVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var tvName: TextView
        lateinit var tvPhone: TextView
    }
}
