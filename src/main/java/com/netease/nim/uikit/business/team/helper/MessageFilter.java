/*
 * Installs a filter that decides which incoming IM messages the SDK should ignore, and remembers a
 * chosen ignored message for the current group. registerIMMessageFilter reads the message's remote
 * extension subType. Values "8" and "9" may first save a local tip for the current account, and
 * "12" posts the extension's id to a LiveEventBus channel. Some team notifications and other
 * users' recall tips are ignored too. Each ignored message passes through compareMsgTimeAndSet,
 * which stores it only when it belongs to groupId. So setGroupId must run with a non-empty id
 * before anything is stored, and clearData resets both groupId and the stored messages.
 */
package com.netease.nim.uikit.business.team.helper;

import android.text.TextUtils;
import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.custom.http.IMApiManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class MessageFilter {
   private String groupId = "";
   /**
    * Created lazily by setLastMessage and set back to null by clearMessage. Keys are the groupId
    * in force when each message was put, so an entry from an earlier group stays until clearData.
    */
   private Map<String, IMMessage> lastMessageMap;

   private static final MessageFilter instance = new MessageFilter();

   private MessageFilter() {
   }

   public static MessageFilter getInstance() {
      return instance;
   }

   public void setGroupId(String sessionId) {
      groupId = sessionId;
      Log.e("filter: " + getClass().getSimpleName(), "groupId = " + groupId);
   }

   public String getGroupId() {
      return groupId;
   }

   public void setLastMessage(IMMessage msg) {
      // An empty groupId, which is both the initial value and the one clearData sets, turns
      // storing off completely.
      if (groupId.isEmpty() || msg == null) {
         return;
      }
      if (lastMessageMap == null) {
         lastMessageMap = new HashMap<>();
      }

      // Messages from any other session are skipped without notice, so a put only ever uses the
      // group that is currently set.
      if (groupId.equals(msg.getSessionId())) {
         lastMessageMap.put(groupId, msg);
      }
   }

   public IMMessage getLastMessage(String sessionId) {
      // Returns null when nothing was stored, when the map was cleared, or when sessionId has no
      // entry.
      if (lastMessageMap == null || lastMessageMap.isEmpty()) {
         return null;
      }
      return lastMessageMap.get(sessionId);
   }

   private void clearGroupId() {
      setGroupId("");
   }

   private void clearMessage() {
      if (lastMessageMap != null) {
         lastMessageMap.clear();
         // Nulling the reference as well lets the next setLastMessage start with a fresh map.
         lastMessageMap = null;
      }
   }

   public void clearData() {
      clearGroupId();
      clearMessage();
   }

   /**
    * With no map yet, the message goes through setLastMessage. If the map exists but has no entry
    * for groupId, the message also goes through setLastMessage. Otherwise it replaces the entry
    * only when its time is not later than the stored one.
    */
   private void compareMsgTimeAndSet(IMMessage msg) {
      if (msg == null) {
         return;
      }
      if (lastMessageMap == null) {
         setLastMessage(msg);
         return;
      }
      IMMessage lastMsg = lastMessageMap.get(groupId);
      if (lastMsg == null) {
         setLastMessage(msg);
         return;
      }
      if (msg.getTime() <= lastMsg.getTime()) {
         setLastMessage(msg);
      }
   }

   private boolean shouldIgnoreNotification(IMMessage message) {
      // The cast holds because the filter calls this only for messages whose type is notification.
      NotificationAttachment attachment = (NotificationAttachment) message.getAttachment();
      NotificationType type = attachment.getType();

      return type == NotificationType.KickMember ||
            type == NotificationType.LeaveTeam ||
            type == NotificationType.MuteTeamMember ||
            type == NotificationType.SUPER_TEAM_KICK ||
            type == NotificationType.SUPER_TEAM_LEAVE ||
            type == NotificationType.SUPER_TEAM_MUTE_TLIST;
   }

   public void registerIMMessageFilter() {
      // The SDK passes messages to shouldIgnore; returning true makes it ignore the message, and
      // false leaves the message as it is.
      NIMClient.getService(MsgService.class).registerIMMessageFilter(new IMMessageFilter() {
         @Override
         public boolean shouldIgnore(IMMessage message) {
            String contentStr;
            // The text falls back from the message content to the extension's content value, then
            // to a fixed placeholder when there is no extension. It is null when the extension
            // exists but has no content key.
            if (TextUtils.isEmpty(message.getContent())) {
               Map<String, Object> map = message.getRemoteExtension();
               if (map != null && !map.isEmpty()) {
                  contentStr = (String) map.get("content");
               } else {
                  contentStr = "未知通知提醒";
               }
            } else {
               contentStr = message.getContent();
            }

            Map<String, Object> map = message.getRemoteExtension();
            if (map != null) {
               //自定义系统消息是否展示到界面及存储到本地需要在这里进行过滤
               String notificationType = map.get("subType") == null ? "" : (String) map.get("subType");
               if (notificationType.equals("8")) {
                  //消息归属当前用户时，自建tip消息存到本地
                  String user = (String) map.get("msgUserId");
                  String myUserId = NimUIKit.getAccount();
                  if (!TextUtils.isEmpty(user) && user.equals(myUserId)) {
                     if (contentStr != null && contentStr.contains(" ")) {
                        // Keeps the text from the first space on, space included, so "abc def"
                        // becomes " def". Text with no space saves no tip.
                        contentStr = contentStr.substring(contentStr.indexOf(" "));
                        IMMessage tipMsg = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
                        tipMsg.setContent(contentStr);
                        tipMsg.setEnv(IMApiManager.env);
                        tipMsg.setStatus(MsgStatusEnum.success);
                        // The tip is saved with the original message's time so it sits where the
                        // ignored message would have been, and true asks the SDK to notify
                        // observers of it.
                        NIMClient.getService(MsgService.class).saveMessageToLocalEx(tipMsg, true, message.getTime());
                     }
                  }
                  // A subType 8 message is ignored whether or not a tip was saved.
                  compareMsgTimeAndSet(message);
                  return true;
               }

               if (notificationType.equals("9")) {
                  //同上，消息归属当前用户时以完整内容自建tip消息
                  String user = (String) map.get("msgUserId");
                  String myUserId = NimUIKit.getAccount();
                  if (!TextUtils.isEmpty(user) && user.equals(myUserId)) {
                     // Uses the whole text without trimming at a space.
                     IMMessage tipMsg = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
                     tipMsg.setContent(contentStr);
                     tipMsg.setEnv(IMApiManager.env);
                     tipMsg.setStatus(MsgStatusEnum.success);
                     NIMClient.getService(MsgService.class).saveMessageToLocalEx(tipMsg, true, message.getTime());
                  }

                  compareMsgTimeAndSet(message);
                  return true;
               }

               if (notificationType.equals("12")) {
                  // Only the extension's id value is posted, on the im_poll_update channel, and no
                  // tip is saved.
                  String liveEventBusData = (String) map.get("id");
                  LiveEventBus.get("im_poll_update").post(liveEventBusData);
                  compareMsgTimeAndSet(message);
                  return true;
               }
            }

            if (message.getMsgType() == MsgTypeEnum.notification) {
               //匹配原生的群聊系统消息体
               if (shouldIgnoreNotification(message)) {
                  compareMsgTimeAndSet(message);
                  return true;
               }
            }

            if (message.getMsgType() == MsgTypeEnum.tip) {
               //匹配原生的撤回系统消息体
               if (message.getContent() != null && message.getContent().contains("撤回了一条消息")) {
                  // Only recalls by other accounts are ignored. The current account's own recall
                  // tip stays, and so does every recall while no account is set.
                  if (NimUIKit.getAccount() != null && !Objects.equals(message.getFromAccount(), NimUIKit.getAccount())) {
                     compareMsgTimeAndSet(message);
                     return true;
                  }
               }
            }

            // Messages with no matching subType, notification type or recall text pass through.
            return false;
         }
      });
   }
}
