/*
 * Shows a bottom sheet that lists group polls, capped at 70% of the screen height, with an
 * empty-state view when the passed list has no entries. onCreate wires the close button, fills the
 * RecyclerView through initRv and then subscribes to two LiveEventBus channels. Vote and finish
 * events change the matching bean in the shared data list and redraw only that row. Tapping a row
 * fetches the poll's detail from the server and, if this sheet is still showing, opens a PollPop
 * that gets the same canOption flag.
 */
package com.netease.nim.uikit.custom.dialog

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.visible
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.screenHeight
import com.netease.nim.uikit.R
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.extension.PollDescBean2
import com.netease.nim.uikit.custom.http.BaseObserver
import com.netease.nim.uikit.custom.http.IMApiManager
import com.netease.nim.uikit.databinding.ItemPollBinding
import com.netease.nim.uikit.databinding.PopPollListBinding
import io.reactivex.disposables.Disposable
import java.util.HashMap

class PollListPop(context: Context, val canOption: Boolean, val data: List<PollDescBean2>) :
    BottomPopupView(context) {
    private val binding by lazy {
        PopPollListBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_poll_list
    }

    /**
     * Caps the sheet's height, not its content: for example a 2000 px screen gives 1400 px, and
     * longer lists scroll inside it.
     */
    override fun getMaxHeight(): Int {
        return (context.screenHeight * 0.7f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvTitle.text = "群投票"
        binding.ivClose.clickSingle {
            dismiss()
        }
        if (data.isEmpty()) {
            binding.ccEmpty.visible()
            binding.tvEmpty.text = "暂无投票"
        } else {
            binding.ccEmpty.gone()
        }
        initRv()
        initObserver()
    }

    // Refresh the matching poll item when a vote is cast or a poll ends
    private fun initObserver() {
        // The event payload is a poll id. Ids that match no bean are ignored. Observing with this
        // popup as the LifecycleOwner ties both subscriptions to the popup's lifecycle.
        LiveEventBus.get<String>("im_poll_success").observe(this) {
            val bean = data.find { item -> item.id == it } ?: return@observe
            bean.isUserVote = true
            // indexOf yields -1 when models is null or the bean is not among them, and then no row
            // is refreshed.
            val index = binding.recyclerView.models?.indexOf(bean) ?: -1
            if (index != -1) {
                binding.recyclerView.bindingAdapter.notifyItemChanged(index)
            }
        }
        LiveEventBus.get<String>("im_poll_finish").observe(this){
            val bean = data.find { item -> item.id == it } ?: return@observe
            // onBind treats every status other than 1 as ended, so 2 is enough to switch the row
            // to the ended style.
            bean.status = 2
            val index = binding.recyclerView.models?.indexOf(bean) ?: -1
            if (index != -1) {
                binding.recyclerView.bindingAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun initRv() {
        binding.recyclerView.marginDecoration(SizeUtils.dp2px(12f))
        binding.recyclerView.linear().setup {
            addType<PollDescBean2>(R.layout.item_poll)
            // The listener is attached once per view holder and reads the model at click time, so
            // a recycled holder opens the item it currently shows.
            onCreate {
                itemView.clickSingle {
                    fetchPollDetail(getModel<PollDescBean2>().id)
                }
            }
            onBind {
                val binding = getBinding<ItemPollBinding>()
                val item = getModel<PollDescBean2>()
                Glide.with(context)
                    .load(R.mipmap.ic_im_poll_big)
                    .into(binding.ivPic)
                binding.tvTitle.text = item.title
                // The joined marker is shown only when the user has voted.
                binding.joinStatue.goneIf { !item.isUserVote }
                // Both branches set background, text colour and text, because recycled rows would
                // otherwise keep the previous item's style.
                if (item.status == 1) {
                    binding.tvActiveStatue.background =
                        ResourcesCompat.getDrawable(binding.tvActiveStatue.resources, R.drawable.bg_green_r4, null)
                    binding.tvActiveStatue.setTextColor(binding.tvActiveStatue.context.resources.getColor(R.color.white))
                    binding.tvActiveStatue.text = "进行中"
                } else {
                    binding.tvActiveStatue.background =null
                    binding.tvActiveStatue.setTextColor(binding.tvActiveStatue.context.resources.getColor(R.color.text_gray))
                    binding.tvActiveStatue.text ="已结束"
                }
            }
        }.models = data
    }

    /**
     * Builds the request from the poll id and the current account. A null id is put into the map
     * unchanged.
     */
    private fun fetchPollDetail(pollId: String?) {
        val params: MutableMap<String, String?> = HashMap()
        params["id"] = pollId
        params["accountId"] = NimUIKit.getAccount()
        IMApiManager.getInstance(context)?.fetchGroupPollDetail2(params,
            object : BaseObserver<PollDescBean2>() {
                override fun onNext(pollDescBean: PollDescBean2) {
                    // The response can arrive after the list was dismissed. This check stops a
                    // PollPop from opening over a closed list.
                    if (!isShow) return
                    XPopup.Builder(context).asCustom(PollPop(context, canOption, pollDescBean)).show()
                }

                override fun onErrorMsg(errorMessage: String?) {
                    TODO("Not yet implemented")
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                }

            })
    }
}
