// Stand-in for the NetEase NIM SDK: MsgService done in-process. Messages are kept per conversation in
// NimCore (one-to-one: the pair of accounts; team: the team id); each member of the session gets the
// message in its recent sessions (with an unread count when someone else sent it), the logged-in account's
// observers are told on the main looper.
package com.netease.nimlib.session;

import android.net.Uri;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.NimFuture;
import com.netease.nimlib.NimServer;
import com.netease.nimlib.ObserverList;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.team.TeamImpl;
import com.netease.nimlib.team.TeamMemberImpl;
import com.netease.nimlib.user.NimUserInfoImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Does each send, store, query and revoke in memory, within the call itself, on data that NimCore
 * keeps for every account, so the work is finished before the returned future is handed back; the
 * SDK passes this work to the server or its local database and completes the futures later.
 */
public class MsgServiceImpl implements MsgService {
    /** a message older than this may no longer be revoked */
    static final long REVOKE_LIMIT_MS = 2 * 60 * 1000;

    public static final ObserverList<List<IMMessage>> incoming = new ObserverList<>();
    public static final ObserverList<IMMessage> msgStatus = new ObserverList<>();
    public static final ObserverList<List<RecentContact>> recentChanged = new ObserverList<>();
    public static final ObserverList<RecentContact> recentDeleted = new ObserverList<>();
    public static final ObserverList<RevokeMsgNotification> revoked = new ObserverList<>();
    public static final ObserverList<List<MessageReceipt>> receipts = new ObserverList<>();
    public static final ObserverList<CustomNotification> customNotifications = new ObserverList<>();

    private static long nextServerId = 1;

    // ---- keys and members ----

    static String convKey(SessionTypeEnum type, String sessionId, String from) {
        if (type == SessionTypeEnum.P2P) {
            String a = from == null ? "" : from;
            String b = sessionId == null ? "" : sessionId;
            return a.compareTo(b) <= 0 ? "P2P:" + a + "|" + b : "P2P:" + b + "|" + a;
        }
        return type + ":" + sessionId;
    }

    static String convKey(IMMessageImpl m) {
        return convKey(m.getSessionType(), m.getSessionId(), m.getFromAccount());
    }

    static String recentKey(SessionTypeEnum type, String contactId) {
        return type + ":" + contactId;
    }

    /** the session id of m as account sees it (one-to-one: the other party) */
    static String contactFor(IMMessageImpl m, String account) {
        if (m.getSessionType() == SessionTypeEnum.P2P && m.getFromAccount() != null
                && !m.getFromAccount().equals(account)) {
            return m.getFromAccount();
        }
        return m.getSessionId();
    }

    static TeamImpl team(SessionTypeEnum type, String tid) {
        if (type == SessionTypeEnum.Team) {
            return NimCore.teams.get(tid);
        }
        if (type == SessionTypeEnum.SUPER_TEAM) {
            return NimCore.superTeams.get(tid);
        }
        return null;
    }

    /** who receives a message of this session */
    static Set<String> members(IMMessageImpl m) {
        Set<String> members = new HashSet<>();
        if (m.getLocalOwner() != null) {
            members.add(m.getLocalOwner());
            return members;
        }
        if (m.getFromAccount() != null) {
            members.add(m.getFromAccount());
        }
        TeamImpl team = team(m.getSessionType(), m.getSessionId());
        if (team != null) {
            members.addAll(team.memberAccounts());
        } else if (m.getSessionType() == SessionTypeEnum.P2P) {
            members.add(m.getSessionId());
        }
        return members;
    }

    /** the copy of a stored message that account's client gets */
    static IMMessageImpl viewFor(IMMessageImpl stored, String account) {
        IMMessageImpl view = stored.deepClone();
        view.setSessionId(contactFor(stored, account));
        return view;
    }

    static boolean visible(IMMessageImpl m, String account) {
        if (m.getLocalOwner() != null && !m.getLocalOwner().equals(account)) {
            return false;
        }
        NimCore.AccountData data = NimCore.data(account);
        if (data.deletedUuids.contains(m.getUuid())) {
            return false;
        }
        Long cleared = data.clearedBefore.get(convKey(m));
        return cleared == null || m.getTime() > cleared;
    }

    /** the visible messages of account's session, oldest first */
    static List<IMMessageImpl> sessionMessages(String account, String sessionId, SessionTypeEnum type) {
        List<IMMessageImpl> list = NimCore.history.get(convKey(type, sessionId, account));
        List<IMMessageImpl> result = new ArrayList<>();
        if (list != null) {
            for (IMMessageImpl m : list) {
                if (visible(m, account)) {
                    result.add(m);
                }
            }
        }
        return result;
    }

    static boolean chatting(NimCore.AccountData data, String contactId, SessionTypeEnum type) {
        if (MSG_CHATTING_ACCOUNT_ALL.equals(data.chattingId)) {
            return true;
        }
        return contactId.equals(data.chattingId) && type == data.chattingType;
    }

    static boolean countsUnread(IMMessageImpl m) {
        if (m.getConfig() != null && !m.getConfig().enableUnreadCount) {
            return false;
        }
        if (m.getMsgType() == MsgTypeEnum.notification) {
            return NimCore.options != null && NimCore.options.teamNotificationMessageMarkUnread;
        }
        return true;
    }

    // ---- storing ----

    /**
     * Puts m (a stored copy) into history and into the recent sessions of the session's members.
     * Returns the copies the logged-in account is told about: [0] its incoming message (or null) and
     * [1] its changed recent session (or null). Call under LOCK.
     */
    static Object[] store(IMMessageImpl m) {
        String conv = convKey(m);
        List<IMMessageImpl> list = NimCore.history.get(conv);
        if (list == null) {
            list = new ArrayList<>();
            NimCore.history.put(conv, list);
        }
        int at = list.size();
        while (at > 0 && list.get(at - 1).getTime() > m.getTime()) {
            at--;
        }
        list.add(at, m);
        NimCore.messagesByUuid.put(m.getUuid(), m);

        String me = NimCore.account();
        Object[] told = new Object[2];
        for (String member : members(m)) {
            NimCore.AccountData data = NimCore.data(member);
            String contactId = contactFor(m, member);
            boolean fromOther = !member.equals(m.getFromAccount());
            if (member.equals(me) && fromOther) {
                IMMessageFilter filter = NimCore.messageFilter;
                if (filter != null && filter.shouldIgnore(viewFor(m, me))) {
                    data.deletedUuids.add(m.getUuid());
                    continue;
                }
            }
            String key = recentKey(m.getSessionType(), contactId);
            RecentContactImpl recent = data.recents.get(key);
            if (recent == null) {
                recent = new RecentContactImpl(contactId, m.getSessionType());
                data.recents.put(key, recent);
            }
            if (recent.getRecentMessageId() == null || m.getTime() >= recent.getTime()) {
                recent.setLastMessage(m);
            }
            if (fromOther && countsUnread(m) && !chatting(data, contactId, m.getSessionType())) {
                recent.unreadCount++;
            }
            if (member.equals(me)) {
                told[0] = fromOther ? viewFor(m, me) : null;
                told[1] = recent.copy();
            }
        }
        return told;
    }

    /** After a message of conv left account's view: points its recent session at the last message left. */
    static RecentContactImpl refreshRecent(String account, IMMessageImpl gone, boolean wasUnread) {
        NimCore.AccountData data = NimCore.data(account);
        String contactId = contactFor(gone, account);
        RecentContactImpl recent = data.recents.get(recentKey(gone.getSessionType(), contactId));
        if (recent == null) {
            return null;
        }
        if (wasUnread && recent.unreadCount > 0) {
            recent.unreadCount--;
        }
        if (gone.getUuid().equals(recent.getRecentMessageId())) {
            List<IMMessageImpl> left = sessionMessages(account, contactId, gone.getSessionType());
            left.remove(gone);
            if (left.isEmpty()) {
                recent.clearLastMessage();
            } else {
                recent.setLastMessage(left.get(left.size() - 1));
            }
        }
        return recent.copy();
    }

    static long nextServerId() {
        return nextServerId++;
    }

    /**
     * Stores m as sent by its fromAccount (a team notification, or a message from another account
     * through NimServer, or from the logged-in account on its behalf) and tells the logged-in account's observers
     * when it is in the session.
     */
    public static void deliver(IMMessageImpl m) {
        Object[] told;
        synchronized (NimCore.LOCK) {
            if (m.getTime() == 0) {
                m.setTime(Math.max(System.currentTimeMillis(), lastTime(m) + 1));
            }
            m.setServerId(nextServerId());
            m.setStatus(MsgStatusEnum.success);
            told = store(m);
        }
        if (told[0] == null && told[1] != null) {
            // sent on the logged-in account's behalf by the server: it reaches this client as a synced message
            incoming.notify(Collections.singletonList((IMMessage) viewFor(m, NimCore.account())));
        }
        if (told[0] != null) {
            incoming.notify(Collections.singletonList((IMMessage) told[0]));
            StatusBarNotifier.show((IMMessage) told[0]);
        }
        if (told[1] != null) {
            recentChanged.notify(Collections.singletonList((RecentContact) told[1]));
        }
    }

    /** Sends msg from the logged-in account (MsgService and SuperTeamService). */
    public static InvocationFuture<Void> send(IMMessage msg, boolean resend) {
        if (!(msg instanceof IMMessageImpl) || msg.getSessionId() == null || msg.getSessionType() == null) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        IMMessageImpl m = (IMMessageImpl) msg;
        if (!NimCore.isLoggedIn()) {
            m.setStatus(MsgStatusEnum.fail);
            return NimFuture.failed(ResponseCode.RES_ETIMEOUT);
        }
        String me = NimCore.account();
        Object[] told;
        IMMessageImpl stored;
        synchronized (NimCore.LOCK) {
            int refused = checkSend(m, me);
            if (refused != 0) {
                m.setStatus(MsgStatusEnum.fail);
                IMMessage failed = m.deepClone();
                msgStatus.notify(failed);
                return NimFuture.failed(refused);
            }
            IMMessageImpl old = NimCore.messagesByUuid.get(m.getUuid());
            if (old != null) {
                if (!resend) {
                    return NimFuture.failed(ResponseCode.RES_EPARAM);
                }
                List<IMMessageImpl> list = NimCore.history.get(convKey(old));
                if (list != null) {
                    list.remove(old);
                }
            }
            m.setFromAccount(me);
            NimUserInfoImpl user = NimCore.users.get(me);
            m.setFromNick(user == null ? null : user.getName());
            if (m.getTime() == 0 || !resend) {
                m.setTime(Math.max(System.currentTimeMillis(), lastTime(m) + 1));
            }
            m.setServerId(nextServerId());
            m.setStatus(MsgStatusEnum.success);
            // Here the file is uploaded inside the call, while LOCK is held, and the message is
            // marked success at once; the SDK uploads and sends in the background and reports
            // progress and the final status to the status observers later.
            if (m.getAttachment() instanceof FileAttachment) {
                // the file goes to the server's NOS; the message carries its url there
                FileAttachment file = (FileAttachment) m.getAttachment();
                if (file.getPath() != null) {
                    file.setUrl(NimServer.nosUpload(new File(file.getPath())));
                }
                m.setAttachStatus(AttachStatusEnum.transferred);
            }
            m.refreshAttachStr();
            stored = m.deepClone();
            stored.setLocalOwner(null);
            told = store(stored);
        }
        msgStatus.notify(viewFor(stored, me));
        if (told[1] != null) {
            recentChanged.notify(Collections.singletonList((RecentContact) told[1]));
        }
        return NimFuture.success(null);
    }

    /** time of the newest message of m's conversation, so a new one sorts after it */
    private static long lastTime(IMMessageImpl m) {
        List<IMMessageImpl> list = NimCore.history.get(convKey(m.getSessionType(), m.getSessionId(), m.getFromAccount()));
        return list == null || list.isEmpty() ? 0 : list.get(list.size() - 1).getTime();
    }

    /** 0 when me may send m, else the code the send fails with */
    private static int checkSend(IMMessageImpl m, String me) {
        SessionTypeEnum type = m.getSessionType();
        if (type == SessionTypeEnum.Team || type == SessionTypeEnum.SUPER_TEAM) {
            TeamImpl team = team(type, m.getSessionId());
            if (team == null) {
                return ResponseCode.RES_ENONEXIST;
            }
            TeamMemberImpl member = team.member(me);
            if (member == null) {
                return ResponseCode.RES_TEAM_ENACCESS;
            }
            boolean manager = member.getType() == TeamMemberType.Owner || member.getType() == TeamMemberType.Manager;
            if (!manager && (member.isMute() || team.getMuteMode() != TeamAllMuteModeEnum.Cancel)) {
                return ResponseCode.RES_TEAM_ENACCESS;
            }
        }
        return 0;
    }

    /** Revokes msg for everyone; revoker is the account that asked (the logged-in one, or another through NimServer). */
    public static InvocationFuture<Void> revoke(IMMessage msg, String revoker) {
        if (msg == null || revoker == null) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        String me = NimCore.account();
        List<RecentContact> changed = new ArrayList<>();
        IMMessageImpl view = null;
        synchronized (NimCore.LOCK) {
            IMMessageImpl stored = NimCore.messagesByUuid.get(msg.getUuid());
            if (stored == null || stored.getLocalOwner() != null) {
                return NimFuture.failed(ResponseCode.RES_ENONEXIST);
            }
            if (!revoker.equals(stored.getFromAccount())) {
                TeamImpl team = team(stored.getSessionType(), stored.getSessionId());
                TeamMemberImpl member = team == null ? null : team.member(revoker);
                if (member == null || member.getType() == TeamMemberType.Normal) {
                    return NimFuture.failed(ResponseCode.RES_TEAM_ENACCESS);
                }
            }
            if (System.currentTimeMillis() - stored.getTime() > REVOKE_LIMIT_MS) {
                return NimFuture.failed(ResponseCode.RES_OVERDUE);
            }
            for (String member : members(stored)) {
                if (!visible(stored, member)) {
                    continue;
                }
                boolean unread = !member.equals(stored.getFromAccount()) && countsUnread(stored);
                RecentContactImpl recent = refreshRecent(member, stored, unread);
                if (member.equals(me)) {
                    view = viewFor(stored, me);
                    if (recent != null) {
                        changed.add(recent);
                    }
                }
            }
            NimCore.messagesByUuid.remove(stored.getUuid());
            List<IMMessageImpl> list = NimCore.history.get(convKey(stored));
            if (list != null) {
                list.remove(stored);
            }
        }
        if (view != null && !revoker.equals(me)) {
            revoked.notify(new RevokeMsgNotification(view, revoker));
        }
        if (!changed.isEmpty()) {
            recentChanged.notify(changed);
        }
        return NimFuture.success(null);
    }

    // ---- MsgService ----

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        return send(msg, resend);
    }

    @Override
    public InvocationFuture<Void> revokeMessage(IMMessage msg) {
        return revoke(msg, NimCore.account());
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify) {
        return saveMessageToLocalEx(msg, notify, msg == null || msg.getTime() == 0 ? System.currentTimeMillis() : msg.getTime());
    }

    /** Keeps msg in the logged-in account's history only; notify tells the observers as if it came in. */
    @Override
    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage msg, boolean notify, long time) {
        String me = NimCore.account();
        if (!(msg instanceof IMMessageImpl) || me == null) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        IMMessageImpl m = (IMMessageImpl) msg;
        m.setTime(time);
        if (m.getFromAccount() == null) {
            m.setFromAccount(me);
        }
        IMMessageImpl stored = m.deepClone();
        stored.setLocalOwner(me);
        Object[] told;
        synchronized (NimCore.LOCK) {
            IMMessageImpl old = NimCore.messagesByUuid.get(stored.getUuid());
            if (old != null) {
                List<IMMessageImpl> list = NimCore.history.get(convKey(old));
                if (list != null) {
                    list.remove(old);
                }
            }
            told = store(stored);
        }
        if (notify) {
            incoming.notify(Collections.singletonList((IMMessage) viewFor(stored, me)));
            if (told[1] != null) {
                recentChanged.notify(Collections.singletonList((RecentContact) told[1]));
            }
        }
        return NimFuture.success(null);
    }

    @Override
    public void updateIMMessage(IMMessage msg) {
        if (!(msg instanceof IMMessageImpl)) {
            return;
        }
        synchronized (NimCore.LOCK) {
            IMMessageImpl stored = NimCore.messagesByUuid.get(msg.getUuid());
            if (stored != null) {
                ((IMMessageImpl) msg).refreshAttachStr();
                stored.copyFrom((IMMessageImpl) msg);
            }
        }
    }

    @Override
    public void updateIMMessageStatus(IMMessage msg) {
        if (msg == null) {
            return;
        }
        synchronized (NimCore.LOCK) {
            IMMessageImpl stored = NimCore.messagesByUuid.get(msg.getUuid());
            if (stored != null) {
                stored.setStatus(msg.getStatus());
                stored.setAttachStatus(msg.getAttachStatus());
            }
        }
    }

    @Override
    public void deleteChattingHistory(IMMessage msg, boolean ignore) {
        String me = NimCore.account();
        if (msg == null || me == null) {
            return;
        }
        RecentContactImpl recent = null;
        synchronized (NimCore.LOCK) {
            IMMessageImpl stored = NimCore.messagesByUuid.get(msg.getUuid());
            if (stored != null && visible(stored, me)) {
                recent = refreshRecent(me, stored, false);
                NimCore.data(me).deletedUuids.add(stored.getUuid());
            }
        }
        if (recent != null) {
            recentChanged.notify(Collections.singletonList((RecentContact) recent));
        }
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean ignore) {
        String me = NimCore.account();
        if (account == null || me == null) {
            return;
        }
        RecentContactImpl changed = null;
        synchronized (NimCore.LOCK) {
            NimCore.AccountData data = NimCore.data(me);
            data.clearedBefore.put(convKey(sessionType, account, me), System.currentTimeMillis());
            RecentContactImpl recent = data.recents.get(recentKey(sessionType, account));
            if (recent != null) {
                recent.clearLastMessage();
                recent.unreadCount = 0;
                changed = recent.copy();
            }
        }
        if (changed != null) {
            recentChanged.notify(Collections.singletonList((RecentContact) changed));
        }
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        clearChattingHistory(account, sessionType, false);
    }

    /**
     * An attachment's url is the server's NOS one (a sent file) or a file:// URI (FileAttachment.setFile): the
     * NOS file is saved in the app's cache, a file:// one is the local copy. The message is then transferred
     * (failed when neither is here), kept so, and the status observers are told.
     */
    @Override
    public AbortableFuture<Void> downloadAttachment(IMMessage msg, boolean thumb) {
        // thumb is not read here, so the whole file is always fetched; the SDK fetches only the
        // thumbnail of an image or video when thumb is true.
        if (msg == null || !(msg.getAttachment() instanceof FileAttachment)) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        FileAttachment attachment = (FileAttachment) msg.getAttachment();
        String url = attachment.getUrl();
        if (attachment.getPath() == null && url != null && url.startsWith("file:")) {
            String path = Uri.parse(url).getPath();
            if (path != null && new File(path).exists()) {
                attachment.setPath(path);
            }
        }
        byte[] uploaded = attachment.getPath() == null && url != null ? NimServer.nosFile(url) : null;
        if (uploaded != null && NimCore.context != null) {
            File copy = new File(NimCore.context.getCacheDir(), "nos/" + Uri.parse(url).getPath());
            try {
                copy.getParentFile().mkdirs();
                java.nio.file.Files.write(copy.toPath(), uploaded);
                attachment.setPath(copy.getPath());
            } catch (java.io.IOException ignored) {
                // not saved: the download fails
            }
        }
        boolean done = attachment.getPath() != null;
        msg.setAttachStatus(done ? AttachStatusEnum.transferred : AttachStatusEnum.fail);
        if (msg instanceof IMMessageImpl) {
            ((IMMessageImpl) msg).refreshAttachStr();
        }
        synchronized (NimCore.LOCK) {
            IMMessageImpl stored = NimCore.messagesByUuid.get(msg.getUuid());
            if (stored != null) {
                stored.setAttachStr(attachment.toJson(false));
                stored.setAttachStatus(msg.getAttachStatus());
            }
        }
        msgStatus.notify(msg);
        return done ? NimFuture.success(null) : NimFuture.failed(ResponseCode.RES_ENONEXIST);
    }

    /** 0 as anchor time means "now" */
    private static long anchorTime(IMMessage anchor, QueryDirectionEnum direction) {
        if (anchor.getTime() == 0) {
            return direction == QueryDirectionEnum.QUERY_OLD ? Long.MAX_VALUE : 0;
        }
        return anchor.getTime();
    }

    /** Messages of the anchor's session from the anchor on (anchor excluded), nearest first. */
    private static List<IMMessageImpl> page(IMMessage anchor, QueryDirectionEnum direction, List<MsgTypeEnum> types,
                                            long toTime, int limit) {
        String me = NimCore.account();
        List<IMMessageImpl> all = sessionMessages(me, anchor.getSessionId(), anchor.getSessionType());
        long from = anchorTime(anchor, direction);
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        List<IMMessageImpl> result = new ArrayList<>();
        int index = -1;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getUuid().equals(anchor.getUuid())) {
                index = i;
            }
        }
        for (int n = 0; n < all.size() && result.size() < limit; n++) {
            int i = old ? all.size() - 1 - n : n;
            IMMessageImpl m = all.get(i);
            if (index >= 0 ? (old ? i >= index : i <= index) : (old ? m.getTime() >= from : m.getTime() <= from)) {
                continue;
            }
            if (toTime != 0 && (old ? m.getTime() < toTime : m.getTime() > toTime)) {
                break;
            }
            if (types == null || types.contains(m.getMsgType())) {
                result.add(m);
            }
        }
        return result;
    }

    private static List<IMMessage> views(List<IMMessageImpl> list) {
        String me = NimCore.account();
        List<IMMessage> views = new ArrayList<>();
        for (IMMessageImpl m : list) {
            views.add(viewFor(m, me));
        }
        return views;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        if (anchor == null || NimCore.account() == null) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        synchronized (NimCore.LOCK) {
            List<IMMessageImpl> list = page(anchor, direction, null, 0, limit);
            if (asc == (direction == QueryDirectionEnum.QUERY_OLD)) {
                Collections.reverse(list);
            }
            return NimFuture.success(views(list));
        }
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListByTypesV2(List<MsgTypeEnum> types, IMMessage anchor, long toTime,
                                                                      QueryDirectionEnum direction, int limit, boolean persist) {
        if (anchor == null || NimCore.account() == null) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        synchronized (NimCore.LOCK) {
            List<IMMessageImpl> list = page(anchor, direction, types, toTime, limit);
            if (direction == QueryDirectionEnum.QUERY_OLD) {
                Collections.reverse(list);
            }
            return NimFuture.success(views(list));
        }
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids) {
        return NimFuture.success(queryMessageListByUuidBlock(uuids));
    }

    @Override
    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        String me = NimCore.account();
        List<IMMessageImpl> found = new ArrayList<>();
        if (uuids == null || me == null) {
            return new ArrayList<>();
        }
        synchronized (NimCore.LOCK) {
            for (String uuid : uuids) {
                IMMessageImpl m = NimCore.messagesByUuid.get(uuid);
                if (m != null && visible(m, me)) {
                    found.add(m);
                }
            }
            Collections.sort(found, (a, b) -> Long.compare(a.getTime(), b.getTime()));
            return views(found);
        }
    }

    /** The session's newest messages from others, as many as its unread count. */
    @Override
    public InvocationFuture<List<IMMessage>> queryUnreadMessageList(String sessionId, SessionTypeEnum sessionType) {
        String me = NimCore.account();
        if (me == null) {
            return NimFuture.failed(ResponseCode.RES_ETIMEOUT);
        }
        synchronized (NimCore.LOCK) {
            RecentContactImpl recent = NimCore.data(me).recents.get(recentKey(sessionType, sessionId));
            int unread = recent == null ? 0 : recent.unreadCount;
            List<IMMessageImpl> all = sessionMessages(me, sessionId, sessionType);
            List<IMMessageImpl> result = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0 && result.size() < unread; i--) {
                IMMessageImpl m = all.get(i);
                if (!me.equals(m.getFromAccount()) && countsUnread(m)) {
                    result.add(0, m);
                }
            }
            return NimFuture.success(views(result));
        }
    }

    /** Older messages of the anchor's session whose text contains keyword, newest first. */
    @Override
    public InvocationFuture<List<IMMessage>> searchMessageHistory(String keyword, List<String> fromAccounts, IMMessage anchor, int limit) {
        if (anchor == null || keyword == null || NimCore.account() == null) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        synchronized (NimCore.LOCK) {
            List<IMMessageImpl> result = new ArrayList<>();
            for (IMMessageImpl m : page(anchor, QueryDirectionEnum.QUERY_OLD, null, 0, Integer.MAX_VALUE)) {
                if (result.size() >= limit) {
                    break;
                }
                boolean fromOk = fromAccounts == null || fromAccounts.isEmpty() || fromAccounts.contains(m.getFromAccount());
                if (fromOk && m.getContent() != null && m.getContent().contains(keyword)) {
                    result.add(m);
                }
            }
            return NimFuture.success(views(result));
        }
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return NimFuture.success(queryRecentContactsBlock());
    }

    /** the logged-in account's recent sessions, newest first */
    @Override
    public List<RecentContact> queryRecentContactsBlock() {
        String me = NimCore.account();
        List<RecentContact> result = new ArrayList<>();
        if (me == null) {
            return result;
        }
        synchronized (NimCore.LOCK) {
            for (RecentContactImpl recent : NimCore.data(me).recents.values()) {
                result.add(recent.copy());
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return result;
    }

    @Override
    public void deleteRecentContact(RecentContact recent) {
        String me = NimCore.account();
        if (recent == null || me == null) {
            return;
        }
        RecentContactImpl removed;
        synchronized (NimCore.LOCK) {
            removed = NimCore.data(me).recents.remove(recentKey(recent.getSessionType(), recent.getContactId()));
        }
        if (removed != null) {
            recentDeleted.notify(removed.copy());
        }
    }

    @Override
    public void updateRecent(RecentContact recent) {
        String me = NimCore.account();
        if (recent == null || me == null) {
            return;
        }
        RecentContactImpl changed = null;
        synchronized (NimCore.LOCK) {
            RecentContactImpl stored = NimCore.data(me).recents.get(recentKey(recent.getSessionType(), recent.getContactId()));
            if (stored != null) {
                stored.setTag(recent.getTag());
                stored.setExtension(recent.getExtension());
                changed = stored.copy();
            }
        }
        if (changed != null) {
            recentChanged.notify(Collections.singletonList((RecentContact) changed));
        }
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        String me = NimCore.account();
        if (account == null || me == null) {
            return;
        }
        RecentContactImpl changed = null;
        synchronized (NimCore.LOCK) {
            RecentContactImpl recent = NimCore.data(me).recents.get(recentKey(sessionType, account));
            if (recent != null && recent.unreadCount != 0) {
                recent.unreadCount = 0;
                changed = recent.copy();
            }
        }
        if (changed != null) {
            recentChanged.notify(Collections.singletonList((RecentContact) changed));
        }
    }

    /** The session on screen takes its messages as read (its unread count is cleared now and kept at 0). */
    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        String me = NimCore.account();
        if (me == null) {
            return;
        }
        synchronized (NimCore.LOCK) {
            NimCore.AccountData data = NimCore.data(me);
            data.chattingId = account;
            data.chattingType = sessionType;
        }
        if (account != null && !MSG_CHATTING_ACCOUNT_NONE.equals(account) && !MSG_CHATTING_ACCOUNT_ALL.equals(account)) {
            clearUnreadCount(account, sessionType);
        }
    }

    /** queryMute: count sessions of teams the account muted too */
    @Override
    public int getTotalUnreadCount(boolean queryMute) {
        String me = NimCore.account();
        if (me == null) {
            return 0;
        }
        int total = 0;
        synchronized (NimCore.LOCK) {
            NimCore.AccountData data = NimCore.data(me);
            for (RecentContactImpl recent : data.recents.values()) {
                if (!queryMute && data.teamNotify.get(recent.getContactId()) == TeamMessageNotifyTypeEnum.Mute) {
                    continue;
                }
                total += recent.unreadCount;
            }
        }
        return total;
    }

    @Override
    public InvocationFuture<StickTopSessionInfo> addStickTopSession(String sessionId, SessionTypeEnum sessionType, String ext) {
        String me = NimCore.account();
        if (me == null || sessionId == null) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        StickTopSessionInfo info = new StickTopSessionInfo(sessionId, sessionType, ext, System.currentTimeMillis());
        synchronized (NimCore.LOCK) {
            NimCore.data(me).stickTop.put(recentKey(sessionType, sessionId), info);
        }
        return NimFuture.success(info);
    }

    @Override
    public InvocationFuture<Void> removeStickTopSession(String sessionId, SessionTypeEnum sessionType, String ext) {
        String me = NimCore.account();
        if (me == null) {
            return NimFuture.failed(ResponseCode.RES_ETIMEOUT);
        }
        synchronized (NimCore.LOCK) {
            if (NimCore.data(me).stickTop.remove(recentKey(sessionType, sessionId)) == null) {
                return NimFuture.failed(ResponseCode.RES_ENONEXIST);
            }
        }
        return NimFuture.success(null);
    }

    @Override
    public boolean isStickTopSession(String sessionId, SessionTypeEnum sessionType) {
        String me = NimCore.account();
        synchronized (NimCore.LOCK) {
            return me != null && NimCore.data(me).stickTop.containsKey(recentKey(sessionType, sessionId));
        }
    }

    @Override
    public List<StickTopSessionInfo> queryStickTopSessionBlock() {
        String me = NimCore.account();
        synchronized (NimCore.LOCK) {
            return me == null ? new ArrayList<>() : new ArrayList<>(NimCore.data(me).stickTop.values());
        }
    }

    /** No anti-spam word list is loaded here, so every text passes unchanged (operator 0). */
    @Override
    public LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement) {
        return new LocalAntiSpamResult(0, content);
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        NimCore.attachmentParser = parser;
    }

    @Override
    public void registerIMMessageFilter(IMMessageFilter filter) {
        NimCore.messageFilter = filter;
    }
}
