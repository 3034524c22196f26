package com.alnolio.app.msg.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.alnolio.app.R;
import com.alnolio.app.msg.bean.GroupSquareVo2;
import com.alnolio.app.msg.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one group row of the group square (item_chat_square_new): icon, name, intro, the
 * "recommended" mark, the group's labels and the join button.
 */
public class ChatSquareNewAdapter extends BaseQuickAdapter<GroupSquareVo2, BaseViewHolder> {

    public ChatSquareNewAdapter(int layoutResId, List<GroupSquareVo2> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GroupSquareVo2 item) {
        CircleImageView ivAvatar = viewHolder.getView(R.id.iv_avatar_new);
        GlideUtil.setImage(item.getGroupIcon(), ivAvatar, R.mipmap.default_img);

        viewHolder.setText(R.id.tv_groupName, groupName(item));
        viewHolder.setText(R.id.tv_desc, item.getGroupIntro());
        // The mark shows for groups the platform recommends (recommendType 1).
        viewHolder.setGone(R.id.tv_mark, item.getRecommendType() == 1);

        RecyclerView recyclerView = viewHolder.getView(R.id.recycler_view);
        List<String> labels = item.getLabels() == null ? new ArrayList<>() : item.getLabels();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_square_label, labels) {
            @Override
            protected void convert(BaseViewHolder helper, String label) {
                helper.setText(R.id.tv_label, label);
            }
        });

        // Join button taps go to the adapter's child click listener.
        viewHolder.addOnClickListener(R.id.tv_join_select);
        setJoinSelectView(viewHolder.getView(R.id.tv_join_select), item);
    }

    /** The name as the row shows it; subclasses may decorate it. */
    protected CharSequence groupName(GroupSquareVo2 item) {
        return item.getGroupName();
    }

    /**
     * Public, so a single row's button can be restyled after a join request. Joined groups get a
     * blue button, groups under review a white one, the rest a green one; the label is the
     * server's audit text.
     */
    public void setJoinSelectView(TextView tvJoinSelect, GroupSquareVo2 item) {
        if (item.isJoined()) {
            tvJoinSelect.setBackground(mContext.getDrawable(R.drawable.bg_blue_r15));
            tvJoinSelect.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (item.isAuditing()) {
            tvJoinSelect.setBackground(mContext.getDrawable(R.drawable.bg_white));
            tvJoinSelect.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            tvJoinSelect.setBackground(mContext.getDrawable(R.drawable.bg_green_radius_15dp));
            tvJoinSelect.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        tvJoinSelect.setText(item.getAuditStatusDesc());
    }
}
