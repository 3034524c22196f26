/*
 * Static state of the UI kit, shared by the whole process. init stores the application context and
 * options, reads screen metrics, takes the SDK's current account if none is set, and wires SDK
 * team, super-team and friend changes into the kit's observables. login and logout keep account in
 * step with the SDK. The start methods open chat screens with either the shared customizations or
 * one passed in, and the remaining members hold customizations, listeners, filters and providers
 * for other parts of the kit.
 */
package com.netease.nim.uikit.impl;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.api.model.session.OnAvatarLongClickListener;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.superteam.SuperTeamChangedObservable;
import com.netease.nim.uikit.api.model.team.TeamChangedObservable;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.customization.DefaultRecentCustomization;
import com.netease.nim.uikit.impl.provider.ContactProvider;
import com.netease.nim.uikit.impl.provider.RobotInfoProvider;
import com.netease.nim.uikit.impl.provider.SuperTeamProvider;
import com.netease.nim.uikit.impl.provider.TeamProvider;
import com.netease.nim.uikit.impl.provider.UserInfoProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.superteam.SuperTeamServiceObserver;
import com.netease.nimlib.sdk.team.TeamServiceObserver;


/**
 * The kit's state: options, the logged-in account, providers, customizations, and opening chat
 * screens. {@link com.netease.nim.uikit.api.NimUIKit} is its public face.
 */
public final class NimUIKitImpl {

    /**
     * Application context, set by init. It stays null until init runs.
     */
    private static Context context;
    /**
     * Default options exist before init, so getOptions is never null.
     */
    private static UIKitOptions options = new UIKitOptions();
    /**
     * The kit's logged-in account. It is set by init, login or setAccount and cleared by logout.
     */
    private static String account;

    /**
     * Providers and observables are created once, when the class loads, and the same instances are
     * returned for the whole process.
     */
    private static final UserInfoProvider userInfoProvider = new UserInfoProvider();
    private static final TeamProvider teamProvider = new TeamProvider();
    private static final SuperTeamProvider superTeamProvider = new SuperTeamProvider();
    private static final ContactProvider contactProvider = new ContactProvider();
    private static final RobotInfoProvider robotInfoProvider = new RobotInfoProvider();
    private static final TeamChangedObservable teamChangedObservable = new TeamChangedObservable();
    private static final SuperTeamChangedObservable superTeamChangedObservable = new SuperTeamChangedObservable();
    private static final ContactChangedObservable contactChangedObservable = new ContactChangedObservable();

    /**
     * Customizations and listeners stay null until their setters run. Only getRecentCustomization
     * supplies a default.
     */
    private static SessionCustomization commonP2PSessionCustomization;
    private static SessionCustomization commonTeamSessionCustomization;
    private static RecentCustomization recentCustomization;
    private static SessionEventListener sessionListener;
    private static OnAvatarLongClickListener onAvatarLongClickListener;
    private static MsgRevokeFilter msgRevokeFilter;
    private static MsgForwardFilter msgForwardFilter;
    private static CustomPushContentProvider customPushContentProvider;

    public static void init(Context ctx, UIKitOptions uiKitOptions) {
        // Only the application context is kept, so the field does not hold an activity.
        context = ctx.getApplicationContext();
        // Null options are replaced by defaults.
        options = uiKitOptions == null ? new UIKitOptions() : uiKitOptions;
        ScreenUtil.init(context);
        // An account already set by login or setAccount is kept. Otherwise the SDK's current
        // account is taken.
        if (TextUtils.isEmpty(account)) {
            account = NIMClient.getCurrentAccount();
        }
        registerObservers();
    }

    /** SDK changes of teams and friends are passed on to the kit's observables. */
    private static void registerObservers() {
        TeamServiceObserver team = NIMClient.getService(TeamServiceObserver.class);
        // The true flag registers each observer. Team updates and removals, of teams and of
        // members, are forwarded to the matching notify method.
        team.observeTeamUpdate(teamChangedObservable::notifyTeamDataUpdate, true);
        team.observeTeamRemove(teamChangedObservable::notifyTeamDataRemove, true);
        team.observeMemberUpdate(teamChangedObservable::notifyTeamMemberDataUpdate, true);
        team.observeMemberRemove(teamChangedObservable::notifyTeamMemberRemove, true);
        SuperTeamServiceObserver superTeam = NIMClient.getService(SuperTeamServiceObserver.class);
        // Super teams are forwarded to their own observable in the same way as teams.
        superTeam.observeTeamUpdate(superTeamChangedObservable::notifyTeamDataUpdate, true);
        superTeam.observeTeamRemove(superTeamChangedObservable::notifyTeamDataRemove, true);
        superTeam.observeMemberUpdate(superTeamChangedObservable::notifyTeamMemberDataUpdate, true);
        superTeam.observeMemberRemove(superTeamChangedObservable::notifyTeamMemberRemove, true);
        NIMClient.getService(FriendServiceObserve.class).observeFriendChangedNotify(notify -> {
            // Each list is forwarded only when non-empty, so observers are not woken by empty
            // changes.
            if (!notify.getAddedOrUpdatedFriendAccounts().isEmpty()) {
                contactChangedObservable.notifyAddedOrUpdated(notify.getAddedOrUpdatedFriendAccounts());
            }
            if (!notify.getDeletedFriends().isEmpty()) {
                contactChangedObservable.notifyDelete(notify.getDeletedFriends());
            }
        }, true);
    }

    /** Logs in to the SDK; on success the account becomes the kit's account. */
    public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // The account is updated before the caller's success callback, so the callback can
                // already read it.
                account = param.getAccount();
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                // Failures and exceptions are passed on without changing the account. A null
                // callback is allowed in all three cases.
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
    }

    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
        // The account is cleared after the SDK logout call.
        account = null;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        NimUIKitImpl.account = account;
    }

    public static Context getContext() {
        return context;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    // ---- chat screens ----

    public static void startP2PSession(Context context, String account) {
        // Opens a P2P chat with the shared P2P customization and no anchor message.
        startP2PSession(context, account, null);
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        P2PMessageActivity.start(context, account, commonP2PSessionCustomization, anchor, null, null);
    }

    /**
     * msgId is passed to the chat screen for a message to jump to; the anchor can also be given.
     */
    public static void startP2PSessionWithMsgId(Context context, String account, IMMessage anchor, String msgId) {
        P2PMessageActivity.start(context, account, commonP2PSessionCustomization, anchor, msgId, null);
    }

    /** P2P chat (customer service) that starts with a tip describing where it came from (extra: JSON). */
    public static void startP2PSessionExt(Context context, String account, String extra) {
        // Passes extra as the last start argument, with no anchor or msgId.
        P2PMessageActivity.start(context, account, commonP2PSessionCustomization, null, null, extra);
    }

    /**
     * Uses the given customization, not the shared one. Session types other than P2P, Team and
     * SUPER_TEAM open nothing.
     */
    public static void startChatting(Context context, String id, SessionTypeEnum sessionType,
                                     SessionCustomization customization, IMMessage anchor) {
        if (sessionType == SessionTypeEnum.P2P) {
            P2PMessageActivity.start(context, id, customization, anchor, null, null);
        } else if (sessionType == SessionTypeEnum.Team) {
            startTeamSession(context, id, customization, anchor);
        } else if (sessionType == SessionTypeEnum.SUPER_TEAM) {
            startSuperTeamSession(context, id, customization, anchor);
        }
    }

    public static void startTeamSession(Context context, String tid) {
        // Uses the shared team customization with no anchor.
        startTeamSession(context, tid, commonTeamSessionCustomization, null);
    }

    /** imSign: open the group's sign-in dialog on arrival. */
    public static void startTeamSession(Context context, String tid, boolean imSign) {
        // Uses the shared team customization; imSign is passed to the screen.
        TeamMessageActivity.start(context, tid, commonTeamSessionCustomization, null, null, imSign, null);
    }

    public static void startTeamSession(Context context, String tid, SessionCustomization customization, IMMessage anchor) {
        // The team screen takes the anchor after a null argument, in a different position from the
        // P2P start.
        TeamMessageActivity.start(context, tid, customization, null, anchor, false, null);
    }

    public static void startTeamSessionWithMsgId(Context context, String tid, SessionCustomization customization, IMMessage anchor, String msgId) {
        TeamMessageActivity.start(context, tid, customization, null, anchor, false, msgId);
    }

    public static void startSuperTeamSession(Context context, String tid, boolean imSign) {
        // Super-team chats share the team customization, since there is no separate super-team
        // one.
        SuperTeamMessageActivity.start(context, tid, commonTeamSessionCustomization, null, null, imSign, null);
    }

    public static void startSuperTeamSession(Context context, String tid, SessionCustomization customization, IMMessage anchor) {
        // Opens with the given customization and anchor, without sign-in or msgId.
        SuperTeamMessageActivity.start(context, tid, customization, null, anchor, false, null);
    }

    public static void startSuperTeamSessionWithMsgId(Context context, String tid, SessionCustomization customization, IMMessage anchor, String msgId) {
        SuperTeamMessageActivity.start(context, tid, customization, null, anchor, false, msgId);
    }

    // ---- message rows ----

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        // Maps an attachment class to the view holder class used for its message rows.
        MsgViewHolderFactory.register(attach, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        // Sets the view holder used for tip messages.
        MsgViewHolderFactory.registerTipMsgViewHolder(viewHolder);
    }

    // ---- customizations and listeners ----

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        // Used by the P2P start methods that take no customization.
        commonP2PSessionCustomization = customization;
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization customization) {
        // Used by the team and super-team start methods that take no customization.
        commonTeamSessionCustomization = customization;
    }

    public static void setRecentCustomization(RecentCustomization customization) {
        recentCustomization = customization;
    }

    public static RecentCustomization getRecentCustomization() {
        // Creates the default on first use, and again after the value has been set to null.
        if (recentCustomization == null) {
            recentCustomization = new DefaultRecentCustomization();
        }
        return recentCustomization;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static SessionEventListener getSessionListener() {
        // Null until setSessionListener runs.
        return sessionListener;
    }

    public static void setOnAvatarLongClickListener(OnAvatarLongClickListener listener) {
        onAvatarLongClickListener = listener;
    }

    public static OnAvatarLongClickListener getOnAvatarLongClickListener() {
        // Null until set.
        return onAvatarLongClickListener;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        msgRevokeFilter = filter;
    }

    public static MsgRevokeFilter getMsgRevokeFilter() {
        // Null until set.
        return msgRevokeFilter;
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        msgForwardFilter = filter;
    }

    public static MsgForwardFilter getMsgForwardFilter() {
        // Null until set.
        return msgForwardFilter;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        // Null until set.
        return customPushContentProvider;
    }

    // ---- providers ----

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static TeamProvider getTeamProvider() {
        return teamProvider;
    }

    public static SuperTeamProvider getSuperTeamProvider() {
        return superTeamProvider;
    }

    public static ContactProvider getContactProvider() {
        return contactProvider;
    }

    public static RobotInfoProvider getRobotInfoProvider() {
        return robotInfoProvider;
    }

    public static TeamChangedObservable getTeamChangedObservable() {
        return teamChangedObservable;
    }

    public static SuperTeamChangedObservable getSuperTeamChangedObservable() {
        return superTeamChangedObservable;
    }

    public static ContactChangedObservable getContactChangedObservable() {
        return contactChangedObservable;
    }

    /** Online state is not shown: the app registers no online-state provider. */
    public static boolean enableOnlineState() {
        // Always false, so no online state is shown.
        return false;
    }

    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        // Always null, matching enableOnlineState.
        return null;
    }

    /** Text of a contact's online state in the conversation list. */
    public interface OnlineStateContentProvider {
        String getSimpleDisplay(String account);
    }
}
