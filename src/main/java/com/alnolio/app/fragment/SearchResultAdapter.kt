/*
 * Binds each search result into a card with a top-rounded image, a package tag, the title, a
 * styled price line built with SpanUtils, and a line about the maximum credit deduction. Money
 * values are parsed as BigDecimal and rounded to two places with HALF_UP before display, so a
 * price string of "19.995" shows as ￥20.00. Items whose bindType is not "PACKAGE" show a bold sale
 * price and possibly a struck-through higher price. Package items instead combine a cash amount
 * and a credit amount joined by a plus sign.
 */
package com.alnolio.app.fragment

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrovan.commonlib.bean.SearchItemBean
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.kotlinext.txtGray_89
import com.alnolio.app.R
import java.math.BigDecimal
import java.math.RoundingMode

class SearchResultAdapter(list: List<SearchItemBean>) :
    BaseQuickAdapter<SearchItemBean, BaseViewHolder>(
        R.layout.item_series_product, list
    ) {

    override fun convert(helper: BaseViewHolder, item: SearchItemBean) {
        val ivImg = helper.getView<ImageView>(R.id.iv_pic)
        val tvName = helper.getView<TextView>(R.id.tv_name)
        val tvSalePrice = helper.getView<TextView>(R.id.tv_sale_price)
        val tvDiscountText = helper.getView<TextView>(R.id.tv_discount)
        GlideUtils.loadTopCornerImage(mContext, item.mainPicUrl, ivImg, SizeUtils.dp2px(8F))
        helper.setVisible(R.id.iv_package_tag, item.bindType == "PACKAGE")
        tvName.text = item.title

        val salePriceBuilder = SpanUtils.with(tvSalePrice)
        // discountAfterPrice is parsed without a fallback, so it must be a numeric string;
        // BigDecimal(String) throws on empty or non-numeric text.
        val salePrice = BigDecimal(item.discountAfterPrice).setScale(2, RoundingMode.HALF_UP)
        if (item.bindType != "PACKAGE") {
            salePriceBuilder.append("￥${salePrice.toPlainString()}").setBold()
            if (item.discountBeforePrice?.isNotEmpty() == true) {
                val discountBeforePrice = BigDecimal(item.discountBeforePrice).setScale(2, RoundingMode.HALF_UP)
                // The original price is shown only when it is strictly greater after rounding; for
                // example, 10.004 against 10.00 both become 10.00, so nothing is appended.
                if (discountBeforePrice > salePrice) {
                    salePriceBuilder.append(" 会员专享 ").setFontSize(12, true)
                        .append("￥${discountBeforePrice.toPlainString()}").setFontSize(12, true)
                        .setStrikethrough().setForegroundColor(txtGray_89)
                }
            }
        } else {
            // A null or empty integral counts as zero, and the value is not rounded, so "50" is
            // shown as 50.
            var credit = item.integral
            if (credit.isNullOrEmpty()) {
                credit = "0"
            }
            val creditPrice = BigDecimal(credit)
            // With cash 9.90 and credit 50 this yields ￥9.90+50 and the credit label; with cash 0
            // only the credit part appears; with both zero nothing is appended.
            if (salePrice > BigDecimal.ZERO) {
                salePriceBuilder.append("￥${salePrice.toPlainString()}").setBold()
                if (creditPrice > BigDecimal.ZERO) {
                    salePriceBuilder.append("+").setBold()
                }
            }
            if (creditPrice > BigDecimal.ZERO) {
                salePriceBuilder.append(creditPrice.toPlainString()).setBold().append("学分")
                    .setBold()
            }
        }
        // create() applies the accumulated text and spans to tvSalePrice; without it the view
        // keeps its old text.
        salePriceBuilder.create()


        var maxCredit = item.maxCredit
        if (maxCredit.isNullOrEmpty()) {
            maxCredit = "0"
        }
        // A missing maxCredit becomes 0.00, and the line is hidden whenever the rounded value is
        // zero or less.
        val creditPrice = BigDecimal(maxCredit).setScale(2, RoundingMode.HALF_UP)
        tvDiscountText.text = "学分最高还可抵扣￥${creditPrice.toPlainString()}"
        tvDiscountText.goneIf { creditPrice <= BigDecimal.ZERO }
    }


}
