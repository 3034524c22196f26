package com.alnolio.app.activity

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alnolio.app.R
import com.alnolio.app.bean.GroupItemVO

/**
 * The groups related to a product on its detail page: icon, name and member count, and the
 * apply button (a child click the page handles) that reads 已加入 or the audit state once applied.
 */
class GroupAdapter(list: List<GroupItemVO>) :
    BaseQuickAdapter<GroupItemVO, BaseViewHolder>(R.layout.item_goods_detail_group, list.toMutableList()) {

    override fun convert(helper: BaseViewHolder, item: GroupItemVO) {
        helper.setText(R.id.tv_name, item.groupName)
            .setText(R.id.tv_num, "${item.num}人")
            .setText(
                R.id.tv_apply, when {
                    item.isJoined() -> "已加入"
                    item.isAuditing() -> item.auditStatusDesc.ifEmpty { "审核中" }
                    else -> "申请加入"
                }
            )
            .addOnClickListener(R.id.tv_apply)
        Glide.with(mContext).load(item.iconUrl).into(helper.getView<ImageView>(R.id.iv_icon))
    }
}
