// Stand-in for the NetEase NIM SDK (internal): login/logout, the observer services (but the teams'), NOS and
// vendor push.
package com.netease.nimlib;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.ImTokens;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.session.MsgServiceImpl;
import com.netease.nimlib.user.UserServiceImpl;

import java.util.List;

public class ClientServices implements AuthService, AuthServiceObserver, MsgServiceObserve,
        SystemMessageObserver, FriendServiceObserve, SdkLifecycleObserver, NosService, MixPushService {

    /** Checks the pair against the server's token table (ImTokens); a refused login gets code 302. */
    public static NimFuture<LoginInfo> login(LoginInfo info, boolean auto) {
        if (NimCore.initResult() == null) {
            return NimFuture.failed(ResponseCode.RES_EXCEPTION);
        }
        NimCore.setStatus(StatusCode.LOGINING);
        // The login outcome is decided within the call, against the in-process token table. The
        // status goes from LOGINING to PWD_ERROR or LOGINED before the method returns. The NIM SDK
        // instead authenticates with its server over the network and completes the future later.
        if (info == null || !ImTokens.isValid(info.getAccount(), info.getToken())) {
            NimCore.setStatus(StatusCode.PWD_ERROR);
            return NimFuture.failed(ResponseCode.RES_EUNAUTH);
        }
        NimCore.loggedIn(info.getAccount());
        return NimFuture.success(info);
    }

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        return login(info, false);
    }

    @Override
    public void logout() {
        NimCore.loggedOut();
    }

    // ---- AuthServiceObserver ----

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NimCore.onlineStatus.register(observer, register);
    }

    @Override
    public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
        NimCore.loginSync.register(observer, register);
    }

    // ---- SdkLifecycleObserver ----

    @Override
    public void observeMainProcessInitCompleteResult(Observer<Boolean> observer, boolean register) {
        NimCore.initComplete.register(observer, register);
        Boolean result = NimCore.initResult();
        if (register && observer != null && result != null) {
            NimCore.post(() -> observer.onEvent(result));
        }
    }

    // ---- MsgServiceObserve ----

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        MsgServiceImpl.incoming.register(observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        MsgServiceImpl.msgStatus.register(observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        MsgServiceImpl.recentChanged.register(observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        MsgServiceImpl.recentDeleted.register(observer, register);
    }

    @Override
    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        MsgServiceImpl.revoked.register(observer, register);
    }

    @Override
    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        MsgServiceImpl.receipts.register(observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        MsgServiceImpl.customNotifications.register(observer, register);
    }

    // ---- SystemMessageObserver ----

    @Override
    public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
        UserServiceImpl.systemMessages.register(observer, register);
    }

    // ---- FriendServiceObserve ----

    @Override
    public void observeFriendChangedNotify(Observer<FriendChangedNotify> observer, boolean register) {
        UserServiceImpl.friendChanged.register(observer, register);
    }

    // ---- NosService ----

    /** No short links are issued here, so every url is already the original one. */
    @Override
    public InvocationFuture<String> getOriginUrlFromShortUrl(String url) {
        return NimFuture.success(url);
    }

    // ---- MixPushService ----

    /** No vendor push channel exists in-process; the switch is accepted. */
    @Override
    public InvocationFuture<Void> enable(boolean enable) {
        return NimFuture.success(null);
    }
}
