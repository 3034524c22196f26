// Stand-in for the NetEase NIM SDK: shows a status bar notification for an incoming message as the app's
// StatusBarNotificationConfig asks (entrance activity, filter, fold style, ring/vibrate). The tap intent
// carries the message list under "com.netease.nim.EXTRA.NOTIFY_CONTENT", as the SDK's does.
package com.netease.nimlib.session;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusBarNotificationFilter;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.team.TeamImpl;
import com.netease.nimlib.user.NimUserInfoImpl;

import java.util.ArrayList;

public final class StatusBarNotifier {
    static final String EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";
    private static final String CHANNEL = "nim_message_channel";

    private StatusBarNotifier() {
    }

    static void show(IMMessage message) {
        Context context = NimCore.context;
        StatusBarNotificationConfig config = NimCore.options == null ? null : NimCore.options.statusBarNotificationConfig;
        String me = NimCore.account();
        if (!NimCore.notificationEnabled || context == null || config == null || config.notificationEntrance == null || me == null) {
            return;
        }
        if (message.getConfig() != null && !message.getConfig().enablePush) {
            return;
        }
        String title;
        String sender;
        synchronized (NimCore.LOCK) {
            NimCore.AccountData data = NimCore.data(me);
            if (MsgServiceImpl.chatting(data, message.getSessionId(), message.getSessionType())
                    || data.teamNotify.get(message.getSessionId()) == TeamMessageNotifyTypeEnum.Mute) {
                return;
            }
            NimUserInfoImpl from = NimCore.users.get(message.getFromAccount());
            sender = from != null && from.getName() != null ? from.getName() : message.getFromAccount();
            TeamImpl team = MsgServiceImpl.team(message.getSessionType(), message.getSessionId());
            title = team != null && team.getName() != null ? team.getName() : sender;
        }
        StatusBarNotificationFilter filter = config.notificationFilter;
        if (filter != null && filter.apply(message) == StatusBarNotificationFilter.FilterPolicy.DENY) {
            return;
        }
        String text = message.getMsgType() == MsgTypeEnum.text || message.getMsgType() == MsgTypeEnum.tip
                || message.getMsgType() == MsgTypeEnum.custom
                ? message.getContent() : "[" + message.getMsgType().getSendMessageTip() + "]";
        if (message.getPushContent() != null) {
            text = message.getPushContent();
        }
        if (message.getSessionType() != SessionTypeEnum.P2P) {
            text = sender + ": " + text;
        }

        Intent intent = new Intent(context, config.notificationEntrance);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (config.notificationExtraType == NotificationExtraTypeEnum.MESSAGE) {
            ArrayList<IMMessage> messages = new ArrayList<>();
            messages.add(message);
            intent.putExtra(EXTRA_NOTIFY_CONTENT, messages);
        }
        boolean fold = config.notificationFoldStyle == NotificationFoldStyle.ALL;
        int id = fold ? 0x4e494d : (message.getSessionType() + message.getSessionId()).hashCode();
        PendingIntent pending = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = config.notificationSmallIconId != 0 ? config.notificationSmallIconId : context.getApplicationInfo().icon;
        int defaults = (config.ring ? Notification.DEFAULT_SOUND : 0) | (config.vibrate ? Notification.DEFAULT_VIBRATE : 0);
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_action_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(message.getTime())
                .setDefaults(defaults)
                .setAutoCancel(true)
                .setContentIntent(pending);
        manager.notify(id, builder.build());
    }
}
