// Stand-in for the NetEase NIM SDK: the server side of the in-process IM, for the backend stand-in.
// It registers the tokens it issues, the accounts' profiles, its groups as teams with their members,
// friends, and sends messages, system messages and custom notifications from other accounts (which reach the
// logged-in account's observers, history and recent sessions as if they came over the network). Changes to the
// logged-in account's teams and friends reach its team and friend observers. Its NOS keeps the files that sent
// messages carry (pictures, videos), by url.
package com.netease.nimlib;

import com.netease.nimlib.sdk.auth.ImTokens;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgServiceImpl;
import com.netease.nimlib.team.TeamImpl;
import com.netease.nimlib.team.TeamMemberImpl;
import com.netease.nimlib.team.TeamServiceImpl;
import com.netease.nimlib.user.NimUserInfoImpl;
import com.netease.nimlib.user.UserServiceImpl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NimServer {
    private static long nextSystemMessageId = 1;
    /** NOS: url -> the bytes of the file uploaded there */
    private static final Map<String, byte[]> NOS = new HashMap<>();

    private NimServer() {
    }

    /** Forgets all server state (messages, teams, profiles, per-account data) and logs the client out. */
    public static void reset() {
        synchronized (NimCore.LOCK) {
            NimCore.history.clear();
            NimCore.messagesByUuid.clear();
            NimCore.teams.clear();
            NimCore.superTeams.clear();
            NimCore.users.clear();
            NimCore.clearAccounts();
            NOS.clear();
        }
        NimCore.loggedOut();
    }

    /** Uploads a file to the NOS (a message's attachment being sent); its url there, or null when it can't be read. */
    public static String nosUpload(File file) {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
        synchronized (NimCore.LOCK) {
            String url = "https://nim-nos.example/" + (NOS.size() + 1) + "/" + file.getName();
            NOS.put(url, bytes);
            return url;
        }
    }

    /** The bytes of the file at this NOS url, or null. */
    public static byte[] nosFile(String url) {
        synchronized (NimCore.LOCK) {
            return NOS.get(url);
        }
    }

    /** same as ImTokens.register */
    public static void registerToken(String account, String token) {
        ImTokens.register(account, token);
    }

    /** Creates or updates an account's profile; extension is a JSON object text or null. */
    public static void putUser(String account, String name, String avatar, String extension) {
        synchronized (NimCore.LOCK) {
            NimUserInfoImpl user = NimCore.users.get(account);
            if (user == null) {
                user = new NimUserInfoImpl(account);
                NimCore.users.put(account, user);
            }
            user.setName(name);
            user.setAvatar(avatar);
            user.setExtension(extension);
        }
    }

    /** Creates or updates a team (superTeam: a super team); owner becomes its Owner member. */
    public static void putTeam(String tid, boolean superTeam, String name, String icon, String owner) {
        TeamImpl team;
        List<TeamMemberImpl> updated = new ArrayList<>();
        synchronized (NimCore.LOCK) {
            team = (superTeam ? NimCore.superTeams : NimCore.teams).get(tid);
            if (team == null) {
                team = new TeamImpl(tid, superTeam);
                (superTeam ? NimCore.superTeams : NimCore.teams).put(tid, team);
            }
            team.setName(name);
            team.setIcon(icon);
            if (owner != null) {
                team.setCreator(owner);
                TeamMemberImpl member = team.member(owner);
                if (member == null) {
                    member = new TeamMemberImpl(tid, owner, TeamMemberType.Owner, null);
                    team.putMember(member);
                } else {
                    member.setType(TeamMemberType.Owner);
                }
                updated.add(member);
            }
        }
        TeamServiceImpl.changed(team, true, updated, Collections.emptyList());
    }

    public static void setTeamInfo(String tid, boolean superTeam, String introduce, String announcement,
                                   TeamAllMuteModeEnum muteMode) {
        TeamImpl team;
        synchronized (NimCore.LOCK) {
            team = team(tid, superTeam);
            team.setIntroduce(introduce);
            team.setAnnouncement(announcement);
            team.setMuteMode(muteMode == null ? TeamAllMuteModeEnum.Cancel : muteMode);
        }
        TeamServiceImpl.changed(team, true, Collections.emptyList(), Collections.emptyList());
    }

    /** Adds account to the team, or updates its role, nick and mute when it is already in. */
    public static void putTeamMember(String tid, boolean superTeam, String account, TeamMemberType type,
                                     String teamNick, boolean mute) {
        TeamImpl team;
        TeamMemberImpl member;
        boolean added = false;
        synchronized (NimCore.LOCK) {
            team = team(tid, superTeam);
            member = team.member(account);
            if (member == null) {
                member = new TeamMemberImpl(tid, account, type, teamNick);
                team.putMember(member);
                added = true;
            }
            member.setType(type);
            member.setTeamNick(teamNick);
            member.setMute(mute);
        }
        TeamServiceImpl.changed(team, added, Collections.singletonList(member), Collections.emptyList());
    }

    public static void removeTeamMember(String tid, boolean superTeam, String account) {
        TeamImpl team;
        TeamMemberImpl member;
        synchronized (NimCore.LOCK) {
            team = team(tid, superTeam);
            member = team.member(account);
            team.removeMember(account);
        }
        if (member != null) {
            TeamServiceImpl.changed(team, true, Collections.emptyList(), Collections.singletonList(member));
        }
    }

    /** Posts a team notification message from actor about targets (e.g. InviteMember when the backend creates a team). */
    public static void notifyTeam(String tid, boolean superTeam, String actor, com.netease.nimlib.sdk.msg.constant.NotificationType type,
                                  List<String> targets) {
        TeamImpl team;
        synchronized (NimCore.LOCK) {
            team = team(tid, superTeam);
        }
        TeamServiceImpl.notifyTeam(team, actor, type, targets);
    }

    private static TeamImpl team(String tid, boolean superTeam) {
        TeamImpl team = (superTeam ? NimCore.superTeams : NimCore.teams).get(tid);
        if (team == null) {
            throw new IllegalArgumentException("no such team: " + tid);
        }
        return team;
    }

    /** Makes friend a friend of account (one direction; call twice for both). */
    public static void addFriend(String account, String friend, String alias) {
        synchronized (NimCore.LOCK) {
            NimCore.data(account).friends.put(friend, new Friend(friend, alias));
        }
        if (account.equals(NimCore.account())) {
            UserServiceImpl.friendChanged.notify(new FriendChangedNotify(Collections.singletonList(friend), null));
        }
    }

    public static void removeFriend(String account, String friend) {
        Friend removed;
        synchronized (NimCore.LOCK) {
            removed = NimCore.data(account).friends.remove(friend);
        }
        if (removed != null && account.equals(NimCore.account())) {
            UserServiceImpl.friendChanged.notify(new FriendChangedNotify(null, Collections.singletonList(friend)));
        }
    }

    /** A text message from another account to a session (one-to-one: sessionId is the receiver). */
    public static IMMessage sendText(String from, String sessionId, SessionTypeEnum type, String text) {
        return sendText(from, sessionId, type, text, null);
    }

    /**
     * A text message that carries a remote extension (the backend's notices, such as {"subType": "12", "id": ...},
     * which the app's message filter reads).
     */
    public static IMMessage sendText(String from, String sessionId, SessionTypeEnum type, String text,
                                     java.util.Map<String, Object> remoteExtension) {
        return deliver(message(from, sessionId, type, MsgTypeEnum.text), text, remoteExtension);
    }

    /** A tip message (the backend's notices shown in the chat, such as {"subType": "5", "data": ...}). */
    public static IMMessage sendTip(String from, String sessionId, SessionTypeEnum type, String text,
                                    java.util.Map<String, Object> remoteExtension) {
        return deliver(message(from, sessionId, type, MsgTypeEnum.tip), text, remoteExtension);
    }

    private static IMMessage deliver(IMMessageImpl message, String text, java.util.Map<String, Object> remoteExtension) {
        message.setContent(text);
        message.setRemoteExtension(remoteExtension);
        MsgServiceImpl.deliver(message);
        return message;
    }

    /** A custom message from another account; attachJson is read back by the parser the app registered. */
    public static IMMessage sendCustom(String from, String sessionId, SessionTypeEnum type, String content, String attachJson) {
        IMMessageImpl message = message(from, sessionId, type, MsgTypeEnum.custom);
        message.setContent(content);
        message.setAttachStr(attachJson);
        MsgServiceImpl.deliver(message);
        return message;
    }

    private static IMMessageImpl message(String from, String sessionId, SessionTypeEnum type, MsgTypeEnum msgType) {
        IMMessageImpl message = new IMMessageImpl();
        message.setSessionId(sessionId);
        message.setSessionType(type);
        message.setMsgType(msgType);
        message.setFromAccount(from);
        synchronized (NimCore.LOCK) {
            NimUserInfoImpl user = NimCore.users.get(from);
            message.setFromNick(user == null ? null : user.getName());
        }
        return message;
    }

    /**
     * A custom notification to a session (one-to-one: sessionId is the receiver; team: all its members), such
     * as the backend's notice that a team's pinned message changed; it is not stored. The logged-in account's
     * observers get it when that account is a receiver.
     */
    public static void sendCustomNotification(String sessionId, SessionTypeEnum type, String content) {
        String me = NimCore.account();
        if (me == null) {
            return;
        }
        boolean receiver;
        synchronized (NimCore.LOCK) {
            if (type == SessionTypeEnum.P2P) {
                receiver = me.equals(sessionId);
            } else {
                TeamImpl team = (type == SessionTypeEnum.SUPER_TEAM ? NimCore.superTeams : NimCore.teams).get(sessionId);
                receiver = team != null && team.member(me) != null;
            }
        }
        if (receiver) {
            MsgServiceImpl.customNotifications.notify(new CustomNotification(content));
        }
    }

    /** Revokes a message on behalf of revoker (its sender, or a team owner or manager). */
    public static void revoke(IMMessage message, String revoker) {
        MsgServiceImpl.revoke(message, revoker);
    }

    /** Gives account to the system message of a friend request from account from (AddFriend, a verify request, with its note). */
    public static void sendFriendRequest(String from, String to, String note) {
        SystemMessage message = new SystemMessage();
        message.setType(com.netease.nimlib.sdk.msg.constant.SystemMessageType.AddFriend);
        message.setStatus(com.netease.nimlib.sdk.msg.constant.SystemMessageStatus.init);
        message.setFromAccount(from);
        message.setTargetId(to);
        message.setContent(note);
        message.setUnread(true);
        message.setAttachObject(new com.netease.nimlib.sdk.friend.model.AddFriendNotify(from,
                com.netease.nimlib.sdk.friend.model.AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST, note));
        sendSystemMessage(to, message);
    }

    /** Gives account a system message (e.g. type AddFriend with an AddFriendNotify attach object). */
    public static void sendSystemMessage(String account, SystemMessage message) {
        synchronized (NimCore.LOCK) {
            message.setMessageId(nextSystemMessageId++);
            if (message.getTime() == 0) {
                message.setTime(System.currentTimeMillis());
            }
            NimCore.data(account).systemMessages.add(message);
        }
        if (account.equals(NimCore.account())) {
            UserServiceImpl.systemMessages.notify(message);
        }
    }
}
