/*
 * Shows the goods held by the shared view model's bean with its SKUs in a list, where each row
 * takes a stock count and a price and integral set through a popup, then checks the SKUs and
 * closes. The list models are the bean's own skuList items, so row listeners write straight into
 * the objects that the confirm checks read. On confirm it posts an event and hands preFragment to
 * the hosting activity's mFinish, so preFragment must be set before confirm is tapped.
 */
package com.alnolio.app.msg.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import androidx.core.widget.addTextChangedListener
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.bean.mall.inchat.GPSkuItem
import com.melrovan.commonlib.bean.mall.inchat.GoodsPublishingBean
import com.melrovan.commonlib.ext.cursorMoveToLast
import com.melrovan.commonlib.base.fragment.obtainViewModel
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.utis.price
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.event.intPost
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.R
import com.alnolio.app.databinding.FragmemtSetGoodsPriceBinding
import com.alnolio.app.databinding.ItemSetGoodsPriceBinding
import com.alnolio.app.mall.feature.goods.buyinconversation.PopSetPriceForCommodity
import com.alnolio.app.msg.activity.PublishGoodsInGroupActivity
import com.alnolio.app.msg.activity.PublishGoodsVm
import java.math.BigDecimal

@SuppressLint("SetTextI18n")
class SetGoodsPriceFragment() : BaseVBFragment<FragmemtSetGoodsPriceBinding>() {
    private val vm: PublishGoodsVm by obtainViewModel()
    /**
     * Handed to the activity's mFinish on close and on confirm; close does nothing while it is
     * null, but confirm dereferences it with !!.
     */
    var preFragment: PublishGoodsFragment? = null
    /**
     * Taken from the view model in initView; while it is null the header views are not filled.
     */
    private var bean: GoodsPublishingBean? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        bean = vm.bean
        bean?.let { bean ->
            GlideUtils.loadImage(requireContext(), bean.mainPicUrl, mBinding.ivPic)
            mBinding.tvDesc.text = bean.title
            // For example, minPrice 10 and maxPrice 20 give "￥10-20" before price() styles it.
            val price = "￥${bean.minPrice}-${bean.maxPrice}"
            mBinding.tvPrice.setText(price.price())
        }

        mBinding.ivClose.setOnClickListener {
            preFragment?.let { (requireActivity() as PublishGoodsInGroupActivity).mFinish(it) }
        }
        mBinding.tvSure.setOnClickListener {
            // A null price or integral counts as 0 through ?: 0, so a SKU with price 0 and
            // integral null is found here and blocks confirm.
            var bt: GPSkuItem? = bean?.skuList?.find {
                (it.priceBigDecimal?.compareTo(BigDecimal.ZERO) ?: 0) <= 0 &&
                    (it.integralBigDecimal?.compareTo(BigDecimal.ZERO) ?: 0) <= 0
            }
            if (bt != null) {
                toast("${bt.specification} 学分和金额两者必填一项大于0")
                return@setOnClickListener
            }
            // Reached only when every SKU passes the first check; an empty stock field leaves
            // putCount null.
            bt = bean?.skuList?.find { it.putCount == null }
            if (bt != null) {
                toast("${bt.specification} 库存不能为空")
                return@setOnClickListener
            }
            "goods_price_set_finish".intPost()
            (activity as PublishGoodsInGroupActivity).mFinish(preFragment!!)
        }
        mBinding.recyclerView.linear().setup {
            addType<GPSkuItem>(R.layout.item_set_goods_price)
            // onCreate runs once per row holder, so the listeners call getModel() when they fire
            // and act on whichever SKU the row currently shows.
            onCreate {
                val binding = getBinding<ItemSetGoodsPriceBinding>()
                val tvResetPrice = binding.tvResetPrice
                val etStock: EditText = binding.etStock
                etStock.addTextChangedListener(
                    onTextChanged = { s: CharSequence?, start: Int, before: Int, count: Int -> },
                    afterTextChanged = { s: Editable? ->
                        s?.let {
                            val value = s.toString()
                            val model: GPSkuItem = getModel()
                            // Clearing the field sets putCount back to null so that confirm
                            // rejects this SKU again.
                            if (value.isEmpty()) {
                                model.putCount = null
                                return@addTextChangedListener
                            }
                            // Drops a leading zero unless a dot follows it, so "05" becomes "5"
                            // and "0." is left alone; editing s runs this listener again on the
                            // shortened text.
                            if (s.isNotEmpty() && s.length>1 && s.startsWith("0") && s.indexOf(".", 0) != 1) {
                                s.delete(0, 1)
                                return@addTextChangedListener
                            }
                            val startWith00 =
                                value.startsWith("00")
                            if (startWith00) {
                                "0".also { etStock.setText(it) }
                                etStock.cursorMoveToLast()
                                return@addTextChangedListener
                            }
                            val pc = value.toInt()
                            // Caps the count at storage: with storage 50, typing 80 resets the
                            // text to "50", and that setText runs the listener again, which then
                            // saves 50.
                            if (pc > model.storage) {
                                val value1 = model.storage.toString()
                                etStock.setText(value1)
                                etStock.setSelection(value1.length)
                                return@addTextChangedListener
                            }
                            model.putCount = pc
                        }
                    }
                )

                tvResetPrice.setOnClickListener { view ->
                    // ignore repeated clicks within 800 ms
                    val now = System.currentTimeMillis()
                    // The time of the last accepted click is kept in the view's tag.
                    val lastClickTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
                    if (lastClickTime is Long && now - lastClickTime <= 800L) {
                        return@setOnClickListener
                    }
                    view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
                    val model: GPSkuItem = getModel()
                    focusStockView?.clearFocus()
                    // The popup opens with this row's customPrice and integral; its callback
                    // applies the chosen pair to every SKU in the bean and redraws all rows when
                    // isAll is set, or else to this row only.
                    PopSetPriceForCommodity.show(model.customPrice, model.integral) { bigStrPrice: BigDecimal, bigStrPoint: BigDecimal, isAll: Boolean ->
                        if (isAll) {
                            bean?.skuList?.forEach { setModel ->
                                setModel.priceBigDecimal = bigStrPrice
                                setModel.integralBigDecimal = bigStrPoint
                            }
                            notifyDataSetChanged()
                        } else {
                            model.priceBigDecimal = bigStrPrice
                            model.integralBigDecimal = bigStrPoint
                            // modelPosition is read when the callback runs, so it is the row's
                            // position at that moment.
                            notifyItemChanged(modelPosition)
                        }
                    }
                }
                // Records the last focused stock field in the fragment-wide focusStockView, which
                // every row shares and which is cleared before the popup opens.
                etStock.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus){
                        focusStockView = v
                    }
                }
            }

            onBind {
                val binding = getBinding<ItemSetGoodsPriceBinding>()
                val model: GPSkuItem = getModel()
                binding.tvName.setText(model.specification)
                binding.tvPrice.setText("￥${model.price1} | 库存${model.storage}")
                val customPrice = model.customPrice
                val intergal = model.integral
                // For customPrice "12.50" the label is "￥12" followed by ".50" with
                // setFontSize(14, true), then the integral with its unit on a new line.
                with(SpanUtils.with(binding.tvResetPrice)) {
                    if (customPrice.isNotEmpty()) {
                        val safeCreate = customPrice.split(".")
                        append("￥")
                        append(safeCreate[0])
                        if (safeCreate.size>1){
                            append(".").append(safeCreate[1]).setFontSize(14,true)
                        }
                    }
                    if (intergal.isNotEmpty()) {
                        append("\n").append(intergal).append("学分")
                    }
                    create()
                }
                // The watcher added in onCreate also runs on this setText and writes the shown
                // value back into putCount.
                binding.etStock.setText(model.putCount?.toString() ?: "")
            }
        }
        mockData()
    }

    var focusStockView: View? = null
    /**
     * Passes the bean's own skuList to the list, so stock and price edits change the same items
     * that confirm validates.
     */
    private fun mockData() {
        mBinding.recyclerView.setModels(bean?.skuList)
    }
}
