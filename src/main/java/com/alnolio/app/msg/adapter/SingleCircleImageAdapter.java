/*
 * Shows group member avatars in a grid whose last cell is an add-member button. The item at the
 * final position is drawn with the add icon instead of its own avatar, so the list passed in must
 * end with a placeholder entry. Every cell registers a child click on the avatar, so the host
 * tells the add cell from a member by its position.
 */
package com.alnolio.app.msg.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.alnolio.app.R;
import com.alnolio.app.msg.bean.GroupMember;
import com.alnolio.app.msg.util.GlideUtil;

import java.util.List;

public class SingleCircleImageAdapter extends BaseQuickAdapter<GroupMember, BaseViewHolder> {

    public SingleCircleImageAdapter(int layoutResId, List<GroupMember> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMember item) {
        helper.itemView.getContext();
        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        if (helper.getAdapterPosition() == mData.size() - 1) {
            //添加成员
            helper.getView(R.id.iv_avatar).setBackgroundColor(Color.parseColor("#ffffff"));
            GlideUtil.showDrawableImage(iv_avatar, R.mipmap.icon_add_member);
        } else {
            //显示头像
            helper.getView(R.id.iv_avatar).setBackgroundColor(Color.parseColor("#ffffff"));
            GlideUtil.setImage(item.getAvatar(), iv_avatar, R.mipmap.ic_im_avatar_default);
        }
        helper.addOnClickListener(R.id.iv_avatar);
    }

}
