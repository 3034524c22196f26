/*
 * Binds the SKU rows of a cart package. Only the row at layoutPosition 0 shows the resId icon. The
 * name shows title plus specification for cart_buy_gift, specification alone for cart_gift and the
 * title otherwise, and the count reads "x" followed by skuCount.
 */
package com.alnolio.app.home.cart

import android.annotation.SuppressLint
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.melrovan.commonlib.base.BaseAdapter
import com.alnolio.app.R
import com.alnolio.app.model.remote.Sku

class CartSkuActivityAdapter constructor(private val resId: Int, data: MutableList<Sku>) : BaseAdapter<Sku>(R.layout.item_cart_package_sku, data) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(helper: BaseViewHolder, item: Sku) {
        if (helper.layoutPosition == 0) {
            helper.getView<ImageView>(R.id.iv_sku_type).setImageResource(resId)
        } else {
            // Clearing the icon keeps a reused view from still showing it.
            helper.getView<ImageView>(R.id.iv_sku_type).setImageDrawable(null)
        }
        helper.setText(R.id.tv_sku_name, when (resId) {
            R.mipmap.cart_buy_gift -> "${item.title}${item.specification}"
            R.mipmap.cart_gift -> item.specification
            else -> item.title
        }).setText(R.id.tv_sku_count, "x${item.skuCount}")
    }
}
