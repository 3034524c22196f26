/*
 * Binds one top-level circle comment per row: avatar, author badge, name, text and time, plus a
 * nested list of its replies. Each bind builds a fresh SecondCommentAdapter over the reply list,
 * cut to at most two entries when the server total exceeds two, and shows an expand label whose
 * taps reach the host through the adapter's child click listener. Tapping a reply opens a
 * CommentOperateDialog built from the activity passed to setmActivity, so that setter has to run
 * before replies are tapped.
 */
package com.alnolio.app.msg.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnolio.app.R;
import com.alnolio.app.msg.bean.CircleCommentVo;
import com.alnolio.app.msg.bean.ImCircleCommentVOListDTO;
import com.alnolio.app.msg.util.GlideUtil;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.alnolio.app.msg.widget.dialog.CommentOperateDialog;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CircleCommentVo.ImCircleCommentVOListDTO, BaseViewHolder> {

    /**
     * Host activity for the reply dialog; it stays null until setmActivity is called.
     */
    private Activity mActivity;

    public CommentAdapter(int layoutResId, List<CircleCommentVo.ImCircleCommentVOListDTO> data) {
        super(layoutResId, data);
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleCommentVo.ImCircleCommentVOListDTO item) {
        Context mContext = holder.itemView.getContext();
        CircleImageView imageView = (CircleImageView) holder.getView(R.id.iv_avatar);
        int position = holder.getAdapterPosition();
        GlideUtil.setImage(item.getAccountIcon(), imageView, R.mipmap.icon_default_avatar);

        TextView tv_author = holder.getView(R.id.tv_author);
        // The badge shows only when isAuthor is exactly "1"; null, empty or any other value hides
        // it, and every branch sets visibility so a recycled row never keeps the previous item's
        // badge.
        if (!TextUtils.isEmpty(item.getIsAuthor())) {
            if (item.getIsAuthor().equals("1")) {
                tv_author.setVisibility(View.VISIBLE);
            } else {
                tv_author.setVisibility(View.GONE);
            }
        } else {
            tv_author.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_name, item.getNickName());
        holder.setText(R.id.tv_comment, item.getCommentContent());
        holder.setText(R.id.tv_time, item.getReleaseTime());

        TextView tv_more_comment = holder.getView(R.id.tv_more_comment);
        // A null reply list becomes an empty one so the nested adapter always receives a list.
        List commentNumList = item.getList() != null ? item.getList() : new ArrayList<>();
        int comment_num = item.getSecondLevelCommentTotal();
        // Trimming follows the server total, not the loaded size: a total of 5 with 4 loaded
        // replies shows 2, while a total of 2 shows every loaded reply. Math.min keeps subList in
        // range when fewer than two are loaded.
        if (comment_num > 2) {
            commentNumList = commentNumList.subList(0, Math.min(2, commentNumList.size()));
        }

        setCommentNum(tv_more_comment, comment_num);
        // Registers the label as a child view so its taps reach the host's child click listener.
        holder.addOnClickListener(R.id.tv_more_comment);

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A new nested adapter is created on every bind, replacing whatever the recycled row held.
        SecondCommentAdapter decorationAdapter = new SecondCommentAdapter(R.layout.item_second_comment, commentNumList);
        decorationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position here is the reply's index within the nested list, shadowing the outer
                // row position.
                ImCircleCommentVOListDTO itemData = (ImCircleCommentVOListDTO) adapter.getData().get(position);

                CommentOperateDialog newDialog = new CommentOperateDialog(mActivity);
                newDialog.updateUI(itemData);
                newDialog.show();
            }
        });
        recyclerView.setAdapter(decorationAdapter);

    }


    /**
     * The label is visible only for more than two replies, matching the trimming in convert; its
     * text is set either way.
     */
    private void setCommentNum(TextView tv_more_comment, int comment_num) {
        if (comment_num > 2) {
            tv_more_comment.setVisibility(View.VISIBLE);
        } else {
            tv_more_comment.setVisibility(View.GONE);
        }
        tv_more_comment.setText("展开全部" + comment_num + "条回复");
    }

}
