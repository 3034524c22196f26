/*
 * Carries one time-limited product offer with its stock and per-purchase quantity; fPrice turns
 * the price string into display text whose integer part is drawn 1.5 times larger.
 */
package com.melrovan.data.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

data class TimeLimitItem(
    val skuId: String, //商品的id
    val displayName: String, //商品名称
    val picUrl: String, //商品的图片
    val price: String, //商品的面额

    val quantityPerPurchase: Int, //每次购买商品的数量
    val totalQuantity: Int, //活动的库存

    val bindType: String,
    val memberDayType: String,
    val activitySkuId: String? //商品的活动id
) {

    // 整数部分放大显示的价格文本
    fun fPrice(): CharSequence {
        var price = "￥" + this.price
        var sequence = price as CharSequence
        if (sequence.contains(".")) {
            val index = sequence.indexOf(".")
            val split = sequence.split(".")[1]


            // A one-digit fraction gets a zero appended, so "￥12.5" becomes "￥12.50".
            var spannableString = if (split.length == 1) {
                SpannableString(price + "0")
            } else {
                SpannableString(sequence)
            }


            // Unless "¥" appears, the span runs from 1, just past the prefix, to the dot: for
            // "￥12.50", "12" at indices 1 to 3.
            val start =
                if (sequence.contains("¥")) sequence.indexOf("¥") + 1 else 1
            spannableString.setSpan(
                RelativeSizeSpan(1.5f),
                start,
                index,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableString

        }
        return SpannableString(sequence)
    }
}
