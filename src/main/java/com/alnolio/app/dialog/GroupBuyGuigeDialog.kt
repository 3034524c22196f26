/*
 * Provides a bottom sheet for picking one group-buy SKU and a quantity. The full constructor
 * stores the SKU list, the preselected SKU id, the per-person limit and the confirm callback.
 * `onCreate` marks the matching SKU as selected, fills in its picture and price through
 * `choseItem`, and wires the plus and minus buttons and a flow-layout adapter. Selection is kept
 * in the `selected` flags on the SKU objects the caller passed in, so those objects are changed in
 * place. `selectedItem` and `mCount` carry the current choice between handlers. Confirm looks up
 * the flagged SKU in `mData` and hands it and `mCount` to the callback.
 */
package com.alnolio.app.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.kotlinext.getTxtGray_89
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.R
import com.alnolio.app.adapter.FlowLayoutAdapter
import com.alnolio.app.msg.activity.GPGoodsDetailSku
import com.alnolio.app.util.Utils
import com.alnolio.app.widget.FlowLayout

import java.math.BigDecimal
import java.math.RoundingMode

class GroupBuyGuigeDialog : BottomPopupView {
    /**
     * The quantity stays the same when the user switches SKUs and is lowered only by the stock
     * clamp in `onItemClick`.
     */
    var mCount = 1
    private var mData: List<GPGoodsDetailSku>? = null
    var adapter: FlowLayoutAdapter<GPGoodsDetailSku>? = null

    /**
     * This is the SKU whose `storage` and `canBuyCount` bound the plus button. `onItemClick`
     * assigns it only when a SKU becomes selected, not when it is deselected.
     */
    var selectedItem: GPGoodsDetailSku? = null
    //如果在列表进入指定规格
    private var defaultSkuId: String = ""
    private var callBack: ((count: Int, sku: GPGoodsDetailSku) -> Unit)? = null

    //每人限购数量
    private var limitBuyCount: Int = 0

    /**
     * With this constructor `mData` stays null, so `onCreate` wires only the close button.
     */
    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        detailSkuId: String,
        data: List<GPGoodsDetailSku>,
        limitBuy: Int,
        callBack: (count: Int, sku: GPGoodsDetailSku) -> Unit
    ) : this(context) {
        this.defaultSkuId = detailSkuId
        this.callBack = callBack
        this.limitBuyCount = limitBuy
        mData = data
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_guige_goods_group

    override fun onCreate() {
        super.onCreate()

        val ivPic = findViewById<ImageView>(R.id.iv_pic)
        val tvPrice = findViewById<TextView>(R.id.tv_price)

        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val flowLayout = findViewById<FlowLayout>(R.id.flow_layout)
        val ivAdd = findViewById<ImageView>(R.id.iv_add)
        val ivMinus = findViewById<ImageView>(R.id.iv_minus)
        val tvCount = findViewById<TextView>(R.id.tv_count)
        val tvSure = findViewById<TextView>(R.id.tv_sure)
        val tvLimit = findViewById<TextView>(R.id.tv_limit)

        ivClose.setOnClickListener {
            dismiss()
        }

        // All selection, quantity and confirm handling is set up only when a list was supplied.
        mData?.let {
            //先清除之前选中
            it.forEach { sku ->
                sku.selected = false
            }

            //选中从列表进来的
            selectedItem = it.firstOrNull { sku ->
                sku.skuId == defaultSkuId
            }

            // Every SKU whose id matches is flagged, while `selectedItem` holds only the first
            // match. With no match, nothing is selected and the picture and price are left
            // unfilled.
            it.forEach { sku ->
                if (sku.skuId == defaultSkuId) {
                    sku.selected = true
                }
            }

            //刷新当前选中的商品
            selectedItem?.let {
                choseItem(it)
            }


            // `limitBuyCount` only appears in this label, and the plus button enforces the SKU's
            // `canBuyCount` instead.
            SpanUtils.with(tvLimit).append("数量").append("（每人限购${limitBuyCount}件）")
                .setFontSize(12, true).setForegroundColor(getTxtGray_89()).create()

            ivAdd.setOnClickListener {
                selectedItem?.let {
                    // Stock is checked before the purchase cap. With storage 5 and `canBuyCount`
                    // 3, going from 3 to 4 shows the limit toast. With storage 5 and a count of 5,
                    // the stock toast shows instead.
                    if (mCount < it.storage) {
                        if (mCount + 1 <= it.canBuyCount) {
                            mCount++
                            tvCount.text = "$mCount"
                            // Once the count is above 1, the minus icon switches to its active
                            // image.
                            if (mCount > 1) {
                                ivMinus.setImageDrawable(resources.getDrawable(R.mipmap.ic_minus))
                            }
                        } else {
                            toast("已达到购买上限")
                        }
                    } else {
                        Utils.showToast("库存不足")
                    }
                }
            }
            ivMinus.setOnClickListener {
                // The count never drops below 1, and at 1 the minus icon shows as disabled.
                if (mCount > 1) {
                    tvCount.text = "${--mCount}"
                    if (mCount == 1) {
                        ivMinus.setImageDrawable(resources.getDrawable(R.mipmap.ic_minus_invalide))
                    }
                } else {
                    ivMinus.setImageDrawable(resources.getDrawable(R.mipmap.ic_minus_invalide))
                }
            }
            // Confirm reads the `selected` flags rather than `selectedItem`, so after the user
            // deselects every SKU it shows the prompt to choose a specification.
            tvSure.setOnClickListener {
                mData?.firstOrNull { sku ->
                    sku.selected
                }?.let { selectedItem ->
                    callBack?.invoke(mCount, selectedItem)
                    dismiss()
                } ?: Utils.showToast("请选择规格")
            }

            adapter = object : FlowLayoutAdapter<GPGoodsDetailSku>(it) {
                override fun bindDataToView(
                    holder: ViewHolder,
                    position: Int,
                    bean: GPGoodsDetailSku
                ) {
                    // The selected state only sets the background and text color of each chip.
                    val selected = bean.selected
                    val textView = holder.getView(R.id.text) as TextView
                    textView.text = bean.specification

                    if (selected) {
                        textView.background = resources.getDrawable(R.drawable.bg_text_selected)
                        textView.setTextColor(resources.getColor(R.color.purple_main))
                    } else {
                        textView.background = resources.getDrawable(R.drawable.bg_text_unselected)
                        textView.setTextColor(resources.getColor(R.color.text_black))
                    }
                }

                override fun getItemLayoutID(position: Int, bean: GPGoodsDetailSku): Int {
                    return R.layout.item_text_guige_group
                }

                override fun onItemClick(position: Int, bean: GPGoodsDetailSku) {
                    // All flags are cleared and then the clicked SKU's old flag is inverted, so at
                    // most one SKU is selected, and tapping the selected one leaves none selected.
                    val select = bean.selected
                    mData!!.forEach { sku ->
                        sku.selected = false
                    }
                    bean.selected = !select

                    if (bean.selected) {
                        choseItem(bean)

                        selectedItem = bean
                        selectedItem?.let {
                            // When the count exceeds the new SKU's stock, it is clamped to that
                            // stock. For example, a count of 4 on a SKU with storage 2 becomes 2.
                            // With storage 0, `mCount` becomes 0 while the label still shows "1".
                            if (mCount <= it.storage) {
                                //ok
                            } else {
                                mCount = it.storage
                                if (mCount >= 1) {
                                    tvCount.text = "$mCount"
                                } else {
                                    tvCount.text = "1"
                                }
                            }
                            // A count left at 0 by a sold-out SKU goes back to 1 for one in stock.
                            if (mCount < 1 && it.storage >= 1) {
                                mCount = 1
                                tvCount.text = "$mCount"
                            }
                        }
                    }
                    // Every chip is rebound so the old selection loses its highlight.
                    adapter?.notifyDataSetChanged()
                }
            }
            flowLayout.adapter = adapter
        }

    }

    /**
     * The views are looked up again on each call, so this can be called from the item-click
     * handler as well as from setup.
     */
    fun choseItem(item: GPGoodsDetailSku) {
        val ivPic = findViewById<ImageView>(R.id.iv_pic)
        val tvPrice = findViewById<TextView>(R.id.tv_price)
        GlideUtils.loadImage(context, item.picUrl, ivPic)

        //显示价格
        val builder = StringBuilder()
        // The cash price is rounded half-up to two places and shown only when it is positive. For
        // example, 9.9 is shown as "￥9.90".
        val bigDecimalIntegral =
            BigDecimal(item.innerBuyPrice).setScale(2, RoundingMode.HALF_UP)
        if (bigDecimalIntegral > BigDecimal.ZERO) {
            builder.append("￥" + bigDecimalIntegral.toPlainString())
        }
        // A null or empty `integral` counts as zero and is hidden. `stripTrailingZeros` together
        // with `toPlainString` turns "20.0" into "20". A cash price of 9.9 combined with that
        // value displays as "￥9.90 + 20学分".
        val integral = item.integral.let { if (it.isNullOrEmpty()) "0" else it }
        val bigDecimal = BigDecimal(integral).stripTrailingZeros()
        if (bigDecimal > BigDecimal.ZERO) {
            if (builder.isNotEmpty()) {
                builder.append(" + ")
            }
            builder.append(bigDecimal.toPlainString())
            builder.append("学分")
        }
        tvPrice.text = builder
    }
}
