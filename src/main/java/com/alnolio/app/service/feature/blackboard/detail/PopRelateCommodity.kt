/*
 * Shows a bottom popup listing related products, each row with a cover image, title,
 * credit-deduction tip and formatted current and original prices. The companion show fills a new
 * popup's itemList before XPopup displays it, and onCreate hands that same list to the
 * RecyclerView as its models, so the list must be filled first. Tapping a row opens that product's
 * detail, and the close icon dismisses the popup. Each price string is parsed as BigDecimal, with
 * null or empty read as "0", and rounded half-up to two decimals.
 */
package com.alnolio.app.service.feature.blackboard.detail

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.bean.HotProduct
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.visibleIf
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.core.ui.widget.throughLine
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.getDp
import com.melrovan.utils.kotlinext.getScreenHeight
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopBlackboardRelateCommodityBinding
import com.alnolio.app.service.databinding.RvItemBlackBoardRelateGoodBinding
import java.math.BigDecimal
import java.math.RoundingMode

class PopRelateCommodity(context: Context) : BottomPopupView(context) {


    companion object {

        /**
         * Each call builds a fresh popup, so no rows carry over from an earlier showing.
         */
        fun show(context: Context, itemList: List<HotProduct>) {

            val service = PopRelateCommodity(context)

            // The list is filled here, before show, because onCreate reads it when binding the
            // adapter.
            service.itemList.clear()
            service.itemList.addAll(itemList)


            XPopup.Builder(context)

                .asCustom(service).show()
        }
    }

    /**
     * Shared by show and the adapter, which receives this same list as its models.
     */
    private val itemList = mutableListOf<HotProduct>()

    override fun getMaxHeight(): Int {
        // Caps the popup at 60% of screen height; a 2000 px screen gives 1200 px.
        return (getScreenHeight(context) * 0.6f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_blackboard_relate_commodity
    }


    /**
     * Lazy so the binding is made on first use in onCreate, once popupImplView holds the inflated
     * layout.
     */
    private val binding: PopBlackboardRelateCommodityBinding by lazy { PopBlackboardRelateCommodityBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        binding.ivClose.clickSingle { dismiss() }

        binding.rvItemlist.apply {
            marginDecoration(6.getDp(), 0, 0, 6.getDp())
            linear().setup {
                addType<HotProduct>(R.layout.rv_item_black_board_relate_good)
                onCreate {
                    itemView.clickSingle {
                        // The model is read at click time, so a recycled row opens the product it
                        // currently shows.
                        appTempService.openGoodDetail(itemView.context, getModel<HotProduct>().numId, "")
                    }
                }
                onBind {

                    with(getModel<HotProduct>()) {

                        getBinding<RvItemBlackBoardRelateGoodBinding>().apply {
                            Glide.with(context).load(mainPicUrl)
                                .transform(CenterCrop(), RoundedCorners(12.getDp()))
                                .into(ivCover)
                            tvTitle.text = title

                            BigDecimal(this@with.maxCredit?.ifEmpty { "0" } ?: "0").setScale(2, RoundingMode.HALF_UP).apply {
                                // compareTo returning 1 means strictly above zero, so "0.004"
                                // rounds to 0.00 and the tip is not made visible.
                                tvDiscountTip.visibleIf { compareTo(BigDecimal.ZERO) == 1 }
                                tvDiscountTip.text = "学分最高还可抵扣￥${toPlainString()}"
                            }


                            //现价
                            SpanUtils.with(tvDiscountPrice).append("￥").setFontSize(12, true).run {

                                // Scale 2 always gives toPlainString a decimal point, so split
                                // yields two parts; "12.5" becomes "12.50", drawn as a size-16
                                // "12" and a size-12 "50".
                                BigDecimal(this@with.discountAfterPrice?.ifEmpty { "0" } ?: "0").setScale(2, RoundingMode.HALF_UP).apply {
                                    toPlainString().run {
                                        split(".").run {
                                            append(get(0)).setFontSize(16, true)
                                                .append(".")
                                                .append(get(1)).setFontSize(12, true)
                                                .create()
                                        }
                                    }
                                }
                            }


                            BigDecimal(this@with.discountBeforePrice?.ifEmpty { "0" } ?: "0").setScale(2, RoundingMode.HALF_UP).apply {
                                // The original price is hidden unless it exceeds the current price
                                // once both are rounded; 99.00 before and 99.00 after hides it.
                                tvOriginalPrice.goneIf { compareTo(BigDecimal(this@with.discountAfterPrice?.ifEmpty { "0" } ?: "0").setScale(2, RoundingMode.HALF_UP)) != 1 }
                                tvOriginalPrice.text = "￥${toPlainString()}"
                                tvOriginalPrice.throughLine()
                            }


                        }

                    }

                }
            }.models = itemList

            // Logs the row count when the list is bound.
            LogUtils.i("itemlist.size(${itemList.size})")
        }
    }

}
