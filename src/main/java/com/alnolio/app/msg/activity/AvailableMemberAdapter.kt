/*
 * Binds each NimUserInfoWrapper row of a member picker: the name, the avatar through GlideUtil
 * with default_img as fallback, position and company from the extension map, and a selected or
 * unselected icon chosen by the item's select flag. A tap on that icon is reported through the
 * adapter's child click listener. The adapter never changes select itself, so the code handling
 * the click must flip the flag and refresh the row for the icon to change.
 */
package com.alnolio.app.msg.activity

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alnolio.app.R
import com.alnolio.app.msg.util.GlideUtil
import com.netease.nim.uikit.common.ui.imageview.CircleImageView

class AvailableMemberAdapter(layoutResId: Int, data: List<NimUserInfoWrapper>) : BaseQuickAdapter<NimUserInfoWrapper, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: NimUserInfoWrapper) {
        val tvPost = helper.getView<TextView>(R.id.tv_post)
        val tvCompany = helper.getView<TextView>(R.id.tv_company)
        val ivAvatar = helper.getView<CircleImageView>(R.id.iv_avatar)
        helper.setText(R.id.tv_name, item.name)
        GlideUtil.setImage(item.avatar, ivAvatar, R.mipmap.default_img)

        // Position and company come from the extension map and are shown through toString. A
        // missing key leaves that view empty.
        tvPost.text = ""
        // Both views are cleared first because view holders are reused, and a row without these
        // keys would otherwise keep the previous row's text.
        tvCompany.text = ""
        val extension = item.extensionMap
        if (extension != null) {
            if (extension["position"] != null) {
                tvPost.text = extension["position"].toString()
            }
            if (extension["company"] != null) {
                tvCompany.text = extension["company"].toString()
            }
        }
        val ivSelected = helper.getView<ImageView>(R.id.iv_select)
        if (item.select) {
            ivSelected.setImageDrawable(mContext.getDrawable(R.drawable.icon_selected))
        } else {
            ivSelected.setImageDrawable(mContext.getDrawable(R.drawable.icon_un_select))
        }
        helper.addOnClickListener(R.id.iv_select)
    }

}
