/*
 * Binds one recent contact to the shared row layout; subclasses supply the digest text and may
 * supply an online state. Avatar and mute state come from the team providers for both team kinds
 * and from the buddy avatar for one-to-one sessions; other kinds get a fixed icon. Unread count,
 * send status and the pinned background are read from the contact and the message service on every
 * bind.
 */
package com.netease.nim.uikit.business.recent.holder;

import android.text.TextUtils;
import android.view.View;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.RecentContactAdapter;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.databinding.NimRecentContactListItemBinding;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * Row of the conversation list: avatar, name, digest of the last message (subclasses), time,
 * unread count, send status and the muted mark; pinned sessions have a tinted background.
 */
public abstract class RecentViewHolder extends RecyclerViewHolder<BaseQuickAdapter, BaseViewHolder, RecentContact> {

    public RecentViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    /**
     * The digest line of the row, per session kind.
     */
    protected abstract String getContent(RecentContact recent);

    /** Online state of the other side, shown beside the name; none by default. */
    protected String getOnlineStateContent(RecentContact recent) {
        return "";
    }

    protected RecentContactsCallback getCallback() {
        // Casts the holder's adapter to RecentContactAdapter; the callback it returns may be null.
        return ((RecentContactAdapter) getAdapter()).getCallback();
    }

    @Override
    public void convert(BaseViewHolder holder, RecentContact recent, int position, boolean isScrolling) {
        NimRecentContactListItemBinding binding = NimRecentContactListItemBinding.bind(holder.getConvertView());
        String id = recent.getContactId();
        SessionTypeEnum type = recent.getSessionType();
        // Rows are recycled, so the avatar is reset before the new one loads.
        binding.imgHead.resetImageView();
        boolean muted = false;
        if (type == SessionTypeEnum.Team) {
            Team team = NimUIKit.getTeamProvider().getTeamById(id);
            binding.imgHead.loadTeamIconByTeam(team);
            // A team the provider does not return is shown as not muted.
            muted = team != null && team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute;
        } else if (type == SessionTypeEnum.SUPER_TEAM) {
            SuperTeam team = NimUIKit.getSuperTeamProvider().getTeamById(id);
            binding.imgHead.loadSuperTeamIconByTeam(team);
            muted = team != null && team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute;
        } else if (type == SessionTypeEnum.P2P) {
            binding.imgHead.loadBuddyAvatar(id);
        } else {
            // Every session type other than team, super team and P2P gets the notice icon.
            binding.imgHead.setImageResource(R.drawable.nim_avatar_app_notice);
        }
        // Only SessionTypeEnum.None uses the fixed notice title; other types ask the helper.
        binding.tvNickname.setText(type == SessionTypeEnum.None
                ? binding.getRoot().getContext().getString(R.string.app_notice) : UserInfoHelper.getUserTitleName(id, type));
        binding.tvMessage.setText(getContent(recent));
        String online = getOnlineStateContent(recent);
        binding.tvOnlineState.setVisibility(TextUtils.isEmpty(online) ? View.GONE : View.VISIBLE);
        binding.tvOnlineState.setText(online);
        // A zero or negative time shows no date.
        binding.tvDateTime.setText(recent.getTime() > 0 ? TimeUtil.getTimeShowString(recent.getTime(), true) : "");
        MsgStatusEnum status = recent.getMsgStatus();
        // The status icon shows only for failed or sending messages; otherwise the image chosen
        // below stays hidden.
        binding.imgMsgStatus.setVisibility(status == MsgStatusEnum.fail || status == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        binding.imgMsgStatus.setImageResource(status == MsgStatusEnum.fail ? R.drawable.nim_g_ic_failed_small : R.drawable.nim_recent_contact_ic_sending);
        int unread = recent.getUnreadCount();
        binding.ivForbid.setVisibility(muted ? View.VISIBLE : View.GONE);
        // muted sessions show a dot instead of the count
        binding.unreadNumberTip.setVisibility(unread > 0 && !muted ? View.VISIBLE : View.GONE);
        // Counts above 99 are capped; for example, 150 shows "99+".
        binding.unreadNumberTip.setText(unread > 99 ? "99+" : String.valueOf(unread));
        // With no unread messages, neither the count nor the dot shows, whatever the mute state.
        binding.ivDot.setVisibility(unread > 0 && muted ? View.VISIBLE : View.GONE);
        // Always hidden here.
        binding.unreadNumberExplosion.setVisibility(View.GONE);
        // The pinned state is queried on each bind, the same check the fragment's sort uses.
        boolean top = NIMClient.getService(MsgService.class).isStickTopSession(id, type);
        binding.getRoot().setBackgroundResource(top ? R.drawable.nim_recent_item_top_bg : R.drawable.nim_recent_item_bg);
    }
}
