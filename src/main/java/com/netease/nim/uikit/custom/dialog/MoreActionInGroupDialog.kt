/*
 * Shows an attached popup listing group actions, each with an icon, a name and a red dot when its
 * update flag is set. When showTop is true, a top area is shown, with its own dot if any action
 * has update set. Tapping a row passes that action to cb and then dismisses. Tapping the top area
 * only dismisses, ignoring repeat taps within 800ms.
 */
package com.netease.nim.uikit.custom.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.AttachPopupView
import com.netease.nim.uikit.R
import com.netease.nim.uikit.custom.bean.GroupMoreAction
import com.netease.nim.uikit.databinding.PopGroupMoreActionBinding

class MoreActionInGroupDialog(context: Context, private val showTop: Boolean, private val data: List<GroupMoreAction>, private val cb: (GroupMoreAction) -> Unit) : AttachPopupView(context) {
    private val binding by lazy {
        PopGroupMoreActionBinding.bind(popupImplView)
    }
    /**
     * Lazy so it is built when onCreate first attaches it, with rows filled by convert.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<GroupMoreAction, BaseViewHolder>(R.layout.item_pop_group_more_action) {
            override fun convert(holder: BaseViewHolder, item: GroupMoreAction) {
                val view = holder.getView<ImageView>(R.id.img_more_action)
                val tv = holder.getView<TextView>(R.id.tv_more_action)
                val redDot = holder.getView<View>(R.id.view_red_dot)
                Glide.with(context).load(item.iconRes).into(view)
                tv.text = item.name
                // Each row's red dot follows only that item's update flag.
                if (item.update) {
                    redDot.visibility = View.VISIBLE
                } else {
                    redDot.visibility = View.GONE
                }
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.pop_group_more_action

    override fun onCreate() {
        super.onCreate()
        if (showTop) {
            binding.ccMore.visibility = View.VISIBLE
        } else {
            binding.ccMore.visibility = View.GONE
        }
        // The top dot needs both a visible top area and at least one action with update true.
        if (showTop && data.find { it.update } != null) {
            binding.vDot.visibility = View.VISIBLE
        } else {
            binding.vDot.visibility = View.GONE
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // position indexes straight into data, which lines up because initData gives the adapter
        // this same list.
        adapter.setOnItemClickListener { adapter, view, position ->
            cb(data[position])
            dismiss()
        }
        initData()
        binding.ccMore.setOnClickListener { view ->
            // ignore repeated clicks within 800ms
            val lastClick = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val now = System.currentTimeMillis()
            // Same 800ms repeat-tap guard as the row views, keyed by the shared tag id.
            if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
            dismiss()
        }
    }

    private fun initData() {
        adapter.setNewData(data)

    }
}
