/*
 * Binds comment-detail rows: commenter avatar and name, the replied-to account's name, comment
 * text and release time. Two author badges appear, one beside each name, when the matching flag
 * marks that account as the author. Avatar taps are reported through the adapter's child-click
 * listener.
 */
package com.alnolio.app.msg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnolio.app.R;
import com.alnolio.app.msg.bean.CircleCommentVo;
import com.alnolio.app.msg.util.GlideUtil;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import java.util.List;

public class CommentDetailAdapter extends BaseQuickAdapter<CircleCommentVo.ImCircleCommentVOListDTO, BaseViewHolder> {

    public CommentDetailAdapter(int viewType, List<CircleCommentVo.ImCircleCommentVOListDTO> list) {
        super(viewType, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleCommentVo.ImCircleCommentVOListDTO item) {
        Context context = helper.itemView.getContext();
        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        int pos = helper.getAdapterPosition();
        // Falls back to the default avatar image when the icon cannot be shown.
        GlideUtil.setImage(item.getAccountIcon(), iv_avatar, R.mipmap.icon_default_avatar);
        TextView tv_author = helper.getView(R.id.tv_author);
        TextView tv_author2 = helper.getView(R.id.tv_author2);

        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_name2, item.getReplyAccountNickName());
        helper.setText(R.id.tv_comment, item.getCommentContent());
        helper.setText(R.id.tv_time, item.getReleaseTime());
        // The badge is shown only when isAuthor is exactly "1"; null, empty or any other value
        // hides it. Both branches set visibility because recycled rows would otherwise keep the
        // previous item's badge.
        if (!TextUtils.isEmpty(item.getIsAuthor())) {
            if (item.getIsAuthor().equals("1")) {
                tv_author.setVisibility(View.VISIBLE);
            } else {
                tv_author.setVisibility(View.GONE);
            }
        } else {
            tv_author.setVisibility(View.GONE);
        }

        // Same rule for the badge beside the replied-to name, driven by isAuthorForReply.
        if (!TextUtils.isEmpty(item.getIsAuthorForReply())) {
            if (item.getIsAuthorForReply().equals("1")) {
                tv_author2.setVisibility(View.VISIBLE);
            } else {
                tv_author2.setVisibility(View.GONE);
            }
        } else {
            tv_author2.setVisibility(View.GONE);
        }

        // Avatar taps go to the adapter's child-click listener, which can use the position to find
        // the comment.
        helper.addOnClickListener(R.id.iv_avatar);

    }


}
