/*
 * Binds each row of a selectable label list: the label name, its count in parentheses, and a check
 * icon chosen from the item's isCheck flag, with the arrow image hidden.
 */
package com.alnolio.app.msg.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alnolio.app.R
import com.alnolio.app.msg.bean.QueryLabelsVo

class ContactLableManageListAdapter(data: MutableList<QueryLabelsVo>?) :
    BaseQuickAdapter<QueryLabelsVo, BaseViewHolder>(R.layout.item_contactlable, data) {
    override fun convert(helper: BaseViewHolder, item: QueryLabelsVo) {
        helper.setText(R.id.tv_item_contactlable_name, item.labelName)
        helper.setText(R.id.tv_item_contactlable_nums, "(${item.count})")
        // Both visibilities are set on every bind, so a reused row never keeps another row's
        // state.
        helper.setVisible(R.id.img_item_contactlable_chose,true)
        helper.setVisible(R.id.img_item_contactlable_right,false)
        // Nothing in this adapter changes isCheck; the caller flips it and refreshes the list.
        if (item.isCheck){
            helper.setImageResource(R.id.img_item_contactlable_chose,R.drawable.ic_payway_chosed)
        }else{
            helper.setImageResource(R.id.img_item_contactlable_chose,R.drawable.ic_payway_unchose)
        }

    }
}
