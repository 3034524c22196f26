/*
 * Exposes a static facade in which every method passes its arguments unchanged to the same-named
 * static method of NimUIKitImpl and returns that method's result, keeping no state of its own. The
 * methods fall into groups: setup and account, opening one-to-one, team and super-team chat
 * screens, registering message row holders, customizations and listeners, and reaching the
 * providers and change observables. Any required order among these calls is decided by
 * NimUIKitImpl.
 */
package com.netease.nim.uikit.api;

import android.content.Context;
import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.api.model.session.OnAvatarLongClickListener;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.superteam.SuperTeamChangedObservable;
import com.netease.nim.uikit.api.model.team.TeamChangedObservable;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.provider.ContactProvider;
import com.netease.nim.uikit.impl.provider.RobotInfoProvider;
import com.netease.nim.uikit.impl.provider.SuperTeamProvider;
import com.netease.nim.uikit.impl.provider.TeamProvider;
import com.netease.nim.uikit.impl.provider.UserInfoProvider;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Entry of the IM kit for the app: init, login/logout and account, opening chat screens,
 * customizations, message row holders, and the user/team/contact providers.
 */
public final class NimUIKit {

    /**
     * Passes the context and options on untouched; nothing here checks for null.
     */
    public static void init(Context ctx, UIKitOptions uiKitOptions) {
        NimUIKitImpl.init(ctx, uiKitOptions);
    }

    /**
     * The outcome arrives through the callback, not as a return value.
     */
    public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        NimUIKitImpl.login(loginInfo, callback);
    }

    public static void logout() {
        NimUIKitImpl.logout();
    }

    public static String getAccount() {
        return NimUIKitImpl.getAccount();
    }

    public static void setAccount(String account) {
        NimUIKitImpl.setAccount(account);
    }

    public static Context getContext() {
        return NimUIKitImpl.getContext();
    }

    /**
     * The overloads differ only in what they forward: this one has no anchor, the next adds an
     * anchor message, and the WithMsgId form adds an anchor and a message id.
     */
    public static void startP2PSession(Context context, String account) {
        NimUIKitImpl.startP2PSession(context, account);
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        NimUIKitImpl.startP2PSession(context, account, anchor);
    }

    public static void startP2PSessionWithMsgId(Context context, String account, IMMessage anchor, String msgId) {
        NimUIKitImpl.startP2PSessionWithMsgId(context, account, anchor, msgId);
    }

    /**
     * Unlike the P2P forms, takes the session type and a customization explicitly and hands both
     * on.
     */
    public static void startChatting(Context context, String id, SessionTypeEnum sessionType,
                                     SessionCustomization customization, IMMessage anchor) {
        NimUIKitImpl.startChatting(context, id, sessionType, customization, anchor);
    }

    /**
     * The short team form forwards only the context and tid; the overload below also passes a
     * customization and an anchor.
     */
    public static void startTeamSession(Context context, String tid) {
        NimUIKitImpl.startTeamSession(context, tid);
    }

    public static void startTeamSession(Context context, String tid, SessionCustomization customization, IMMessage anchor) {
        NimUIKitImpl.startTeamSession(context, tid, customization, anchor);
    }

    public static void startTeamSessionWithMsgId(Context context, String tid, SessionCustomization customization, IMMessage anchor, String msgId) {
        NimUIKitImpl.startTeamSessionWithMsgId(context, tid, customization, anchor, msgId);
    }

    /**
     * Super-team sessions are offered only with a customization and an anchor, unlike the team
     * forms above.
     */
    public static void startSuperTeamSession(Context context, String tid, SessionCustomization customization, IMMessage anchor) {
        NimUIKitImpl.startSuperTeamSession(context, tid, customization, anchor);
    }

    public static void startSuperTeamSessionWithMsgId(Context context, String tid, SessionCustomization customization, IMMessage anchor, String msgId) {
        NimUIKitImpl.startSuperTeamSessionWithMsgId(context, tid, customization, anchor, msgId);
    }

    /**
     * Pairs an attachment class with a view-holder class, both passed as Class objects rather than
     * instances.
     */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        NimUIKitImpl.registerMsgItemViewHolder(attach, viewHolder);
    }

    /**
     * Takes only a holder class, with no attachment class to pair it with.
     */
    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        NimUIKitImpl.registerTipMsgViewHolder(viewHolder);
    }

    /**
     * Unlike the customization argument of startChatting, this one is set once rather than per
     * call.
     */
    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        NimUIKitImpl.setCommonP2PSessionCustomization(customization);
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization customization) {
        NimUIKitImpl.setCommonTeamSessionCustomization(customization);
    }

    public static void setRecentCustomization(RecentCustomization customization) {
        NimUIKitImpl.setRecentCustomization(customization);
    }

    /**
     * SessionEventListener and OnAvatarLongClickListener both declare an avatar long-click method
     * with the same Context and IMMessage signature.
     */
    public static void setSessionListener(SessionEventListener listener) {
        NimUIKitImpl.setSessionListener(listener);
    }

    public static void setOnAvatarLongClickListener(OnAvatarLongClickListener listener) {
        NimUIKitImpl.setOnAvatarLongClickListener(listener);
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        NimUIKitImpl.setMsgRevokeFilter(filter);
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        NimUIKitImpl.setMsgForwardFilter(filter);
    }

    /**
     * Each provider and observable getter returns NimUIKitImpl's object directly, with no caching
     * or null check here.
     */
    public static UserInfoProvider getUserInfoProvider() {
        return NimUIKitImpl.getUserInfoProvider();
    }

    public static TeamProvider getTeamProvider() {
        return NimUIKitImpl.getTeamProvider();
    }

    public static SuperTeamProvider getSuperTeamProvider() {
        return NimUIKitImpl.getSuperTeamProvider();
    }

    public static ContactProvider getContactProvider() {
        return NimUIKitImpl.getContactProvider();
    }

    public static RobotInfoProvider getRobotInfoProvider() {
        return NimUIKitImpl.getRobotInfoProvider();
    }

    /**
     * The returned observable keeps a separate observer list for team data and one for member
     * data, each filled by its own register method.
     */
    public static TeamChangedObservable getTeamChangedObservable() {
        return NimUIKitImpl.getTeamChangedObservable();
    }

    public static SuperTeamChangedObservable getSuperTeamChangedObservable() {
        return NimUIKitImpl.getSuperTeamChangedObservable();
    }

    /**
     * The contact observable relays only added or updated and deleted friend lists.
     */
    public static ContactChangedObservable getContactChangedObservable() {
        return NimUIKitImpl.getContactChangedObservable();
    }
}
