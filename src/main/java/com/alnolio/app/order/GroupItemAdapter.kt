/*
 * Binds one goods row of a grouped order on the confirm screen and picks which prices to show from
 * the fragment's from value. Each bind sets every optional view visible or gone again, so a row
 * reused by the list keeps no state from an earlier item.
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
import com.alnolio.app.model.remote.GroupInnerListItem

class GroupItemAdapter(val fragment: OrderConfirmFragment) : BaseAdapter<GroupInnerListItem>(R.layout.item_order_conform_group){

    override fun onBindViewHolder(helper: BaseViewHolder, item: GroupInnerListItem) {
        helper.setText(R.id.tv_desc, item.title)
            .setText(R.id.tv_guige, item.specification)
            .setText(R.id.tv_count, "x${item.skuCount}")
            .setText(R.id.tv_price, "￥${item.price}")
        val tvTotal = helper.getView<TextView>(R.id.tv_total_price)
        val originTotal = helper.getView<TextView>(R.id.tv_total_price_origin)

        // For from "normal" or "cart" the pay price is the main figure, and a null one shows
        // "0.00". A non-zero skuTotalPrice then appears beside it struck through. Any other source
        // shows skuTotalPrice alone.
        if (fragment.from == "normal" || fragment.from == "cart") {
            tvTotal.text = "￥${item.payPrice ?: "0.00"}"
            if (item.skuTotalPrice.isNotZero()) {
                originTotal.paintFlags = originTotal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG   //显示中间的删除线
                originTotal.text = "￥${item.skuTotalPrice}"
                originTotal.visible()
            }else {
                originTotal.gone()
            }

        } else {
            tvTotal.text = "￥${item.skuTotalPrice}"
            originTotal.gone()
        }


        //显示套装操作
        val iv = helper.getView<View>(R.id.tv_check_package)
        // The package button shows only for bindType "PACKAGE", and tapping it lists the item's
        // childSkuList.
        iv.goneIf { item.bindType != "PACKAGE" }

        helper.getView<TextView>(R.id.tv_check_package).setOnClickListener {
            // 显示套装信息
            PopPackageList.show(item.childSkuList)
        }

        val tags = item.typeList

        val tv1 = helper.getView<TextView>(R.id.tvOrderTag1)
        val tv2 = helper.getView<TextView>(R.id.tvOrderTag2)

        // At most two tags are shown: ["A"] shows A with the second label gone, and ["A","B","C"]
        // shows A and B and drops C.
        tv1.goneIf { tags.isNullOrEmpty() }
        tv2.goneIf { tags.isNullOrEmpty() || tags.size < 2 }

        if (!tags.isNullOrEmpty()) {
            tv1.text = tags[0]
            if (tags.size > 1) {
                tv2.text = tags[1]
            }

        }

        val pic = helper.getView<ImageView>(R.id.iv_pic)
        Glide.with(fragment.requireContext()).load(item.skuPicUrl).into(pic)


    }

}
