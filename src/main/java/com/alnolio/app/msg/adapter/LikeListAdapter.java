/*
 * Binds each like entry in a list by showing the liker's avatar through GlideUtil and putting the
 * nickname and release time into text views.
 */
package com.alnolio.app.msg.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnolio.app.R;
import com.alnolio.app.msg.bean.CircleLikesVo;
import com.alnolio.app.msg.util.GlideUtil;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import java.util.List;

/**
 * The layout passed to the constructor must contain iv_avatar, tv_name and tv_time, which convert
 * looks up.
 */
public class LikeListAdapter extends BaseQuickAdapter<CircleLikesVo.ImCircleLikesVOListDTO, BaseViewHolder> {
    public LikeListAdapter(int layoutResId, List<CircleLikesVo.ImCircleLikesVOListDTO> imCircleCommentVOList) {
        super(layoutResId, imCircleCommentVOList);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleLikesVo.ImCircleLikesVOListDTO item) {
        Context context = holder.itemView.getContext();
        CircleImageView ivAvatar = holder.getView(R.id.iv_avatar);
        // icon_default_avatar is handed to GlideUtil as the default image for this avatar.
        GlideUtil.setImage(item.getAccountIcon(), ivAvatar, R.mipmap.icon_default_avatar);
        int adapterPosition = holder.getAdapterPosition();
        holder.setText(R.id.tv_name, item.getNickName());
        holder.setText(R.id.tv_time, item.getReleaseTime());
    }
}
