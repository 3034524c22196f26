/*
 * Binds label chips coloured by isCheck, blue on a tinted background when checked and grey on
 * white otherwise, and turns the row at the last position into the add entry; clicks on the name
 * or the add view go to the host's child click listener.
 */
package com.alnolio.app.msg.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alnolio.app.R
import com.alnolio.app.msg.bean.QueryLabelsVo

class LabelNowListAdapter(data: List<QueryLabelsVo>?): BaseQuickAdapter<QueryLabelsVo, BaseViewHolder>(R.layout.item_label, data) {
    override fun convert(helper: BaseViewHolder, item: QueryLabelsVo) {
        helper.setText(R.id.tv_item_label_name,item.labelName)
        if (item.isCheck){
            helper.setTextColor(R.id.tv_item_label_name, ContextCompat.getColor(mContext, R.color.blue))
            helper.setBackgroundRes(R.id.tv_item_label_name,R.drawable.bg_blue_10percent_r20)
        }else{
            helper.setTextColor(R.id.tv_item_label_name, ContextCompat.getColor(mContext, R.color.color_999999))
            helper.setBackgroundRes(R.id.tv_item_label_name,R.drawable.bg_white_r20)
        }
        // The item at the last position shows only the add view and its label stays hidden; with 4
        // items, position 3 becomes the add entry.
        if (helper.adapterPosition==data.size-1){
            helper.setGone(R.id.tv_item_label_add,true)
            helper.setGone(R.id.tv_item_label_name,false)
        }else{
            helper.setGone(R.id.tv_item_label_add,false)
            helper.setGone(R.id.tv_item_label_name,true)
        }
        helper.addOnClickListener(R.id.tv_item_label_name,R.id.tv_item_label_add)
    }
}
