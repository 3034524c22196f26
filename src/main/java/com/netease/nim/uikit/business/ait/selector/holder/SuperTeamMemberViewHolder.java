/*
 * Binds one super-team member row of the @-mention picker. convert looks up the avatar and name
 * views from the row holder, then fills them from the item's member model. inflate must run before
 * refresh, because refresh writes through the view fields that inflate caches.
 */
package com.netease.nim.uikit.business.ait.selector.holder;

import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.ait.selector.model.AitContactItem;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;

public class SuperTeamMemberViewHolder extends RecyclerViewHolder<BaseQuickAdapter, BaseViewHolder, AitContactItem<SuperTeamMember>> {

    private HeadImageView headImageView;
    private TextView nameTextView;

    public SuperTeamMemberViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, AitContactItem<SuperTeamMember> item, int position, boolean isScrolling) {
        inflate(holder);
        refresh(item.getModel());
    }

    public void inflate(BaseViewHolder holder) {
        headImageView = holder.getView(R.id.imageViewHeader);
        nameTextView = holder.getView(R.id.textViewName);
    }

    public void refresh(SuperTeamMember member) {
        // Clears whatever avatar the recycled row last showed before the new account's avatar is
        // loaded.
        headImageView.resetImageView();
        // The name is resolved from both the team id and the account, not read from the member
        // object directly.
        nameTextView.setText(TeamHelper.getTeamMemberDisplayName(member.getTid(), member.getAccount()));
        headImageView.loadBuddyAvatar(member.getAccount());
    }
}
