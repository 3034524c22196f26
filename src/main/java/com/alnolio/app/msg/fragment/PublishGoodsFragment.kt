/*
 * Shows a goods item read from the activity-scoped PublishGoodsVm and collects the publish
 * settings: immediate or scheduled sale, activity duration and purchase limit. The time picker
 * writes timeSale, the etLimit watcher writes vm.buyLimit, and the throttled publish click checks
 * both, builds a PBGoodsRequestBean and sends it through NalaApi.publishGPGoods. On success it
 * opens BuyInGroupActivity, posts a refresh event and finishes the host activity. The close and
 * set-price taps go to the host through a callback, which must be registered with
 * setPublishFragmentCallBack.
 */
package com.alnolio.app.msg.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding2.view.RxView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.bean.mall.inchat.GoodsPublishingBean
import com.melrovan.commonlib.bean.mall.inchat.PBGoodsRequestBean
import com.melrovan.commonlib.bean.mall.inchat.PBGoodsSkuItemRequestBean
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.utis.MaxInputFilter
import com.melrovan.commonlib.utis.StringUtils
import com.melrovan.commonlib.utis.price
import com.melrovan.utils.LogUtils
import com.melrovan.utils.event.intObserve
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.business.team.helper.TeamInfoHelper
import com.alnolio.app.R
import com.alnolio.app.databinding.FragmentPublishGoodsBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.msg.activity.BuyInGroupActivity
import com.alnolio.app.msg.activity.PublishGoodsVm
import com.alnolio.app.util.NumberInputFilter
import com.alnolio.app.util.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class PublishGoodsFragment : BaseVBFragment<FragmentPublishGoodsBinding>() {
    private var minDate = 0L
    private var maxDate = 0L
    private var defaultDate = 0L//时间选择器 使用
    /**
     * True publishes at request time. False uses timeSale, which only the picker's choose action
     * changes.
     */
    private var saleNow = true
    /**
     * Holds the time when the fragment was created. If the user opens the picker and closes it
     * without choosing, this value is sent as the scheduled time.
     */
    private var timeSale: Long = System.currentTimeMillis()

    private var callBack: PublishFragmentCallBack? = null
    /**
     * The ViewModel is scoped to the activity, so the activity and its other fragments share bean
     * and buyLimit with this one.
     */
    private val vm: PublishGoodsVm by lazy {
        ViewModelProvider(requireActivity())[PublishGoodsVm::class.java]
    }
    private var bean: GoodsPublishingBean? = null

    //时间选择器显示的属性
    private val displayList: MutableList<Int> = mutableListOf(0, 1, 2, 3, 4, 5)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        LogUtils.i("limit:" + vm.buyLimit)
    }

    private fun initView() {
        // If vm.bean is null, the header keeps its layout defaults.
        bean = vm.bean
        bean?.let {
            GlideUtils.loadImage(requireContext(), it.mainPicUrl, mBinding.ivPic)
            mBinding.tvDesc.text = it.title
            // For example, minPrice 10 and maxPrice 20 give "￥10-20" before price() formats it.
            mBinding.tvPrice.text = "￥${it.minPrice}-${it.maxPrice}".price()
        }

        // The initial state highlights immediate sale and hides tvTime.
        setSaleType(saleNow)
        mBinding.tvSaleNow.setOnClickListener {
            saleNow = true
            setSaleType(saleNow)

        }
        mBinding.tvSaleTime.setOnClickListener {

            // Scheduled mode is set as soon as the picker opens, before any time is chosen.
            // Cancelling does not restore immediate sale.
            saleNow = false
            val dialog = CardDatePickerDialog.builder(requireContext())
                //设置标题
                .setTitle("选择发布时间")
                //设置显示格式
                .setDisplayType(displayList)
                //设置默认滚动时间
                .setDefaultTime(defaultDate)
                //设置点击外部不可关闭
                .setTouchHideable(false)
                //滚轮不循环滚动
                .setWrapSelectorWheel(false)
                //主题颜色
                .setThemeColor(Color.parseColor("#FF8000"))
                // 日期是否可见
                .showDateLabel(true)
                //获取焦点的时间是否显示
                .showFocusDateInfo(false)
                .setOnChoose("选择") {
                    // it is the chosen time in milliseconds. It is kept for the request and shown
                    // in tvTime.
                    timeSale = it
                    mBinding.tvTime.text = StringUtils.conversionTime(it)
                }
                .setOnCancel("关闭") {

                }
                .build()
            dialog.show()
            (dialog as BottomSheetDialog).behavior.isHideable = false
            setSaleType(saleNow)
        }
        mBinding.ivClose.setOnClickListener {
            callBack?.onClose()
        }
        mBinding.tvSetPrice.setOnClickListener {
            callBack?.let {
                // bean!! throws if vm.bean was null when the view was set up.
                it.onSetPrice(bean!!)
            }
        }
        // throttleFirst ignores further taps for 2 seconds after one is handled, so a quick double
        // tap sends a single request.
        RxView.clicks(mBinding.tvPublish).throttleFirst(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val sustainTime = mBinding.etTime.text.toString()
                // An empty field or exactly "0" is rejected.
                if (sustainTime.isEmpty() || sustainTime == "0") {
                    Utils.showToast("请设置活动持续时间")
                    return@subscribe
                }
                // buyLimit comes from the etLimit watcher below and is 0 while that field is
                // empty.
                if(vm.buyLimit < 1) {
                    toast("请输入限购数量")
                    return@subscribe
                }
                // A null putCount is sent as 0 stock. A null bean or skuList sends an empty list.
                val skuList = bean?.skuList?.map { skuItem ->
                    PBGoodsSkuItemRequestBean(
                        skuId = skuItem.skuId,
                        innerBuyPrice = skuItem.customPrice,
                        virtualStock = skuItem.putCount ?: 0,
                        integral = skuItem.integral
                    )
                } ?: emptyList()
                val saleType = if (saleNow) "Y" else "N"
                // !! throws if conversionTime returns null for the chosen time.
                val date = StringUtils.conversionTime(if (saleNow) System.currentTimeMillis() else timeSale)!!
                val saleNum = mBinding.etTime.text.toString()
                // The group id is read from the TeamInfoHelper singleton at click time, not when
                // the fragment is set up.
                val groupId = TeamInfoHelper.getInstance().groupId
                val requestBean = PBGoodsRequestBean(saleType, date, saleNum, groupId, skuList, vm.buyLimit)
                // Errors are shown as a toast and leave the screen open. Only a successful
                // response leaves the screen.
                NalaApi.publishGPGoods(
                    requestBean
                ).dispatchTotal().subscribeNext({ error ->
                    Utils.showToast(error.message)
                }, {
                }) { response ->
                    val teamId = TeamInfoHelper.getInstance().groupId
                    BuyInGroupActivity.open(requireActivity(), teamId)
                    // Any observer of "update_inner_buy_count" gets true so it can refresh.
                    LiveEventBus.get<Boolean>("update_inner_buy_count").post(true)
                    requireActivity().finish()
                }
            }
        mBinding.etTime.filters = arrayOf<InputFilter>(NumberInputFilter(), MaxInputFilter(365))
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty text sets buyLimit to 0. Text with a leading zero, such as "05", is cleared;
            // that change runs this method again with empty text, which sets 0. "12" sets buyLimit
            // to 12.
            override fun afterTextChanged(s: Editable?) {
                val c = mBinding.etLimit
                val txt = s.toString()
                if (txt.isEmpty()) {
                    vm.buyLimit = 0
                }else {
                    // Moves the cursor to the end of the text after each edit.
                    c.setSelection(txt.length)
                    val number = txt.toInt()
                    if(txt.startsWith("0")) {
                        c.setText("")
                    }else {
                        vm.buyLimit = number
                    }
                }
            }

        }
        // Only etLimit gets this watcher. etTime is read directly when publish is tapped.
        mBinding.etLimit.addTextChangedListener(textWatcher)

        //接收商品定价管理界面回调
        intObserve("goods_price_set_finish") {
            LogUtils.i("int observe")
            mBinding.tvSetPrice.text = "已完成"
            mBinding.tvSetPrice.setTextColor(resources.getColor(R.color.text_green))
        }
    }

    /**
     * Only changes the look of the two options and shows or hides tvTime. The parameter hides the
     * field of the same name, so callers must update the field themselves.
     */
    private fun setSaleType(saleNow: Boolean) {
        if (saleNow) {
            mBinding.tvTime.visibility = View.GONE
            mBinding.tvSaleNow.setTextColor(resources.getColor(R.color.text_main))
            mBinding.tvSaleNow.background =
                ResourcesCompat.getDrawable(resources, R.drawable.bg_text_selected, null)

            mBinding.tvSaleTime.setTextColor(resources.getColor(R.color.text_gray))
            mBinding.tvSaleTime.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.bg_text_unselected,
                null
            )
        } else {
            mBinding.tvTime.visibility = View.VISIBLE
            mBinding.tvSaleNow.setTextColor(resources.getColor(R.color.text_gray))
            mBinding.tvSaleNow.background =
                ResourcesCompat.getDrawable(resources, R.drawable.bg_text_unselected, null)

            mBinding.tvSaleTime.setTextColor(resources.getColor(R.color.text_main))
            mBinding.tvSaleTime.background =
                ResourcesCompat.getDrawable(resources, R.drawable.bg_text_selected, null)
        }
    }

    /**
     * Until this is called, the close and set-price taps do nothing.
     */
    fun setPublishFragmentCallBack(callBack: PublishFragmentCallBack) {
        this.callBack = callBack
    }

    /**
     * Implemented by the host, which handles opening the pricing screen with the current bean and
     * closing this fragment.
     */
    interface PublishFragmentCallBack {
        fun onSetPrice(bean: GoodsPublishingBean)
        fun onClose()
    }
}
