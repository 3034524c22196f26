/*
 * Binds group-square records to rows showing group icon, name, intro, an optional mark badge and a
 * join button. The join button's colours follow the record's audit status and its text comes from
 * the record. Taps on the button are routed through BaseQuickAdapter's child-click listener so the
 * host screen can react to them.
 */
package com.alnolio.app.msg.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.alnolio.app.R;
import com.alnolio.app.msg.bean.GroupSquareVo;
import com.alnolio.app.msg.util.GlideUtil;

import java.util.List;

public class ChatSquareAdapter extends BaseQuickAdapter<GroupSquareVo.RecordsDTO, BaseViewHolder> {

    public ChatSquareAdapter(int viewType, List<GroupSquareVo.RecordsDTO> list) {
        super(viewType, list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GroupSquareVo.RecordsDTO item) {
        CircleImageView iv_avatar = viewHolder.getView(R.id.iv_avatar);
        GlideUtil.setImage(item.getGroupIcon(), iv_avatar, R.mipmap.default_img);

        viewHolder.setText(R.id.tv_groupName, item.getGroupName());
        viewHolder.setText(R.id.tv_desc, item.getGroupIntro());
        TextView tv_join_select = viewHolder.getView(R.id.tv_join_select);
        // Registers the join button for the adapter's child-click callback rather than a per-row
        // listener.
        viewHolder.addOnClickListener(R.id.tv_join_select);
        // The mark badge is shown only when groupMark is exactly "1"; any other value hides it.
        viewHolder.setGone(R.id.tv_mark,!item.getGroupMark().equals("1"));

        setJoinSelectView(tv_join_select, item);

    }

    /**
     * Restyles a join button from a record; it is public so a caller can refresh one button
     * without rebinding the row.
     */
    public void setJoinSelectView(TextView tv_join_select,GroupSquareVo.RecordsDTO item) {
        // Status 1 gives a blue background with white text, 2 gives a white background with blue
        // text, and any other value gives green with white. The label always comes from
        // auditStatusDesc, so the colours are chosen here while the wording comes with the data.
        int auditStatus = item.getAuditStatus();
        if (auditStatus == 1) {
            tv_join_select.setBackground(mContext.getDrawable(R.drawable.bg_blue_r15));
            tv_join_select.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (auditStatus == 2) {
            tv_join_select.setBackground(mContext.getDrawable(R.drawable.bg_white));
            tv_join_select.setTextColor(mContext.getResources().getColor(R.color.blue));

        }else {
            tv_join_select.setBackground(mContext.getDrawable(R.drawable.bg_green_radius_15dp));
            tv_join_select.setTextColor(mContext.getResources().getColor(R.color.white));

        }
        tv_join_select.setText(item.getAuditStatusDesc());
    }
}
