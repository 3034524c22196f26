package com.alnolio.app.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.custom.MessageEvent
import com.alnolio.app.R
import com.alnolio.app.bean.GoodsDetialModel
import org.greenrobot.eventbus.EventBus

/**
 * Training materials (articles and videos): cover and title. A tap posts the material's event
 * with its id, for the screen that lists them to open it.
 */
class InformationAdapter(layoutResId: Int, data: List<GoodsDetialModel.ItemMaterialVOListBean.MetarialBean>?) :
    BaseQuickAdapter<GoodsDetialModel.ItemMaterialVOListBean.MetarialBean, BaseViewHolder>(layoutResId, data?.toMutableList()) {

    override fun convert(helper: BaseViewHolder, item: GoodsDetialModel.ItemMaterialVOListBean.MetarialBean) {
        helper.setText(R.id.video_title_tv, item.title)
        Glide.with(mContext).load(item.coverUrl).into(helper.getView<ImageView>(R.id.video_image))
        helper.itemView.setOnClickListener {
            EventBus.getDefault().post(MessageEvent(item.event, "", item.id))
        }
    }
}
