/*
 * Binds one supplier goods row on the order confirm screen: title with an optional box icon,
 * specification, image, unit price, count, totals, tags, a package button and a tap through to
 * goods detail. The prices shown depend on the fragment's from value. Each bind sets every
 * optional view visible or gone, so reused rows stay consistent.
 */
package com.alnolio.app.order

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.component.VerticalImageSpan
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.isShow
import com.melrovan.commonlib.ext.setImageUrl
import com.melrovan.commonlib.ext.string2Boolean
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.utis.isNotZero
import com.alnolio.app.R
import com.alnolio.app.activity.GoodsDetailActivity
import com.alnolio.app.ext.setPriceText
import com.alnolio.app.model.remote.ItemX

class SupplierItemAdapter(val fragment: OrderConfirmFragment) : BaseAdapter<ItemX>(R.layout.item_order_check_item){

    override fun onBindViewHolder(helper: BaseViewHolder, item: ItemX) {
        // The leading space is position 0, which the box image span replaces, and title and
        // specification follow with no gap. For example, "Tea" and "500g" give " Tea500g" with the
        // icon in place of the space.
        val str = SpannableStringBuilder("" +" " + item.title  + item.specification)
        val what = VerticalImageSpan(mContext, R.mipmap.cart_box)
        str.setSpan(what, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE) //设置 SpannableString 的图片格式

        val mEllipsize = helper.getView<TextView>(R.id.item_good_name)
        // The icon text is used only when isBox converts to true; otherwise the name is the plain
        // title.
        mEllipsize.text = if(item.isBox.string2Boolean()) str else item.title

        helper.setText(R.id.tv_good_mim_type, "${item.specification} ")
            .setImageUrl(R.id.iv_good, item.skuPicUrl)
            .setPriceText(R.id.item_price, item.price)
            .setText(R.id.item_price_count, "x${item.skuCount}")

        val tvTotal = helper.getView<TextView>(R.id.item_price_total)
        val originTotal = helper.getView<TextView>(R.id.item_price_total_origin)

        // For "normal" or "cart" the pay price leads, and a null one shows "0.00", with a non-zero
        // skuTotalPrice struck through beside it. Other sources show skuTotalPrice only.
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

        // The divider line is hidden only for the row at position 0.
        helper.getView<View>(R.id.cart_title_line).isShow(helper.layoutPosition != 0)

        //显示套装操作
        val iv = helper.getView<View>(R.id.tv_check_package)
        iv.goneIf { item.bindType != "PACKAGE" }

        helper.getView<TextView>(R.id.tv_check_package).setOnClickListener {
            // 显示套装信息
            PopPackageList.show(item.childSkuList)
        }

        val tags = item.typeList

        val tv1 = helper.getView<TextView>(R.id.tvOrderTag1)
        val tv2 = helper.getView<TextView>(R.id.tvOrderTag2)

        tv1.goneIf { tags.isNullOrEmpty() }
        tv2.goneIf { tags.isNullOrEmpty() || tags.size < 2 }

        if (!tags.isNullOrEmpty()) {
            tv1.text = tags[0]
            if (tags.size > 1) {
                tv2.text = tags[1]
            }

        }

        // A tap on a row whose type is "PACKAGE" does nothing, and other rows open goods detail by
        // numId. This check uses type, while the package button uses bindType.
        helper.getView<View>(R.id.item_root).setOnClickListener {
            if (item.type != "PACKAGE") {
                GoodsDetailActivity.open(fragment.requireActivity(), item.numId)
            }
        }

    }
}
