/*
 * Maps each recent contact to one of three row holders by session type. All three holders share
 * the same row layout. The adapter also carries the host callback, which the holders read for
 * custom digests.
 */
package com.netease.nim.uikit.business.recent;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.recent.holder.AppNoticeRecentViewHolder;
import com.netease.nim.uikit.business.recent.holder.CommonRecentViewHolder;
import com.netease.nim.uikit.business.recent.holder.SuperTeamRecentViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Conversation list: one-to-one rows, team rows (with sender names and @ marks) and platform
 * notice rows.
 */
public class RecentContactAdapter extends BaseMultiItemQuickAdapter<RecentContact, BaseViewHolder> {

    /**
     * View type ids; they only need to be distinct and to match the addItemType registrations.
     */
    private static final int TYPE_P2P = 0;
    private static final int TYPE_TEAM = 1;
    private static final int TYPE_APP_NOTICE = 2;

    /**
     * Read by the holders through getCallback; null until the host sets one.
     */
    private RecentContactsCallback callback;

    public RecentContactAdapter(RecyclerView recyclerView, List<RecentContact> data) {
        super(recyclerView, data);
        addItemType(TYPE_P2P, R.layout.nim_recent_contact_list_item, CommonRecentViewHolder.class);
        // Team and super-team sessions share one holder class.
        addItemType(TYPE_TEAM, R.layout.nim_recent_contact_list_item, SuperTeamRecentViewHolder.class);
        addItemType(TYPE_APP_NOTICE, R.layout.nim_recent_contact_list_item, AppNoticeRecentViewHolder.class);
    }

    @Override
    protected int getViewType(RecentContact item) {
        // Both team kinds map to the team row.
        if (item.getSessionType() == SessionTypeEnum.Team || item.getSessionType() == SessionTypeEnum.SUPER_TEAM) {
            return TYPE_TEAM;
        }
        // P2P goes to the common row; every other session type falls through to the notice row.
        return item.getSessionType() == SessionTypeEnum.P2P ? TYPE_P2P : TYPE_APP_NOTICE;
    }

    public RecentContactsCallback getCallback() {
        return callback;
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }
}
