/*
 * Builds the summary text for a super-team row in the recent-contacts list. With a draft, the text
 * is an optional @-alert prefix plus the draft. Otherwise it is the digest from descOfMsg,
 * prefixed by the sender's team display name and wrapped as an @-alert while the row is unread.
 * Building the text for a row whose mention is already read clears the mention flag on the contact
 * as a side effect.
 */
package com.netease.nim.uikit.business.recent.holder;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.preference.UserPreferences;
import com.netease.nim.uikit.business.recent.TeamMemberAitHelper;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.support.SensitiveWordsUtils;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.HashSet;

/**
 * 超大群会话列表item
 */

public class SuperTeamRecentViewHolder extends CommonRecentViewHolder {

    public SuperTeamRecentViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getContent(RecentContact recent) {
        String tipAiteMsg = "";
        // 草稿
        if (!TextUtils.isEmpty(UserPreferences.getDraft(recent.getContactId()))) {
            String fromAccount = recent.getFromAccount();
            // The @-prefix only applies to messages from a non-empty account other than the
            // current user that are not notifications.
            if (!TextUtils.isEmpty(fromAccount) && !fromAccount.equals(NimUIKit.getAccount()) &&
                    !(recent.getAttachment() instanceof NotificationAttachment)) {
                if (TeamMemberAitHelper.hasAitExtension(recent)) {
                    // Example: an unread count of 3 gives the [有人@你] prefix; a count of 0 clears
                    // the stored mention and adds no prefix.
                    if (recent.getUnreadCount() != 0) {
                        tipAiteMsg = "[有人@你]";
                    } else {
                        TeamMemberAitHelper.clearRecentContactAited(recent);
                        tipAiteMsg = "";
                    }
                }

            }
            return tipAiteMsg + "[草稿] " + UserPreferences.getDraft(recent.getContactId());
        }
        String result = descOfMsg(recent);

        final String fromAccount = recent.getFromAccount();
        if (!TextUtils.isEmpty(fromAccount) && !(recent.getAttachment() instanceof NotificationAttachment)) {
            String name = getTeamUserDisplayName(recent, fromAccount);
            // A tip message whose digest contains the recall text keeps it without the sender
            // prefix; every other result becomes "name: digest".
            if (recent.getMsgType() != MsgTypeEnum.tip || !result.contains("撤回了一条消息")) {
                result = name + ": " + result;
            }
            if (TeamMemberAitHelper.hasAitExtension(recent)) {
                if (recent.getUnreadCount() == 0) {
                    TeamMemberAitHelper.clearRecentContactAited(recent);
                } else {
                    result = TeamMemberAitHelper.getAitAlertString(result);
                }
            }
        }
        SensitiveWordsUtils.init(new HashSet<>());
        return result;
    }

    protected String getTeamUserDisplayName(RecentContact recent, String accountId) {
        return TeamHelper.getTeamMemberNameForContact(recent, accountId,null);
    }
}
