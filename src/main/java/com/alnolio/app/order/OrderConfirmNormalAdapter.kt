/*
 * Binds each item row on the order confirm screen: text fields, the product image, and a price
 * pair whose layout depends on the fragment's from value. For "normal" and "cart" orders the pay
 * price is shown, with the struck-through sku total beside it when that total is nonzero. Other
 * sources show only the sku total. Up to two type tags are filled from typeList.
 */
package com.alnolio.app.order

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.utis.isNotZero
import com.alnolio.app.R
import com.alnolio.app.model.remote.ItemX

/**
 * 普通订单/下单
 */
class OrderConfirmNormalAdapter(private val fragment: OrderConfirmFragment) :
    BaseAdapter<ItemX>(R.layout.item_order_conform_group) {
    override fun onBindViewHolder(helper: BaseViewHolder, item: ItemX) {
        helper.setText(R.id.tv_desc, item.title)
            .setText(R.id.tv_guige, item.specification)
            .setText(R.id.tv_count, "x${item.skuCount}")
            .setText(R.id.tv_total_price, item.payPrice?:"0.00")
            .setText(R.id.tv_price, "¥${item.price}")
        val ivIcon = helper.getView<ImageView>(R.id.iv_pic)
        Glide.with(fragment.requireContext()).load(item.skuPicUrl).into(ivIcon)
        val priceTV = helper.getView<TextView>(R.id.tv_total_price)
        val priceOriginTV = helper.getView<TextView>(R.id.tv_total_price_origin)
        // Both branches overwrite the tv_total_price text set above, this time with a currency
        // prefix, and a null payPrice still falls back to "0.00".
        if (fragment.from == "normal" || fragment.from == "cart") {
            priceTV.text = "￥${item.payPrice ?: "0.00"}"
            if (item.skuTotalPrice.isNotZero()) {
                // The strike-through flag is added to the paint flags, keeping anti-aliasing.
                priceOriginTV.paintFlags = priceOriginTV.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                priceOriginTV.text = "￥${item.skuTotalPrice}"
                priceOriginTV.visible()
            } else {
                priceOriginTV.gone()
            }
        } else {
            priceTV.text = "￥${item.skuTotalPrice}"
            priceOriginTV.gone()
        }
        val checkPackageTV = helper.getView<View>(R.id.tv_check_package)
        // The package check link is hidden unless bindType is exactly "PACKAGE".
        checkPackageTV.goneIf { item.bindType != "PACKAGE" }
        //订单标签
        val typeList = item.typeList
        val tag1 = helper.getView<TextView>(R.id.tvOrderTag1)
        val tag2 = helper.getView<TextView>(R.id.tvOrderTag2)
        tag1.goneIf { typeList.isNullOrEmpty() }
        // The second tag needs at least two entries; e.g. typeList ["A"] shows A in tag1 and hides
        // tag2, and entries past the second are never shown.
        tag2.goneIf { typeList.isNullOrEmpty() || (typeList.size < 2) }
        if (!typeList.isNullOrEmpty()) {
            tag1.text = typeList[0]
            if (typeList.size > 1) {
                tag2.text = typeList[1]
            }
        }
    }
}
