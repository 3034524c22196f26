/*
 * Binds each coupon row of the order detail screen to the coupon title and its discount with a
 * minus and yuan prefix, so "5" shows as "-￥5".
 */
package com.alnolio.app.order

import com.chad.library.adapter.base.BaseViewHolder
import com.melrovan.commonlib.base.BaseAdapter
import com.alnolio.app.R
import com.alnolio.app.bean.CouponVo

internal class CouponVoAdapter : BaseAdapter<CouponVo>(R.layout.item_order_coupon) {
    override fun onBindViewHolder(helper: BaseViewHolder, couponVo: CouponVo) {
        helper.setText(R.id.title_coupon, couponVo.couponTitle)
        helper.setText(R.id.tv_coupon, "-￥" + couponVo.couponDiscount)
    }
}
