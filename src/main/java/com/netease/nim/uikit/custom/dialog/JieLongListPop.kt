/*
 * Shows the given entries in a bottom sheet list, with an empty-state view when the list is empty.
 * Tapping a row opens the join screen with that entry's id. A success event carrying an id marks
 * the matching entry as joined and redraws only that row. The list passed in serves both as the
 * adapter's models and as the lookup source for events, so changes to its items show up in the
 * rows.
 */
package com.netease.nim.uikit.custom.dialog

import android.content.Context
import com.bumptech.glide.Glide
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.screenHeight
import com.netease.nim.uikit.R
import com.netease.nim.uikit.business.session.extension.JieLongDescBean2
import com.netease.nim.uikit.databinding.ItemPollBinding
import com.netease.nim.uikit.databinding.PopPollListBinding

class JieLongListPop(context: Context, val data: List<JieLongDescBean2>) : BottomPopupView(context) {
    private val binding by lazy {
        PopPollListBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_poll_list
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 70% of screen height, so a 2000 px screen gives at most 1400 px.
        return (context.screenHeight * .7f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvTitle.text = "群接龙"
        binding.ivClose.clickSingle {
            dismiss()
        }
        if (data.isEmpty()) {
            binding.ccEmpty.visible()
            binding.tvEmpty.text = "暂无接龙"
        } else {
            binding.ccEmpty.gone()
        }
        initRv()
        // The list is set up first, so the adapter's models are in place before any event is
        // handled.
        initObserve()
    }

    // Marks the joined item as picked and refreshes its row.
    private fun initObserve() {
        // The popup is the lifecycle owner, so events are only received while it is active.
        LiveEventBus.get<String>("im_jielong_success").observe(this) { it: String ->
            val bean = data.find { item -> item.id == it }
            bean?.let {
                it.isPickDragon = true
                // Looks up the same object that was found in data; gives -1 when the models are
                // null, and then no row is redrawn.
                val indexOf = binding.recyclerView.models?.indexOf(it) ?: -1
                if (indexOf != -1) {
                    binding.recyclerView.bindingAdapter.notifyItemChanged(indexOf)
                }
            }
        }
    }

    private fun initRv() {
        binding.recyclerView.marginDecoration(SizeUtils.dp2px(12f))
        binding.recyclerView.linear().setup {
            addType<JieLongDescBean2>(R.layout.item_poll)
            onCreate {
                itemView.clickSingle {
                    // The model is read at click time, so it matches the row's current position.
                    val model = getModel<JieLongDescBean2>()
                    navActivityDefault("/app/JieLongJoinActivity") {
                        putString("jieLongID", model.id)
                    }
                }
            }
            onBind {
                val binding = getBinding<ItemPollBinding>()
                val model = getModel<JieLongDescBean2>()
                Glide.with(context).load(R.mipmap.ic_im_jielong_big).into(binding.ivPic)
                binding.tvTitle.text = model.title
                // A null flag counts as not joined.
                if (model.isPickDragon == true) {
                    binding.joinStatue.visible()
                    binding.joinStatue.text = "我已接龙"
                } else {
                    binding.joinStatue.gone()
                }
            }
        }.models = data
    }
}
