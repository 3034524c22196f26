package com.netease.nim.uikit.business.team.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melrovan.commonlib.utis.MMKVHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.support.MMKVKeyManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;

/**
 * Team names and member names as shown in chats, group membership, push settings of team
 * messages and the team notifications the server sends.
 */
public class TeamHelper {

    /**
     * Custom notifications of the server about a group (pinned message set/changed/removed: a JSON
     * object with groupId, subType, msgContent, msgTime, msgUserId) go to the chat screens as
     * LiveEventBus "tipMsg".
     */
    private static final Observer<CustomNotification> customNotificationObserver = notification -> {
        try {
            Map<String, Object> map = JSON.parseObject(notification.getContent());
            if (map != null) {
                LiveEventBus.get("tipMsg").post(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    public static void registerCustomNotification(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
    }

    public static void registerIMMessageFilter() {
        MessageFilter.getInstance().registerIMMessageFilter();
    }

    /** "我" for me, else as {@link #getDisplayNameWithoutMe}. */
    public static String getTeamMemberDisplayName(String tid, String account) {
        if (TextUtils.equals(account, NimUIKit.getAccount())) {
            return "我";
        }
        return getDisplayNameWithoutMe(tid, account);
    }

    /** My remark for the member in this group, else the member's team nick, else the user's name. */
    public static String getDisplayNameWithoutMe(String tid, String account) {
        String remark = getRemark(tid, account);
        if (!TextUtils.isEmpty(remark)) {
            return remark;
        }
        TeamMember member = NimUIKit.getTeamProvider().getTeamMember(tid, account);
        if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
            return member.getTeamNick();
        }
        return UserInfoHelper.getUserDisplayName(account);
    }

    public static String getSuperTeamMemberDisplayName(String tid, String account) {
        if (TextUtils.equals(account, NimUIKit.getAccount())) {
            return "我";
        }
        String remark = getRemark(tid, account);
        if (!TextUtils.isEmpty(remark)) {
            return remark;
        }
        SuperTeamMember member = NimUIKit.getSuperTeamProvider().getTeamMember(tid, account);
        if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
            return member.getTeamNick();
        }
        return UserInfoHelper.getUserDisplayName(account);
    }

    /** Name of a sender in the digest of a team conversation; defaultName when the account is unknown. */
    public static String getTeamMemberNameForContact(RecentContact recent, String account, String defaultName) {
        if (TextUtils.isEmpty(account)) {
            return defaultName;
        }
        return recent.getSessionType() == SessionTypeEnum.SUPER_TEAM
                ? getSuperTeamMemberDisplayName(recent.getContactId(), account)
                : getTeamMemberDisplayName(recent.getContactId(), account);
    }

    private static String getRemark(String tid, String account) {
        return MMKVHelper.getInstance().decodeString(MMKVKeyManager.Companion.remarkKey(tid, account));
    }

    /** Name of the session a message belongs to: the team's name, or the other user's name. */
    public static String getSessionName(IMMessage message) {
        return UserInfoHelper.getUserTitleName(message.getSessionId(), message.getSessionType());
    }

    /** Whether I am in the group; groupType "TEAM" or "SUPERTEAM" (any case). */
    public static boolean isMyTeam(String groupId, String groupType) {
        if ("SUPERTEAM".equalsIgnoreCase(groupType)) {
            SuperTeam team = NimUIKit.getSuperTeamProvider().getTeamById(groupId);
            return team != null && team.isMyTeam();
        }
        Team team = NimUIKit.getTeamProvider().getTeamById(groupId);
        return team != null && team.isMyTeam();
    }

    /** Text of a "hand cream" tip: who applied it to whom, with 我 for me. */
    public static String tuAndTu(String sessionId, String fromId, String aimId, SessionTypeEnum sessionType) {
        boolean superTeam = sessionType == SessionTypeEnum.SUPER_TEAM;
        String from = superTeam ? getSuperTeamMemberDisplayName(sessionId, fromId) : getTeamMemberDisplayName(sessionId, fromId);
        String aim = superTeam ? getSuperTeamMemberDisplayName(sessionId, aimId) : getTeamMemberDisplayName(sessionId, aimId);
        return from + " 帮 " + aim + " 涂了护手霜";
    }

    /** Push text and payload of the app's provider, as for every message sent from a chat screen. */
    public static void appendPushConfig(IMMessage message) {
        CustomPushContentProvider provider = NimUIKitImpl.getCustomPushContentProvider();
        if (provider == null) {
            return;
        }
        String content = provider.getPushContent(message);
        Map<String, Object> payload = provider.getPushPayload(message);
        if (!TextUtils.isEmpty(content)) {
            message.setPushContent(content);
        }
        if (payload != null) {
            message.setPushPayload(payload);
        }
    }

    /** Growth value of a user ("integral" of the user's extension); null when unknown. */
    public static Integer getTeamNumberIntegral(String account) {
        Object value = extension(account, "integral");
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? null : Integer.valueOf(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Picture of a user's grade ("gradeUrl" of the user's extension); null when none. */
    public static String getTeamGradeDisplay(String account) {
        Object value = extension(account, "gradeUrl");
        return value == null || value.toString().isEmpty() ? null : value.toString();
    }

    private static Object extension(String account, String key) {
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        Map<String, Object> extension = info == null ? null : info.getExtensionMap();
        return extension == null ? null : extension.get(key);
    }
}
