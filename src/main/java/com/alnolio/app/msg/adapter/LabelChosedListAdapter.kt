/*
 * Binds chosen-label rows where each label shows either as a plain name or as a delete view,
 * switched by isChosed, and forwards clicks on both views to the host's child click listener.
 */
package com.alnolio.app.msg.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alnolio.app.R
import com.alnolio.app.msg.bean.LabelsVO

class LabelChosedListAdapter(data: MutableList<LabelsVO>?) : BaseQuickAdapter<LabelsVO, BaseViewHolder>(R.layout.item_label_chosed, data) {
    override fun convert(helper: BaseViewHolder, item: LabelsVO) {
        helper.setText(R.id.tv_item_label_chosed_name, item.labelName)
        // Both views carry the label name, so the switch changes only which one is shown.
        helper.setText(R.id.tv_item_label_chosed_del, item.labelName)
        if (item.isChosed) {
            helper.setGone(R.id.tv_item_label_chosed_del, true)
            helper.setGone(R.id.tv_item_label_chosed_name, false)
        } else {
            helper.setGone(R.id.tv_item_label_chosed_del,false)
            helper.setGone(R.id.tv_item_label_chosed_name,true)
        }
        helper.addOnClickListener(R.id.tv_item_label_chosed_del,R.id.tv_item_label_chosed_name)
    }
}
