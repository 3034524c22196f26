/*
 * Turns a team notification attachment into one Chinese line. Both public entry points end in the
 * private overload. That overload resolves the sender and the target accounts to member display
 * names, using the super team or the normal team lookup. It then picks a text template by
 * notification type.
 */
package com.netease.nim.uikit.business.session.helper;

import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Text of team notification messages ("A 邀请 B 加入群聊"...).
 */
public class TeamNotificationHelper {

    public static String getTeamNotificationText(IMMessage message) {
        // The attachment must be a NotificationAttachment or null. A super team session switches
        // the name lookup to super team members.
        return getTeamNotificationText(message.getSessionId(), message.getFromAccount(),
                (NotificationAttachment) message.getAttachment(), message.getSessionType() == SessionTypeEnum.SUPER_TEAM);
    }

    /**
     * For callers without a message; this overload always uses the normal team lookup.
     */
    public static String getTeamNotificationText(String tid, String fromAccount, NotificationAttachment attachment) {
        return getTeamNotificationText(tid, fromAccount, attachment, false);
    }

    private static String getTeamNotificationText(String tid, String fromAccount, NotificationAttachment attachment, boolean superTeam) {
        if (attachment == null) {
            return "";
        }
        String from = name(tid, fromAccount, superTeam);
        // Target names are resolved for every type, even for types whose text does not use them.
        String targets = names(tid, attachment.getTargets(), superTeam);
        switch (attachment.getType()) {
            case InviteMember:
            case SUPER_TEAM_INVITE:
                // For example, sender alice inviting bob and carol gives "alice 邀请 bob、carol
                // 加入群聊".
                return from + " 邀请 " + targets + " 加入群聊";
            case KickMember:
            case SUPER_TEAM_KICK:
                return targets + " 已被移出群聊";
            case LeaveTeam:
            case SUPER_TEAM_LEAVE:
                return from + " 已退出群聊";
            case UpdateTeam:
            case SUPER_TEAM_UPDATE_T_INFO:
                return from + " 更新了群资料";
            case DismissTeam:
            case SUPER_TEAM_DISMISS:
                return "群聊已解散";
            case PassTeamApply:
            case AcceptInvite:
                return targets + " 加入群聊";
            case TransferOwner:
                return from + " 将群转移给 " + targets;
            case AddTeamManager:
                return targets + " 被任命为管理员";
            case RemoveTeamManager:
                return targets + " 被撤销管理员身份";
            case MuteTeamMember:
            case SUPER_TEAM_MUTE_TLIST:
                return targets + " 被管理员禁言";
            // Any type not listed above, whether normal or super team, ends here.
            default:
                return "未知通知";
        }
    }

    private static String name(String tid, String account, boolean superTeam) {
        return superTeam ? TeamHelper.getSuperTeamMemberDisplayName(tid, account) : TeamHelper.getTeamMemberDisplayName(tid, account);
    }

    private static String names(String tid, List<String> accounts, boolean superTeam) {
        StringBuilder sb = new StringBuilder();
        // Names are joined with "、", with none before the first name; an empty list gives an empty
        // string.
        for (String account : accounts) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(name(tid, account, superTeam));
        }
        return sb.toString();
    }
}
