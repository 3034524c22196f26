/*
 * Configures the app's chat screens on top of the NIM UIKit. init() registers the custom
 * attachment parser, view holders, avatar-click handling, revoke and forward filters, and a revoke
 * observer. It then installs the shared P2P, team and recent-contact customizations. The
 * customizations are built lazily into static fields and reused for every session. They send
 * outgoing messages through checkLocalAntiSpam and build message summaries through getMsgDigest.
 * The start* methods open P2P, team or super-team chats, picking a customization per call;
 * compatNet delays a task until the network and NIM login are both ready.
 */
package com.alnolio.app.chat.v1.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.melrovan.commonlib.network.v2.NetworkManager;
import com.melrovan.commonlib.router.RouterKt;
import com.melrovan.commonlib.router.app.AppServiceProviderKt;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.wrapper.NimMessageRevokeObserver;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.CardAction;
import com.netease.nim.uikit.business.session.actions.GroupRaffleAction;
import com.netease.nim.uikit.business.session.extension.ActivePackageAttachment;
import com.netease.nim.uikit.business.session.extension.AluRecycleAttachment;
import com.netease.nim.uikit.business.session.extension.AnnualReviewAttachment;
import com.netease.nim.uikit.business.session.extension.BlackBoardAttachment;
import com.netease.nim.uikit.business.session.extension.BlackBoardThemeAttachment;
import com.netease.nim.uikit.business.session.extension.BlackBoardUserAttachment;
import com.netease.nim.uikit.business.session.extension.Brand2Attachment;
import com.netease.nim.uikit.business.session.extension.BrandAttachment;
import com.netease.nim.uikit.business.session.extension.BusinessActiveAttachment;
import com.netease.nim.uikit.business.session.extension.CardAttachment;
import com.netease.nim.uikit.business.session.extension.ChristmasAttachment;
import com.netease.nim.uikit.business.session.extension.ConvenienceGoodsAttachment;
import com.netease.nim.uikit.business.session.extension.ConvenienceStoreAttachment;
import com.netease.nim.uikit.business.session.extension.CouponAttachment;
import com.netease.nim.uikit.business.session.extension.CustomAttachParser;
import com.netease.nim.uikit.business.session.extension.CustomLevelAttachment;
import com.netease.nim.uikit.business.session.extension.CustomerChatRoomShareAttachment;
import com.netease.nim.uikit.business.session.extension.DrawCardAttachment;
import com.netease.nim.uikit.business.session.extension.EnterPointAttachment;
import com.netease.nim.uikit.business.session.extension.EventAttachment;
import com.netease.nim.uikit.business.session.extension.FlipAttachment;
import com.netease.nim.uikit.business.session.extension.FragranceHallAttachment;
import com.netease.nim.uikit.business.session.extension.FrightTicketCouponAttachment;
import com.netease.nim.uikit.business.session.extension.Game2Attachment;
import com.netease.nim.uikit.business.session.extension.GameAttachment;
import com.netease.nim.uikit.business.session.extension.GameCompetitionAttachment;
import com.netease.nim.uikit.business.session.extension.GameCompetitionWeeklyAttachment;
import com.netease.nim.uikit.business.session.extension.GoodsAttachment;
import com.netease.nim.uikit.business.session.extension.GoodsBuyInGroupAttachment;
import com.netease.nim.uikit.business.session.extension.GroupCardAttachment;
import com.netease.nim.uikit.business.session.extension.GroupShareAttachment;
import com.netease.nim.uikit.business.session.extension.IntegralExchangeAttachment;
import com.netease.nim.uikit.business.session.extension.JieLongAttachment;
import com.netease.nim.uikit.business.session.extension.MemberDayAttachment;
import com.netease.nim.uikit.business.session.extension.NoteAttachment;
import com.netease.nim.uikit.business.session.extension.PackageAttachment;
import com.netease.nim.uikit.business.session.extension.PollAttachment;
import com.netease.nim.uikit.business.session.extension.PromotionAttachment;
import com.netease.nim.uikit.business.session.extension.PromotionNotifyAttachment;
import com.netease.nim.uikit.business.session.extension.RedPackageAttachment;
import com.netease.nim.uikit.business.session.extension.Sticker2Attachment;
import com.netease.nim.uikit.business.session.extension.StickerAttachment;
import com.netease.nim.uikit.business.session.extension.SurpriseBoxAttachment;
import com.netease.nim.uikit.business.session.extension.TryUseFeedbackAttachment;
import com.netease.nim.uikit.business.session.helper.TeamNotificationHelper;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nim.uikit.impl.customization.DefaultRecentCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.alnolio.app.chat.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SessionHelper {

    /**
     * Because this is a compile-time constant set to true, the early return at the top of
     * checkLocalAntiSpam is never taken, and every outgoing text goes through the SDK's local
     * anti-spam check.
     */
    public static final boolean USE_LOCAL_ANTISPAM = true;
    /**
     * Built on the first getP2pCustomization call and then shared by every P2P chat for the life
     * of the process, so changes to its actions or buttons affect all P2P sessions.
     */
    private static SessionCustomization p2pCustomization;

    /**
     * Both team customizations are created together on the first getTeamCustomization call, even
     * when only one is asked for. This is the one returned for a null or empty team id, an
     * uncached team, or any team whose type is not Advanced.
     */
    private static SessionCustomization normalTeamCustomization;

    /**
     * Same actions as the normal team customization, but with stickers enabled; returned only when
     * the cached team's type is TeamTypeEnum.Advanced.
     */
    private static SessionCustomization advancedTeamCustomization;
    /**
     * Cached by getRecentCustomization so the same instance is installed every time.
     */
    private static RecentCustomization recentCustomization;

    public static void init() {
        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());

        // 注册各种扩展消息类型的显示ViewHolder
        registerViewHolders();

        // 设置会话中点击事件响应处理
        setSessionListener();

        // 注册消息撤回过滤器
        registerMsgRevokeFilter();

        //注册自定义消息撤回后的提示消息样式
        registerMsgRevokeObserver();

        // 注册消息多选转发过滤器
        registerMultiSelectedFilter();

        // 设置P2P/Team会话窗口自定义消息、更多栏等配置
        NimUIKit.setCommonP2PSessionCustomization(getP2pCustomization());
        // Passing null makes getTeamCustomization return the normal team customization, because
        // TextUtils.isEmpty(null) is true. That first call also builds both team customizations as
        // a side effect.
        NimUIKit.setCommonTeamSessionCustomization(getTeamCustomization(null));
        //设置Recent的自定义消息摘要
        NimUIKit.setRecentCustomization(getRecentCustomization());
    }

    /**
     * The true flag makes observeRevokeMessage register the NimMessageRevokeObserver rather than
     * unregister it; it stays registered for as long as the SDK keeps it.
     */
    private static void registerMsgRevokeObserver() {

        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(new NimMessageRevokeObserver(), true);
    }

    /**
     * The override only delegates to super, so recent-contact digests are exactly those of
     * DefaultRecentCustomization, not the labels produced by getMsgDigest.
     */
    private static RecentCustomization getRecentCustomization(){
        if(recentCustomization==null){
            recentCustomization = new DefaultRecentCustomization(){
                @Override
                public String getDefaultDigest(RecentContact recent) {
                    return super.getDefaultDigest(recent);
                }
            };
        }
        return recentCustomization;
    }

    /**
     * Convenience overload that opens the chat with no anchor message.
     */
    public static void startP2PSession(Context context, String account) {
        startP2PSession(context, account, null);
    }

    /**
     * Each call creates its own single-thread executor and runs one polling task on it. The task
     * checks up to 4 times, sleeping 500 ms after each failed check, so it gives up after about 2
     * seconds. If the checks never pass, the runnable is silently dropped and never run.
     */
    public static void compatNet(Runnable runnable) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            int times = 4;
            while (times > 0) {
                // Both conditions must hold at the same moment: the network reports as available
                // and the NIM client status is LOGINED. On success the runnable is posted to the
                // main thread, so it runs on the UI thread and not on the executor thread.
                if (NetworkManager.INSTANCE.isCurrentAvailable() && NIMClient.getStatus() == StatusCode.LOGINED) {
                    new Handler(Looper.getMainLooper()).post(runnable);
                    break;
                } else {
                    try {
                        Thread.sleep(500);
                    }catch (InterruptedException e){
                        e.printStackTrace(System.err);
                    }
                    // Trace of the counter: it goes 4, 3, 2, 1, 0 across four failed checks, and
                    // the loop stops at 0. The Math.max floor only keeps it from dropping below
                    // zero.
                    times = Math.max(times - 1,0);
                }
            }
        });
        // shutdown() lets the already-submitted polling task finish but accepts no new work, so
        // the thread ends once the task ends.
        executor.shutdown();
    }

    /**
     * 启动聊天界面
     */
    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        // There are three branches. Chatting with another user who is not a robot uses the UIKit's
        // own P2P entry. A robot account, or the current user's own account, opens a P2P chat
        // through startChatting with the normal team customization. Only the first branch passes
        // no explicit customization.
        if (!NimUIKit.getAccount().equals(account)) {
            // A robot is detected by the robot info provider returning a non-null entry for the
            // account.
            if (NimUIKit.getRobotInfoProvider().getRobotByAccount(account) != null){
                NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, getTeamCustomization(null), anchor);
            }else {
                NimUIKit.startP2PSession(context, account, anchor);
            }
        } else {
            NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, getTeamCustomization(null), anchor);
        }
    }

    /**
     * Same branching as startP2PSession; only the ordinary-user branch forwards msgid, so the
     * robot and self branches open without it.
     */
    public static void startP2PSessionWithMsgId(Context context, String account, IMMessage anchor,String msgid) {
        if (!NimUIKit.getAccount().equals(account)) {
            if (NimUIKit.getRobotInfoProvider().getRobotByAccount(account) != null){
                NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, getTeamCustomization(null), anchor);
            }else {
                // The log records the message id being opened, at error level.
                Log.e("dongggggggg p2p", "  msgId = " + msgid);
                NimUIKit.startP2PSessionWithMsgId(context, account,anchor,msgid);
            }
        } else {
            NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, getTeamCustomization(null), anchor);
        }
    }

    /**
     * Convenience overload that opens the team chat with no anchor message.
     */
    public static void startTeamSession(Context context, String tid) {
        startTeamSession(context, tid, null);
    }


    /**
     * Convenience overload that passes a null anchor while keeping the message id.
     */
    public static void startTeamSessionWithMsgId(Context context, String tid,String msgId) {
        startTeamSessionWithMsgId(context, tid, null,msgId);
    }

    /**
     * 启动群聊界面
     */
    public static void startTeamSession(Context context, String tid, IMMessage anchor) {
        // The customization is chosen by the team's cached type, so an Advanced team gets stickers
        // and any other or uncached team gets the normal customization.
        NimUIKit.startTeamSession(context, tid, getTeamCustomization(tid), anchor);
    }

    public static void startTeamSessionWithMsgId(Context context, String tid, IMMessage anchor,String msgId) {
        // Picks the customization the same way as startTeamSession, then forwards the message id
        // to the UIKit.
        NimUIKit.startTeamSessionWithMsgId(context, tid, getTeamCustomization(tid), anchor,msgId);
    }

    public static void startSuperTeamSession(Context context, String tid) {
        // Super teams go through the same getTeamCustomization lookup. They get the advanced
        // customization only if TeamDataCache returns a team of type Advanced for this id;
        // otherwise they get the normal one.
        NimUIKit.startSuperTeamSession(context, tid, getTeamCustomization(tid), null);
    }

    public static void startSuperTeamSessionWithMsgId(Context context, String tid,String msgId) {
        // Same lookup as startSuperTeamSession, with a null anchor and the message id forwarded.
        NimUIKit.startSuperTeamSessionWithMsgId(context, tid, getTeamCustomization(tid), null,msgId);
    }

    /**
     * **************************** 定制化 **************************
     */

    private static SessionCustomization getP2pCustomization() {
        // Built once. Later calls return the same object, including its actions and buttons lists.
        if (p2pCustomization == null) {
            p2pCustomization = new SessionCustomization() {
                @Override
                public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                    // Only defers to the base class; no extra result handling is added for P2P
                    // chats.
                    super.onActivityResult(activity, requestCode, resultCode, data);
                }

                @Override
                public boolean isAllowSendMessage(IMMessage message) {
                    // The send decision is left to checkLocalAntiSpam, which may also rewrite the
                    // message text or flag it before it goes out.
                    return checkLocalAntiSpam(message);
                }

                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    // The sticker's category and item are passed straight into the attachment with
                    // no checks.
                    return new StickerAttachment(category, item);
                }

                @Override
                public String getMessageDigest(IMMessage message) {
                    // Shares one digest routine with both team customizations, so a label change
                    // in getMsgDigest shows up in all chat types.
                    return SessionHelper.getMsgDigest(message);
                }
            };

            // 定制+号点开后额外添加的操作
            ArrayList<BaseAction> actions = new ArrayList<>();
            // P2P chats get only the business-card action; team chats add GroupRaffleAction on top
            // of it.
            actions.add(new CardAction(R.mipmap.ic_input_panel_card, R.string.ming_pian)); //名片
            p2pCustomization.actions = actions;
            // Stickers are on for P2P; among the team customizations only the advanced one enables
            // them.
            p2pCustomization.withSticker = true;


            ArrayList<SessionCustomization.OptionsButton> buttons = new ArrayList<>();
            // The options button opens the friend-info page only if FriendService reports the
            // session id as a friend; otherwise it shows the not_friend toast and does not
            // navigate.
            SessionCustomization.OptionsButton button = new SessionCustomization.OptionsButton() {

                @Override
                public void onClick(Activity context, View view, String sessionId) {
                    if(NIMClient.getService(FriendService.class).isMyFriend(sessionId)){
                        // The peer's account is passed under the key "account". The lambda returns
                        // null as the Unit result the Kotlin router callback expects when written
                        // in Java.
                        RouterKt.navActivity(context, "/app/chatFriendInfo", bundle->{
                            bundle.putString("account", sessionId);
                            return null;
                        });
                    }else{
                        ToastHelper.showToast(context, R.string.not_friend);
                    }
                }
            };
            // Only one options button is added, shown with the icon_more image.
            button.iconId = R.mipmap.icon_more;
            buttons.add(button);
            p2pCustomization.buttons = buttons;
        }
        return p2pCustomization;
    }

    /**
     * Both cached customizations are built on the first call whatever teamId is, and after that
     * only the selection logic at the end runs. Every team session shares these two instances and
     * their action lists.
     */
    private static SessionCustomization getTeamCustomization(String teamId) {


        if (normalTeamCustomization == null) {
            ArrayList<BaseAction> actions = new ArrayList<>();
            actions.add(new CardAction(R.mipmap.ic_input_panel_card, R.string.ming_pian)); //名片
            actions.add(new GroupRaffleAction()); //分组抽签
            // All three listener callbacks are empty, so selecting accounts, a failed selection,
            // and the popup-window hook do nothing for normal teams.
            SessionTeamCustomization.SessionTeamCustomListener sessionTeamCustomListener = new SessionTeamCustomization.SessionTeamCustomListener() {
                @Override
                public void onSelectedAccountsResult(ArrayList<String> uids) {
                }
                @Override
                public void onSelectedAccountFail() {
                }

                @Override
                public void initPopupWindow(Context context, View v, String teamId, SessionTypeEnum sessionType) {
                }
            };
            SessionTeamCustomization sessionTeamCustomization = new SessionTeamCustomization(sessionTeamCustomListener) {
                @Override
                public boolean isAllowSendMessage(IMMessage message) {
                    // Team messages go through the same local anti-spam check as P2P messages.
                    return checkLocalAntiSpam(message);
                }

                @Override
                public String getMessageDigest(IMMessage message) {
                    return SessionHelper.getMsgDigest(message);
                }
            };
            // The actions list is assigned after construction, so it replaces whatever the
            // SessionTeamCustomization constructor may have set.
            normalTeamCustomization = sessionTeamCustomization;
            normalTeamCustomization.actions = actions;
        }

        // Built the same way as the normal customization, but as a separate object with its own
        // actions list and stickers enabled.
        if (advancedTeamCustomization == null) {
            ArrayList<BaseAction> actions = new ArrayList<>();
            actions.add(new CardAction(R.mipmap.ic_input_panel_card, R.string.ming_pian)); //名片
            actions.add(new GroupRaffleAction()); //分组抽签
            // Like the normal team listener, every callback here is empty.
            SessionTeamCustomization.SessionTeamCustomListener sessionTeamCustomListener = new SessionTeamCustomization.SessionTeamCustomListener() {
                @Override
                public void onSelectedAccountsResult(ArrayList<String> uids) {
                }

                @Override
                public void onSelectedAccountFail() {
                }

                @Override
                public void initPopupWindow(Context context, View view, String account, SessionTypeEnum sessionType) {
                }
            };
            SessionTeamCustomization sessionTeamCustomization = new SessionTeamCustomization(sessionTeamCustomListener) {
                @Override
                public boolean isAllowSendMessage(IMMessage message) {
                    return checkLocalAntiSpam(message);
                }

                @Override
                public String getMessageDigest(IMMessage message) {
                    return SessionHelper.getMsgDigest(message);
                }
            };
            advancedTeamCustomization = sessionTeamCustomization;
            advancedTeamCustomization.actions = actions;
            // This flag is the only setting that differs from the normal team customization.
            advancedTeamCustomization.withSticker = true;
        }

        // TextUtils.isEmpty treats both null and "" as empty, so these skip the team cache lookup.
        if (TextUtils.isEmpty(teamId)) {
            return normalTeamCustomization;
        }
        // Only the local TeamDataCache is consulted. A team that is not cached yet gives null
        // here, and the team falls back to the normal customization.
        Team team = TeamDataCache.getInstance().getTeamById(teamId);
        if (team != null && team.getType() == TeamTypeEnum.Advanced) {
            return advancedTeamCustomization;
        }

        return normalTeamCustomization;
    }

    /**
     * The SDK's operator code decides the outcome. A null result or an unknown code allows sending
     * unchanged. Code 1 replaces the text with the content the SDK returns and allows sending.
     * Code 2 blocks the message. Code 3 sets the client anti-spam flag on the message and still
     * allows it.
     */
    private static boolean checkLocalAntiSpam(IMMessage message) {
        if (!USE_LOCAL_ANTISPAM) {
            return true;
        }

        // The message's current text and the string "**" are passed to the SDK's local check.
        LocalAntiSpamResult antiSpamResult = NIMClient.getService(MsgService.class).checkLocalAntiSpam(message.getContent(), "**");
        // A null result is mapped to 0 so the switch falls through to the final allow, and the
        // null is never read.
        int operator = antiSpamResult == null ? 0 : antiSpamResult.getOperator();
        switch (operator) {
            case 1:
                // The message is changed in place before sending, so what is stored and sent is
                // the content from the anti-spam result, not what the user typed.
                message.setContent(antiSpamResult.getContent());
                return true;
            case 2:
                return false;
            case 3:
                // The message is not blocked here; the flag travels with it and it is still sent.
                message.setClientAntiSpam(true);
                return true;
        }
        return true;
    }

    /**
     * Maps a message to a one-line summary. Text and tip messages return their own content, and
     * notifications return the team-notification text. Other types get a bracketed label, and
     * unknown types get the generic custom-message label.
     */
    private static String getMsgDigest(IMMessage message) {
        String content = "";
        switch (message.getMsgType()) {
            case text:
                content = message.getContent();
                break;
            case image:
                content = "[" + "图片" + "]";
                break;
            case video:
                content = "[" + "视频" + "]";
                break;
            case audio:
                content = "[" + "语音消息" + "]";
                break;
            case location:
                content = "[" + "位置" + "]";
                break;
            case file:
                content = "[" + "文件" + "]";
                break;
            case notification:
                // Returns straight away instead of breaking, and assumes the attachment of every
                // notification message is a NotificationAttachment.
                return TeamNotificationHelper.getTeamNotificationText(message.getSessionId(), message.getFromAccount(),
                        (NotificationAttachment) message.getAttachment());
            case tip:{
                content = message.getContent();
                break;
            }
            case robot:
                content = "[" + "机器人消息" + "]";
                break;
            case nrtc_netcall:
                // The label comes from the enum's own send tip, wrapped as "[" + tip + "]".
                content = String.format("[%s]", MsgTypeEnum.nrtc_netcall.getSendMessageTip());
                break;
            case custom:
                // Labels come from an instanceof chain where the first matching check wins. A
                // subclass listed after its parent would therefore get the parent's label.
                MsgAttachment attachment = message.getAttachment();
                // A null attachment fails every instanceof test and ends up with the generic
                // custom-message label.
                if(attachment instanceof CardAttachment){
                    content = "[" + "名片" + "]";
                }else if(attachment instanceof NoteAttachment){
                    content = "[" + "美妆圈" + "]";
                }else if(attachment instanceof EventAttachment){
                    content = "[" + "活动" + "]";
                }else if(attachment instanceof BrandAttachment){
                    content = "[品牌]";
                }else if (attachment instanceof CustomerChatRoomShareAttachment){
                    content = "[直播分享]";
                }else if(attachment instanceof GroupShareAttachment){
                    //群名片分享
                    content = "[群名片分享]";
                }else if (attachment instanceof GoodsAttachment){
                    //商品分享
                    content = "[商品信息]";
                }else if (attachment instanceof Brand2Attachment){
                    //品牌分享
                    content = "[品牌信息]";
                }else if (attachment instanceof RedPackageAttachment){
                    //红包分享
                    content = "[红包信息]";
                }else if (attachment instanceof GoodsBuyInGroupAttachment){
                    //内购消息分享
                    content = "[内购消息]";
                }else if (attachment instanceof Sticker2Attachment){
                    //表情包消息
                    content = "[表情包消息]";
                }else if (attachment instanceof PromotionAttachment){
                    //试用活动消息
                    content = "[试用活动]";
                }else if (attachment instanceof GroupCardAttachment){
                    //群名片消息
                    content = "[群名片]";
                }else if (attachment instanceof BlackBoardAttachment || attachment instanceof BlackBoardUserAttachment){
                    //黑板报消息
                    content = "[黑板报]";
                }else if (attachment instanceof BlackBoardThemeAttachment){
                    //黑板报群主题消息
                    content = "[黑板报主题]";
                }else if (attachment instanceof JieLongAttachment){
                    //群接龙消息
                    content = "[群接龙消息]";
                }else if (attachment instanceof PollAttachment){
                    //群投票消息
                    content = "[群投票消息]";
                }else if (attachment instanceof MemberDayAttachment){
                    //会员日消息
                    content = "[会员日消息]";
                }else if (attachment instanceof GameAttachment || attachment instanceof Game2Attachment){
                    //小游戏
                    content = "[小游戏]";
                }else if (attachment instanceof PromotionNotifyAttachment){
                    //试用报名收货信息确认
                    content = "[试用报名收货信息确认]";
                }else if (attachment instanceof FlipAttachment){
                    //翻翻乐限时开启
                    content = "[翻翻乐限时开启]";
                }else if (attachment instanceof CouponAttachment){
                    //优惠券
                    content = "[优惠券]";
                }else if (attachment instanceof FrightTicketCouponAttachment){
                    //运费券
                    content = "[运费券]";
                }else if (attachment instanceof EnterPointAttachment){
                    //感官花园、香氛研究所
                    content = "[感官花园/香氛研究所]";
                }else if (attachment instanceof PackageAttachment){
                    //套餐
                    content = "[套餐] ";
                }else if (attachment instanceof IntegralExchangeAttachment){
                    //学分兑换  积分兑换
                    content = "[学分兑换] ";
                }else if (attachment instanceof TryUseFeedbackAttachment){
                    //试用反馈消息
                    content = "[试用反馈消息] ";
                }else if (attachment instanceof GameCompetitionAttachment){
                    //游戏通知（新）
                    content = "[游戏通知]";
                }else if (attachment instanceof GameCompetitionWeeklyAttachment){
                    //游戏通知（周之星）
                    content = "[游戏通知]";
                }else if (attachment instanceof BusinessActiveAttachment){
                    //活动
                    content = "[活动]";
                }else if (attachment instanceof CustomLevelAttachment){
                    //年级奖励 等级等消息
                    content = "[年级奖励活动]";
                }else if (attachment instanceof AluRecycleAttachment){
                    //铝管回收
                    content = "[铝管回收]";
                }else if (attachment instanceof ChristmasAttachment){
                    //圣诞日历盲盒
                    content = "[圣诞日历盲盒]";
                }else if (attachment instanceof AnnualReviewAttachment){
                    //年度回顾
                    content = "[年度回顾]";
                }else if (attachment instanceof SurpriseBoxAttachment){
                    //新年盲盒
                    content = "[新年盲盒]";
                }else if (attachment instanceof DrawCardAttachment){
                    //春节集福卡
                    content = "[春节集福卡]";
                }else if (attachment instanceof FragranceHallAttachment){
                    //香氛馆
                    content = "[香氛馆]";
                }else if (attachment instanceof ConvenienceStoreAttachment){
                    //小卖铺
                    content = "[小卖铺]";
                }else if (attachment instanceof ConvenienceGoodsAttachment){
                    //小卖铺-商品
                    content = "[商品]";
                }else if (attachment instanceof ActivePackageAttachment){
                    //社群活动套餐
                    content = "[活动]";
                }else {
                    // This catch-all label, and a few others such as the package and
                    // credit-exchange labels, end with a trailing space, which shows up in the
                    // summary text.
                    content = "[" + "自定义消息" + "] ";
                }
                // Without this break, a custom message would fall into default and have its
                // specific label overwritten by the generic one.
                break;
            default:
                // Any message type not listed above gets the same label as an unrecognized custom
                // attachment.
                content = "[" + "自定义消息" + "] ";
                break;
        }
        // Text and tip summaries are returned as-is, without any shortening.
        return content;
    }

    /**
     * ************************* 消息收发定制 **********************************
     */

    private static void registerViewHolders() {
        // Registration of the extension view holders is left entirely to the app-level service
        // returned by getAppTempService.
        AppServiceProviderKt.getAppTempService().registerNIMVh();
    }

    /**
     * Avatar taps open one of two card pages. The user's own avatar goes to /app/mycardnew. Any
     * other sender goes to /app/othercardnew with the sender's account. Both pages get the session
     * id as "groupId" and whether the chat is a team or super team as "fromGroup".
     */
    private static void setSessionListener() {
        SessionEventListener listener = new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                String sessionId = message.getFromAccount();
                // Despite its name, sessionId holds the sender's account; it is compared with the
                // logged-in account to tell the user's own messages apart.
                if(sessionId.equals(NimUIKit.getAccount())){
                    //判断是否来自群聊或超大群
                    boolean fromGroup = false;
                    SessionTypeEnum typeEnum = message.getSessionType();
                    // Only Team and SUPER_TEAM sessions count as group chats; for example, a tap
                    // in a P2P chat sends fromGroup=false.
                    if(typeEnum == SessionTypeEnum.Team || typeEnum == SessionTypeEnum.SUPER_TEAM){
                        fromGroup = true;
                    }
                    // The copy is needed because fromGroup is reassigned above, and an anonymous
                    // class can capture only effectively final locals.
                    final boolean finalFromGroup = fromGroup;
                    RouterKt.navActivity(context, "/app/mycardnew", new Function1<Bundle, Unit>() {
                        @Override
                        public Unit invoke(Bundle bundle) {
                            // For a P2P message, "groupId" receives the P2P session id, not a team
                            // id; the receiving page is expected to rely on fromGroup to tell the
                            // two apart.
                            bundle.putString("groupId" ,message.getSessionId());
                            bundle.putBoolean("fromGroup" ,finalFromGroup);
                            return null;
                        }
                    });
                }else{
                    //判断是群聊或者群大群
                    boolean isFromGroup = false;
                    SessionTypeEnum typeEnum = message.getSessionType();
                    if(typeEnum == SessionTypeEnum.Team || typeEnum == SessionTypeEnum.SUPER_TEAM){
                        isFromGroup = true;
                    }
                    // Same effectively-final copy as in the own-avatar branch, for capture by the
                    // anonymous Function1.
                    final boolean finalFromGroup = isFromGroup;
                    RouterKt.navActivity(context, "/app/othercardnew", new Function1<Bundle, Unit>() {
                        @Override
                        public Unit invoke(Bundle bundle) {
                            bundle.putString("account" ,sessionId);
                            bundle.putString("groupId" ,message.getSessionId());
                            bundle.putBoolean("fromGroup" ,finalFromGroup);
                            return null;
                        }
                    });
                }
            }

            // Long-clicking an avatar is intentionally handled as a no-op.
            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {
            }

            // Clicking the ack indicator on a message is also a no-op.
            @Override
            public void onAckMsgClicked(Context context, IMMessage message) {
            }

            @Override
            public void onAvatarDoubleClick(Context context, IMMessage message) {
                // Double-clicking an avatar only has an effect in team or super-team chats, where
                // it shows a toast; in P2P chats nothing happens.
                if(message.getSessionType() == SessionTypeEnum.Team || message.getSessionType() == SessionTypeEnum.SUPER_TEAM){
                    ToastHelper.showToast(context, "双击头像");
                }
            }
        };
        NimUIKit.setSessionListener(listener);
    }

    private static void registerMsgRevokeFilter() {
        // Returns false for every message, so no message is singled out by the revoke filter.
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                return false;
            }
        });
    }

    private static void registerMultiSelectedFilter() {
        // Likewise returns false for every message, so the multi-select forward filter excludes
        // none.
        NimUIKit.setMsgForwardFilter(new MsgForwardFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                return false;
            }
        });
    }
}
