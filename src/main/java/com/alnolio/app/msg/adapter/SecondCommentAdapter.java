/*
 * Binds reply comments: the commenter's name followed by a colon, the name being replied to, and
 * the comment text. An author tag appears next to either name only when that name's flag equals
 * "1".
 */
package com.alnolio.app.msg.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnolio.app.R;
import com.alnolio.app.msg.bean.ImCircleCommentVOListDTO;

import java.util.List;

public class SecondCommentAdapter extends BaseQuickAdapter<ImCircleCommentVOListDTO, BaseViewHolder> {
    public SecondCommentAdapter(int layoutResId, List<ImCircleCommentVOListDTO> imCircleCommentVOList) {
        super(layoutResId, imCircleCommentVOList);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImCircleCommentVOListDTO item) {
        holder.setText(R.id.tv_name, item.getNickName() + ":");
        TextView tv_author = holder.getView(R.id.tv_author);
        // The emptiness check runs before equals, so a null flag hides the tag instead of being
        // compared. Any value other than "1" hides it too.
        if (TextUtils.isEmpty(item.getIsAuthor())) {
            tv_author.setVisibility(View.GONE);
        } else {
            if (item.getIsAuthor().equals("1")) {
                tv_author.setVisibility(View.VISIBLE);
            } else {
                tv_author.setVisibility(View.GONE);
            }
        }
        // The replied-to name is shown without a colon and has its own author flag below.
        holder.setText(R.id.tv_name2, item.getReplyAccountNickName());
        TextView tv_author2 = holder.getView(R.id.tv_author2);
        if (TextUtils.isEmpty(item.getIsAuthorForReply())) {
            tv_author2.setVisibility(View.GONE);
        } else {
            if (item.getIsAuthorForReply().equals("1")) {
                tv_author2.setVisibility(View.VISIBLE);
            } else {
                tv_author2.setVisibility(View.GONE);
            }
        }
        holder.setText(R.id.tv_comment, item.getCommentContent());
    }
}
