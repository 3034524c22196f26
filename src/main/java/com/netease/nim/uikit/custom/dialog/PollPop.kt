/*
 * Shows a poll in a bottom sheet and lets the user vote on it, close it or send it again. onCreate
 * first renders the title, the buttons and the option list from data, then wires the buttons. The
 * buttons and the option rows share state through the isSelect flag on each option bean: a row tap
 * toggles the flag, and a vote tap collects the ids of the flagged options. A successful vote or
 * close posts the poll id on LiveEventBus, fetches the poll again, replaces data and re-renders.
 */
package com.netease.nim.uikit.custom.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.widget.showDetailPhoto
import com.melrovan.utils.ActivityUtils
import com.melrovan.utils.kotlinext.getScreenHeight
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.R
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.extension.PollDescBean2
import com.netease.nim.uikit.business.session.extension.PollItemBean
import com.netease.nim.uikit.custom.http.BaseObserver
import com.netease.nim.uikit.custom.http.IMApiManager
import com.netease.nim.uikit.databinding.ItemPollPopBinding
import com.netease.nim.uikit.databinding.PopPollSingleBinding
import io.reactivex.disposables.Disposable

/**
 * canOption selects the manager layout, with close and resend buttons and live counts, over the
 * voter layout. data is a var because fetchPollDetail swaps in a fresh copy after a vote or a
 * close.
 */
class PollPop(
    context: Context, val canOption: Boolean,
    var data: PollDescBean2
) : BottomPopupView(context) {
    /**
     * Bound lazily to popupImplView, which only exists once the layout has been inflated, so the
     * first access has to come from onCreate or later.
     */
    private val binding: PopPollSingleBinding by lazy { PopPollSingleBinding.bind(popupImplView) }
    override fun getImplLayoutId() = R.layout.pop_poll_single

    /**
     * Caps the sheet at 70% of the screen height; a 2000 px screen gives a limit of 1400 px.
     */
    override fun getMaxHeight(): Int {
        return (context.getScreenHeight() * 0.7f).toInt()
    }

    /**
     * bindView runs before initClick, so the views are laid out before any listener can fire.
     */
    override fun onCreate() {
        super.onCreate()
        bindView()
        initClick()
    }

    /**
     * Wires the listeners only when there is at least one option. Each handler re-checks status
     * and flags at tap time, because data can change after wiring.
     */
    private fun initClick() {
        val voteOptions = data.voteOptions
        if (voteOptions.isNullOrEmpty()) return
        // tvVote1 is the vote button in the manager layout, and tvVote is the one in the voter
        // layout. Both only act while status is 1 and the user has not yet voted.
        binding.tvVote1.clickSingle {
            if (data.status != 1) {
                return@clickSingle
            }
            if (data.isUserVote) {
                return@clickSingle
            }
            // Collects the ids of all flagged options in list order. If none are flagged, the user
            // gets a prompt and no request is sent.
            val idList = ArrayList<String>()
            for (item in voteOptions) {
                if (item.isSelect) {
                    idList.add(item.id)
                }
            }
            if (idList.isEmpty()) {
                Toaster.show("请选择投票选项")
                return@clickSingle
            }
            joinPoll(idList)
        }
        // Closing needs an ongoing poll (status 1) and canOption; in any other state the tap does
        // nothing.
        binding.tvClosePoll.clickSingle {
            if (data.status != 1) {
                return@clickSingle
            }
            if (!canOption) {
                return@clickSingle
            }
            finishPoll()
        }
        // Resend has the same guards as close: an ongoing poll and canOption.
        binding.tvResend.clickSingle {
            if (data.status != 1) {
                return@clickSingle
            }
            if (!canOption) {
                return@clickSingle
            }
            resendPoll()
        }
        binding.tvVote.clickSingle {
            if (data.status != 1) {
                return@clickSingle
            }
            if (data.isUserVote) {
                return@clickSingle
            }
            val idList = ArrayList<String>()
            for (item in voteOptions) {
                if (item.isSelect) {
                    idList.add(item.id)
                }
            }
            if (idList.isEmpty()) {
                Toaster.show("请选择投票选项")
                return@clickSingle
            }
            joinPoll(idList)
        }
    }

    /**
     * 重新发起
     */
    private fun resendPoll() {
        // Sends the current account id with the poll id, and type is always the fixed value VOTE.
        val params = HashMap<String, String>()
        params["id"] = data.id
        params["accountId"] = NimUIKit.getAccount()
        params["type"] = "VOTE"
        IMApiManager.getInstance(context)?.sendPoll(
            params,
            object : BaseObserver<String>() {
                override fun onSubscribe(d: Disposable) {
                }

                // isShow skips the toast when the reply arrives after the popup has been
                // dismissed.
                override fun onNext(value: String) {
                    if (!isShow) return
                    "投票已重新发送".toast()
                }

                override fun onErrorMsg(errorMessage: String?) {
                    if (!isShow) return
                    Toaster.show(errorMessage)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 结束投票
     */
    private fun finishPoll() {
        val params = HashMap<String, String>()
        params["id"] = data.id
        IMApiManager.getInstance(context)?.finishPoll(
            params,
            object : BaseObserver<String>() {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(value: String) {
                    // Success is decided by an exact match on the reply string. Any other string
                    // is shown to the user as the message.
                    if ("成功" == value) {
                        "投票结束".toast()
                        fetchPollDetail()
                        // Other listeners learn the poll's id through the im_poll_finish channel
                        // after the refreshed copy has been requested.
                        LiveEventBus.get<String>("im_poll_finish").post(data.id)
                    } else {
                        Toaster.show(value)
                    }
                }

                override fun onErrorMsg(errorMessage: String?) {
                    Toaster.show(errorMessage)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 提交投票
     */
    private fun joinPoll(selectList: List<String>) {
        // The map's value type is Any? because optionIds carries a list while the other entries
        // are strings.
        val params = HashMap<String, Any?>()
        params["id"] = data.id
        params["accountId"] = NimUIKit.getAccount()
        params["optionIds"] = selectList
        IMApiManager.getInstance(context)?.joinPoll(
            params,
            object : BaseObserver<String>() {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(value: String) {
                    // Success is checked the same way as in finishPoll; on success the poll id is
                    // posted on im_poll_success.
                    if ("成功" == value) {
                        "投票成功".toast()
                        fetchPollDetail()
                        LiveEventBus.get<String>("im_poll_success").post(data.id)
                    } else {
                        value.toast()
                    }
                }

                override fun onErrorMsg(errorMessage: String?) {
                    Toaster.show(errorMessage)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Reloads the poll with the current account id. On success, data is replaced and bindView
     * repaints everything. onError has an empty body here, and the other callbacks are skipped
     * once the popup is hidden.
     */
    private fun fetchPollDetail() {
        val params = HashMap<String, String>()
        params["id"] = data.id
        params["accountId"] = NimUIKit.getAccount()
        IMApiManager.getInstance(context)?.fetchGroupPollDetail2(
            params,
            object : BaseObserver<PollDescBean2>() {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(value: PollDescBean2) {
                    if (!isShow) return
                    data = value
                    bindView()
                }

                override fun onErrorMsg(errorMessage: String?) {
                    if (!isShow) return
                    Toaster.show(errorMessage)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Picks one of three layouts. An ended poll (status 2) shows a disabled "ended" button.
     * Managers get the close and resend row, plus tvVote1 until they have voted. Everyone else
     * gets tvVote, shown disabled as "voted" or enabled as "vote now".
     */
    private fun bindView() {
        val title = data.title
        val type = data.type
        val status = data.status// 投票状态（1.进行中、2.已结束）
        var s:String
        // A type of 1 gives the single-choice suffix; any other value is treated as multiple
        // choice.
        if (type == 1) {
            s = "$title 单选"
        } else {
            s = "$title 多选"
        }
        // setImageInText turns the two-character suffix added above into an icon.
        setImageInText(context, type, s, binding.tvTitle)
        if (status == 2) {
            binding.tvVote.visible()
            binding.llManager.gone()
            binding.tvVote.isClickable = false
            binding.tvVote.setTextColor(context.resources.getColor(R.color.white_alpha_60))
            binding.tvVote.background = context.resources.getDrawable(R.drawable.bg_purple_invalide_r25)
            binding.tvVote.text = "已结束"
        } else {
            if (canOption) {
                binding.llManager.visibility = View.VISIBLE
                binding.tvClosePoll.visibility = View.VISIBLE
                binding.tvResend.visibility = View.VISIBLE
                binding.tvVote.visibility = View.GONE
                if (data.isUserVote) {
                    binding.tvVote1.visibility = View.GONE
                } else {
                    binding.tvVote1.visibility = View.VISIBLE
                }
            } else {
                binding.llManager.visibility = View.GONE
                binding.tvVote1.visibility = View.GONE
                binding.tvClosePoll.visibility = View.GONE
                binding.tvResend.visibility = View.GONE
                binding.tvVote.visibility = View.VISIBLE
                if (data.isUserVote) {
                    binding.tvVote.isClickable = false
                    binding.tvVote.text = "已投票"
                    binding.tvVote.setTextColor(context.resources.getColor(R.color.white_alpha_60))
                    binding.tvVote.background = (context.resources.getDrawable(R.drawable.bg_purple_invalide_r25))
                } else {
                    binding.tvVote.isClickable = true
                    binding.tvVote.text = "立即投票"
                    binding.tvVote.setTextColor(context.resources.getColor(R.color.white))
                    binding.tvVote.background = (context.resources.getDrawable(R.drawable.bg_purple_r25))
                }
            }
        }
        // With no options the list is left untouched, so no adapter is set up.
        if (!data.voteOptions.isNullOrEmpty()) {
            initRv()
        }
    }

    /**
     * Runs on every bindView, so the list is set up again each time and its models are reset to
     * the current data.voteOptions.
     */
    private fun initRv() {
        binding.rvPoll.linear().setup {
            addType<PollItemBean>(R.layout.item_poll_pop)
            onBind {
                val model = getModel<PollItemBean>()
                val ivSelected = findView<ImageView>(R.id.iv_selected)
                val ivOption = findView<ImageView>(R.id.iv_option)
                val tvOption = findView<TextView>(R.id.tv_option)
                val ccPoll = findView<ConstraintLayout>(R.id.cc_poll)
                val pbPoll = findView<ProgressBar>(R.id.pb_poll)
                val tvPollCount = findView<TextView>(R.id.tv_poll_count)
                tvOption.text = model.content ?: ""
                // The option image is hidden when urls is null or empty; otherwise Glide loads it.
                if (model.urls.isNullOrEmpty()) {
                    ivOption.gone()
                } else {
                    ivOption.visible()
                    GlideUtils.loadImage(context, model.urls, ivOption)
                }

                // Once the user has voted or the poll has ended, the row is read-only. The check
                // mark shows only on chosen options, and every row shows its vote count and
                // percentage.
                if (data.isUserVote || data.status == 2) {
                    ivSelected.isClickable = false//已投票或已结束
                    if (model.isSelect) {
                        ivSelected.visibility = View.VISIBLE
                    } else {
                        ivSelected.visibility = View.INVISIBLE
                    }
                    ccPoll.visibility = View.VISIBLE
                    pbPoll.setProgress(model.proportion)
                    tvPollCount.text = "${model.num}票 ${model.proportion}%"
                } else {
                    // While the poll is open and the user has not voted, managers see live
                    // results. Others see only the selector, and the result bar is hidden.
                    ivSelected.visibility = View.VISIBLE
                    if (canOption) {
                        ccPoll.visibility = View.VISIBLE
                        pbPoll.setProgress(model.proportion)
                        tvPollCount.text = "${model.num}票 ${model.proportion}%"
                    } else {
                        ivSelected.isClickable = true//未投票，非结束状态
                        ccPoll.visibility = View.GONE
                    }
                }
                // The selected state of the selector view mirrors isSelect, so the selector's
                // drawable can reflect the choice.
                ivSelected.isSelected = model.isSelect
            }
            // Listeners are attached once per view holder, so each click reads getModel at tap
            // time to act on the row currently bound there.
            onCreate {
                val itemBinding = getBinding<ItemPollPopBinding>()
                itemBinding.ivSelected.clickSingle {
                    val model = getModel<PollItemBean>()
                    // Single choice clears every flag and then flips the tapped one. For example,
                    // with A chosen, tapping B leaves only B chosen, and tapping A again leaves
                    // nothing chosen.
                    if (data.type == 1) {//单选
                        if (data.isUserVote) {
                            return@clickSingle
                        }
                        if (data.status == 2) {
                            return@clickSingle
                        }
                        val select = model.isSelect
                        val rvModels = binding.rvPoll.models
                        // If the list has no models the tap is ignored.
                        rvModels ?: return@clickSingle
                        rvModels.forEach {
                            val bean = it as PollItemBean
                            bean.isSelect = false
                        }
                        model.isSelect = !select
                        notifyDataSetChanged()
                    } else {//多选
                        if (data.isUserVote) {
                            return@clickSingle
                        }
                        if (data.status == 2) {
                            return@clickSingle
                        }
                        // Multiple choice flips only the tapped option and leaves the others as
                        // they are.
                        model.isSelect = !model.isSelect
                        // The whole list is refreshed so every row rebinds from its flag.
                        notifyDataSetChanged()
                    }
                }
                // Tapping an option's image opens its urls in the detail photo viewer.
                itemBinding.ivOption.clickSingle {
                    val model = getModel<PollItemBean>()
                    model.urls.showDetailPhoto()
                }
            }
        }.models = data.voteOptions
    }

    /**
     * Type 1 picks the single-choice icon and any other value the multi-choice icon.
     */
    fun setImageInText(context: Context, type: Int, content: String, textView: TextView) {
        //添加图标
        val drawable: Drawable
        if (type == 1) {
            drawable = context.resources.getDrawable(R.drawable.ic_poll_single)
        } else {
            drawable = context.resources.getDrawable(R.drawable.ic_poll_multi)
        }
        // The icon is given a fixed 28 by 16 dp box so the span has a known size.
        drawable.setBounds(0, 0, XPopupUtils.dp2px(context, 28f), XPopupUtils.dp2px(context, 16f))
        val imgSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
        Log.e("MsgViewHolderPoll", "title content: $content")
        // The span covers the last two characters. For "Lunch 单选" (length 8) it covers indices 6
        // to 8, so content must be at least two characters long.
        val ss = SpannableString(content)
        //用图标替换末尾的“单选/多选”两个字
        ss.setSpan(imgSpan, content.length - 2, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置
        textView.setLineSpacing(0f, 1.2f)
        // The spannable text is set after 1.2x line spacing is applied.
        textView.setText(ss)
    }

    companion object {
        /**
         * Opens the popup over the topmost activity. The !! throws if no activity is on top.
         */
        fun show(canOption: Boolean, data: PollDescBean2) {
            val activity = ActivityUtils.getTopActivity()
            val context:Context = activity!!
            val popupView = PollPop(context, canOption, data)
            XPopup.Builder(context).asCustom(popupView).show()
        }
    }
}
