// Stand-in for the NetEase NIM SDK: UserService, FriendService and SystemMessageService done in-process
// on NimCore's profiles and the logged-in account's friends and system messages.
package com.netease.nimlib.user;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.NimFuture;
import com.netease.nimlib.ObserverList;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserServiceImpl implements UserService, FriendService {
    public static final ObserverList<SystemMessage> systemMessages = new ObserverList<>();
    public static final ObserverList<FriendChangedNotify> friendChanged = new ObserverList<>();

    @Override
    public NimUserInfo getUserInfo(String account) {
        synchronized (NimCore.LOCK) {
            return account == null ? null : NimCore.users.get(account);
        }
    }

    @Override
    public List<NimUserInfo> getUserInfoList(List<String> accounts) {
        List<NimUserInfo> result = new ArrayList<>();
        if (accounts == null) {
            return result;
        }
        synchronized (NimCore.LOCK) {
            for (String account : accounts) {
                NimUserInfoImpl info = NimCore.users.get(account);
                if (info != null) {
                    result.add(info);
                }
            }
        }
        return result;
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        // Completes with only the profiles already held in-process and leaves out accounts without
        // one; the SDK fetches these profiles from the server instead.
        return NimFuture.success(getUserInfoList(accounts));
    }

    // ---- FriendService ----

    private static List<Friend> friends() {
        String me = NimCore.account();
        synchronized (NimCore.LOCK) {
            return me == null ? new ArrayList<>() : new ArrayList<>(NimCore.data(me).friends.values());
        }
    }

    @Override
    public boolean isMyFriend(String account) {
        return getFriendByAccount(account) != null;
    }

    @Override
    public List<Friend> getFriends() {
        return friends();
    }

    @Override
    public List<String> getFriendAccounts() {
        List<String> accounts = new ArrayList<>();
        for (Friend friend : friends()) {
            accounts.add(friend.getAccount());
        }
        return accounts;
    }

    @Override
    public Friend getFriendByAccount(String account) {
        String me = NimCore.account();
        synchronized (NimCore.LOCK) {
            return me == null || account == null ? null : NimCore.data(me).friends.get(account);
        }
    }

    /** The logged-in account's system messages. */
    public static class SystemMessages implements SystemMessageService {
        private static List<SystemMessage> mine() {
            String me = NimCore.account();
            return me == null ? new ArrayList<>() : NimCore.data(me).systemMessages;
        }

        @Override
        public List<SystemMessage> querySystemMessagesBlock(int offset, int limit) {
            synchronized (NimCore.LOCK) {
                List<SystemMessage> all = mine();
                List<SystemMessage> result = new ArrayList<>();
                for (int i = all.size() - 1 - Math.max(offset, 0); i >= 0 && result.size() < limit; i--) {
                    result.add(all.get(i));
                }
                return result;
            }
        }

        @Override
        public void setSystemMessageStatus(long messageId, SystemMessageStatus status) {
            synchronized (NimCore.LOCK) {
                for (SystemMessage message : mine()) {
                    if (message.getMessageId() == messageId) {
                        message.setStatus(status);
                    }
                }
            }
        }

        @Override
        public void resetSystemMessageUnreadCount() {
            synchronized (NimCore.LOCK) {
                for (SystemMessage message : mine()) {
                    message.setUnread(false);
                }
            }
        }

        @Override
        public int querySystemMessageUnreadCountBlock() {
            int count = 0;
            synchronized (NimCore.LOCK) {
                for (SystemMessage message : mine()) {
                    if (message.isUnread()) {
                        count++;
                    }
                }
            }
            return count;
        }
    }
}
