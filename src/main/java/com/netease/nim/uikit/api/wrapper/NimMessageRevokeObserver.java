/*
 * Turns a revoke notification from the messaging service into a local tip message. The tip names
 * who revoked the message and is saved in the same session at the revoked message's time.
 */
package com.netease.nim.uikit.api.wrapper;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import android.text.TextUtils;

/**
 * A revoked message leaves a tip in its place: "你撤回了一条消息" or "X撤回了一条消息".
 */
public class NimMessageRevokeObserver implements Observer<RevokeMsgNotification> {

    @Override
    public void onEvent(RevokeMsgNotification notification) {
        IMMessage message = notification == null ? null : notification.getMessage();
        if (message == null) {
            return;
        }
        // The revoke account wins. When the notification leaves it empty, the original sender is
        // taken as the revoker.
        String revoker = TextUtils.isEmpty(notification.getRevokeAccount()) ? message.getFromAccount() : notification.getRevokeAccount();
        String name;
        // The current account is checked first, so a revoke by me reads as "你" even in a team.
        // Other revokers get a team or super-team member name by session type. Anyone else, in a
        // one-to-one or other session, gets the user display name.
        if (TextUtils.equals(revoker, NimUIKit.getAccount())) {
            name = "你";
        } else if (message.getSessionType() == SessionTypeEnum.Team) {
            name = TeamHelper.getDisplayNameWithoutMe(message.getSessionId(), revoker);
        } else if (message.getSessionType() == SessionTypeEnum.SUPER_TEAM) {
            name = TeamHelper.getSuperTeamMemberDisplayName(message.getSessionId(), revoker);
        } else {
            name = UserInfoHelper.getUserDisplayName(revoker);
        }
        IMMessage tip = MessageHelper.createCustomTip(message.getSessionId(), message.getSessionType(), name + "撤回了一条消息", null);
        // The status is set before saving, so the stored tip carries the success state.
        tip.setStatus(MsgStatusEnum.success);
        // Saved with the revoked message's time, so the tip takes that message's place in the
        // timeline.
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(tip, true, message.getTime());
    }
}
