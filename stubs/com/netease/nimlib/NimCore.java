// Stand-in for the NetEase NIM SDK (internal): the in-process IM client and server state. One account is
// logged in at a time; history, teams, users and each account's recent sessions live here in memory.
package com.netease.nimlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.superteam.SuperTeamService;
import com.netease.nimlib.sdk.superteam.SuperTeamServiceObserver;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgServiceImpl;
import com.netease.nimlib.session.RecentContactImpl;
import com.netease.nimlib.team.SuperTeamServiceImpl;
import com.netease.nimlib.team.TeamImpl;
import com.netease.nimlib.team.TeamServiceImpl;
import com.netease.nimlib.user.NimUserInfoImpl;
import com.netease.nimlib.user.UserServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NimCore {
    /** guards every map below */
    public static final Object LOCK = new Object();

    public static volatile Context context;
    public static volatile SDKOptions options;
    private static volatile Boolean initResult;
    private static volatile String account;
    private static volatile StatusCode status = StatusCode.INVALID;
    private static Handler mainHandler;
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static volatile MsgAttachmentParser attachmentParser;
    public static volatile IMMessageFilter messageFilter;
    public static volatile boolean notificationEnabled;
    public static volatile boolean revokeNotificationEnabled = true;

    // ---- observers ----
    public static final ObserverList<StatusCode> onlineStatus = new ObserverList<>();
    public static final ObserverList<LoginSyncStatus> loginSync = new ObserverList<>();
    public static final ObserverList<Boolean> initComplete = new ObserverList<>();

    // ---- server side state ----
    /** conversation key -> messages in time order (see convKey) */
    public static final Map<String, List<IMMessageImpl>> history = new HashMap<>();
    public static final Map<String, IMMessageImpl> messagesByUuid = new HashMap<>();
    public static final Map<String, TeamImpl> teams = new LinkedHashMap<>();
    public static final Map<String, TeamImpl> superTeams = new LinkedHashMap<>();
    public static final Map<String, NimUserInfoImpl> users = new HashMap<>();
    private static final Map<String, AccountData> accounts = new HashMap<>();

    /** What the server keeps for each account: its own view of sessions. */
    public static final class AccountData {
        /** recent key (type:contactId) -> recent session */
        public final LinkedHashMap<String, RecentContactImpl> recents = new LinkedHashMap<>();
        public final Set<String> deletedUuids = new HashSet<>();
        /** conversation key -> messages at or before this time are cleared */
        public final Map<String, Long> clearedBefore = new HashMap<>();
        public final LinkedHashMap<String, StickTopSessionInfo> stickTop = new LinkedHashMap<>();
        public final LinkedHashMap<String, Friend> friends = new LinkedHashMap<>();
        public final List<SystemMessage> systemMessages = new ArrayList<>();
        /** team id -> how this member is notified of the team's messages */
        public final Map<String, TeamMessageNotifyTypeEnum> teamNotify = new HashMap<>();
        /** the session on screen (MsgService.setChattingAccount): its messages are read as they come */
        public String chattingId;
        public SessionTypeEnum chattingType;
    }

    private NimCore() {
    }

    // ---- threading ----

    public static void post(Runnable runnable) {
        Handler handler;
        synchronized (NimCore.class) {
            if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        handler.post(runnable);
    }

    // ---- lifecycle ----

    public static void init(Context ctx, SDKOptions sdkOptions) {
        context = ctx == null ? null : ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        options = sdkOptions == null ? new SDKOptions() : sdkOptions;
        boolean ok = options.appKey != null && !options.appKey.isEmpty();
        initResult = ok;
        if (account == null) {
            setStatus(StatusCode.UNLOGIN);
        }
        initComplete.notify(ok);
    }

    public static Boolean initResult() {
        return initResult;
    }

    // ---- login state ----

    public static String account() {
        return account;
    }

    public static StatusCode status() {
        return status;
    }

    public static void setStatus(StatusCode code) {
        if (status != code) {
            status = code;
            onlineStatus.notify(code);
        }
    }

    public static void loggedIn(String acc) {
        synchronized (LOCK) {
            account = acc;
            data(acc);
        }
        setStatus(StatusCode.LOGINED);
        loginSync.notify(LoginSyncStatus.BEGIN_SYNC);
        loginSync.notify(LoginSyncStatus.SYNC_COMPLETED);
    }

    public static void loggedOut() {
        account = null;
        setStatus(StatusCode.UNLOGIN);
    }

    public static boolean isLoggedIn() {
        return account != null && status == StatusCode.LOGINED;
    }

    /** call under LOCK */
    static void clearAccounts() {
        accounts.clear();
    }

    /** the server-side data of acc (created on first use); call under LOCK */
    public static AccountData data(String acc) {
        AccountData data = accounts.get(acc);
        if (data == null) {
            data = new AccountData();
            accounts.put(acc, data);
        }
        return data;
    }

    // ---- services ----

    @SuppressWarnings("unchecked")
    public static <T> T service(Class<T> clazz) {
        synchronized (SERVICES) {
            Object service = SERVICES.get(clazz);
            if (service == null) {
                service = create(clazz);
                SERVICES.put(clazz, service);
            }
            return (T) service;
        }
    }

    private static Object create(Class<?> clazz) {
        if (clazz == MsgService.class) return new MsgServiceImpl();
        if (clazz == TeamService.class || clazz == TeamServiceObserver.class) return new TeamServiceImpl();
        if (clazz == SuperTeamService.class || clazz == SuperTeamServiceObserver.class) return new SuperTeamServiceImpl();
        if (clazz == UserService.class || clazz == FriendService.class) return new UserServiceImpl();
        if (clazz == SystemMessageService.class) return new UserServiceImpl.SystemMessages();
        if (clazz == AuthService.class || clazz == AuthServiceObserver.class
                || clazz == MsgServiceObserve.class || clazz == SystemMessageObserver.class
                || clazz == FriendServiceObserve.class
                || clazz == SdkLifecycleObserver.class || clazz == NosService.class
                || clazz == MixPushService.class) {
            return new ClientServices();
        }
        throw new IllegalArgumentException("no such service: " + clazz.getName());
    }
}
