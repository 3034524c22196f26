/*
 * Shows a bottom sheet that lists tryout users, one row per user with shop name and phone. show
 * copies the users into list before the sheet is displayed. Nothing here notifies the adapter
 * later, so the list must be filled before onCreate attaches the adapter. Rows are built in code
 * as a horizontal LinearLayout with two weighted TextViews. The close icon dismisses the sheet
 * through a debounced click handler.
 */
package com.alnolio.app.feature.actives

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
import com.melrovan.commonlib.R
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.getBlack
import com.alnolio.app.databinding.PopListAppliedActiveBinding
import com.alnolio.app.model.remote.TryoutUserItem

class PopListForApplySuccess(context: Context) : BottomPopupView(context) {

    /**
     * Lazy, so the lookup of popupImplView waits until its first use in onCreate.
     */
    private val binding by lazy { PopListAppliedActiveBinding.bind(popupImplView) }
    /**
     * Filled only by show; the adapter reads it directly by position.
     */
    private val list = mutableListOf<TryoutUserItem>()

    override fun getImplLayoutId(): Int = com.alnolio.app.R.layout.pop_list_applied_active

    override fun getMaxHeight(): Int {
        // Caps the sheet at 80% of the screen height; for example, a 2400 px screen gives 1920.0f,
        // which toInt turns into 1920 px.
        val height = resources.displayMetrics.heightPixels * 0.8f
        return height.toInt()
    }

    override fun onCreate() {
        super.onCreate()

        binding.popRv.run {
            adapter = ListAdapter()
            layoutManager = LinearLayoutManager(this@PopListForApplySuccess.context)
        }
        binding.ivClose.onClick {
            dismiss()
        }
    }

    // Ignores repeated taps within 800 ms.
    private fun View.onClick(action: () -> Unit) {
        // The last accepted tap time is stored as a tag on the view itself, so each view has its
        // own window; on the first tap the tag is not a Long and the tap goes through.
        val key = R.id.key_single_click
        setOnClickListener { view ->
            val last = view.getTag(key)
            val now = System.currentTimeMillis()
            // Taps at 1000 and 1700 ms differ by 700, so the second is dropped without updating
            // the tag; a third at 1850 is 850 after the first and runs.
            if (last is Long && now - last <= 800L) {
                return@setOnClickListener
            }
            view.setTag(key, now)
            action()
        }
    }

    inner class ListAdapter : RecyclerView.Adapter<ListVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListVH {

            val item = LinearLayout(context).apply {
                // The values -1 and -2 mean MATCH_PARENT and WRAP_CONTENT; the padding is 32dp at
                // the sides and 8dp at top and bottom.
                layoutParams = RecyclerView.LayoutParams(-1, -2)
                SizeUtils.dp2px(8f).let { dp8 ->
                    setPadding(4 * dp8, dp8, 4 * dp8, dp8)
                }
            }

            val tvName = TextView(context).apply {
                // Width 0 with weights 2 and 1 splits the row so the name gets two thirds of the
                // space and the phone one third.
                layoutParams = LinearLayout.LayoutParams(0, -2).apply {
                    weight = 2f
                }
                setTextColor(getBlack())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                item.addView(this)
            }

            val tvPhone = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(0, -2).apply {
                    weight = 1f
                }
                setTextColor(Color.parseColor("#898989"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                item.addView(this)
            }

            // The views are handed to the holder here, so both lateinit fields are set before any
            // bind reads them.
            return ListVH(item).also {
                it.tvName = tvName
                it.tvPhone = tvPhone
            }
        }

        override fun getItemCount() = list.size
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

    companion object {
        /**
         * Users are added before the popup is shown, so the adapter sees the full list when it is
         * created.
         */
        fun show(context: Context, users: List<TryoutUserItem>) {
            val p = PopListForApplySuccess(context).also {
                it.list.addAll(users)
            }
            XPopup.Builder(context)
                .asCustom(p)
                .show()
        }
    }
}
