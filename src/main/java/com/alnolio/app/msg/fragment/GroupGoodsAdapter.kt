/*
 * Binds one group purchase item per row: it builds a price label from the item's minimum group
 * price and its integral, and hides share and more for activityStatus "3". It loads the picture
 * with rounded corners and lets the more icon toggle a finish button. Taps on share and finish go
 * to the owning fragment as item-child clicks.
 */
package com.alnolio.app.msg.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrovan.commonlib.utis.GlideUtils
import com.netease.nim.uikit.custom.bean.GroupGoodsBean
import com.alnolio.app.R
import java.math.BigDecimal

class GroupGoodsAdapter(internal var fragment: GroupGoodsListFragment, list: List<GroupGoodsBean>) : BaseQuickAdapter<GroupGoodsBean, BaseViewHolder>(R.layout.item_group_goods, list){
    override fun convert(helper: BaseViewHolder, item: GroupGoodsBean) {
        // Toggle state for the finish button, local to this bind, so a rebound row starts hidden
        // again.
        var status = false
        val iv_pic = helper.getView<ImageView>(R.id.iv_pic)
        val tv_desc = helper.getView<TextView>(R.id.tv_desc)
        val tv_price = helper.getView<TextView>(R.id.tv_price)
        val tv_share = helper.getView<TextView>(R.id.tv_share)
        val tv_more = helper.getView<ImageView>(R.id.iv_more)
        val tv_finish = helper.getView<TextView>(R.id.tv_finish)

        var info = StringBuilder()
        // Null or empty becomes "0"; any other value must parse as a decimal, or BigDecimal
        // throws.
        val minPrice = item.groupInnerMinPrice?.ifEmpty { "0" } ?: "0"
        val price = BigDecimal(minPrice)
        // Only positive parts are shown: price "12.5" with integral "100.00" gives "￥12.5 +
        // 100学分", since stripTrailingZeros drops the zeros.
        if (price.compareTo(BigDecimal.ZERO) == 1) {
            info.append("￥" + item.groupInnerMinPrice)
        }
        val itemIntegral = item.integral?.ifEmpty { "0" } ?: "0"
        val integral = BigDecimal(itemIntegral).stripTrailingZeros()
        if (integral.compareTo(BigDecimal.ZERO) == 1) {
            if (info.isNotEmpty()) info.append(" + ")
            info.append(integral.toPlainString())
            info.append("学分")
        }
        // If neither part is positive, fall back to the raw price, so "0" shows as "￥0".
        if (info.isEmpty()) info.append("￥" + item.groupInnerMinPrice)
        tv_price.text = info

        if(item.activityStatus == "3"){
            tv_share.visibility = View.GONE
            tv_more.visibility = View.GONE
        }else{
            tv_share.visibility = View.VISIBLE
            tv_more.visibility = View.VISIBLE
        }

        GlideUtils.loadRoundCornerImage(fragment.requireContext(), item.picUrl, iv_pic, 8)
        tv_desc.text = item.chName + item.itemName

        tv_finish.visibility = View.GONE
        tv_more.setOnClickListener {
            status = !status
            if(status){
                tv_finish.visibility = View.VISIBLE
            }else{
                tv_finish.visibility = View.GONE
            }
        }

        // Forwards taps on these views to the item-child click listener set by the fragment.
        helper.addOnClickListener(R.id.tv_share)
        helper.addOnClickListener(R.id.tv_finish)
    }
}
