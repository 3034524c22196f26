/*
 * Fills each list row with one group's name, icon and audit status. The icon goes through
 * GlideUtil with R.mipmap.default_img passed in. The status color comes from applyStatus, while
 * the status text comes from auditStatusDesc.
 */
package com.alnolio.app.msg.activity

import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alnolio.app.R
import com.alnolio.app.msg.util.GlideUtil
import com.netease.nim.uikit.common.ui.imageview.CircleImageView

class GroupCheckedAdapter(layoutResId: Int, data: MutableList<GroupCheckedVO>) :
    BaseQuickAdapter<GroupCheckedVO, BaseViewHolder>(layoutResId, data) {

    /**
     * BaseQuickAdapter calls this for each row. The layout passed as layoutResId must contain
     * iv_avatar, tv_groupName and tv_statue, or getView fails.
     */
    override fun convert(helper: BaseViewHolder, item: GroupCheckedVO) {
        with(helper) {
            val ivAvatar = getView<CircleImageView>(R.id.iv_avatar)
            val tvGroupName = getView<TextView>(R.id.tv_groupName)
            val tvStatue = getView<TextView>(R.id.tv_statue)
            tvGroupName.text = item.groupName
            GlideUtil.setImage(item.groupIcon, ivAvatar, R.mipmap.default_img)
            // Only codes 0 and 3 get yellow_light; every other value, including unknown ones, gets
            // text_c11.
            if (item.applyStatus == 0 || item.applyStatus == 3) {
                tvStatue.setTextColor(ActivityCompat.getColor(mContext, R.color.yellow_light))
            } else {
                tvStatue.setTextColor(ActivityCompat.getColor(mContext, R.color.text_c11))
            }
            tvStatue.text = item.auditStatusDesc

        }

    }
}
