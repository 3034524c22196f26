// Stand-in for the NetEase NIM SDK: sending, storing and querying messages and recent sessions.
// Implemented in-process by com.netease.nimlib.session.MsgServiceImpl.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import java.util.List;

public interface MsgService {
    /** setChattingAccount: every session counts as on screen (nothing becomes unread) */
    String MSG_CHATTING_ACCOUNT_ALL = "all";
    /** setChattingAccount: no session is on screen */
    String MSG_CHATTING_ACCOUNT_NONE = "none";

    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);

    InvocationFuture<Void> revokeMessage(IMMessage msg);

    InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify);

    InvocationFuture<Void> saveMessageToLocalEx(IMMessage msg, boolean notify, long time);

    void updateIMMessage(IMMessage msg);

    void updateIMMessageStatus(IMMessage msg);

    void deleteChattingHistory(IMMessage msg, boolean ignore);

    void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean ignore);

    void clearChattingHistory(String account, SessionTypeEnum sessionType);

    /** Fetches the file (thumb: its thumbnail) of msg's attachment to this device. */
    AbortableFuture<Void> downloadAttachment(IMMessage msg, boolean thumb);

    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids);

    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    InvocationFuture<List<IMMessage>> queryMessageListByTypesV2(List<MsgTypeEnum> types, IMMessage anchor, long toTime,
                                                               QueryDirectionEnum direction, int limit, boolean persist);

    InvocationFuture<List<IMMessage>> queryUnreadMessageList(String sessionId, SessionTypeEnum sessionType);

    InvocationFuture<List<IMMessage>> searchMessageHistory(String keyword, List<String> fromAccounts, IMMessage anchor, int limit);

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    List<RecentContact> queryRecentContactsBlock();

    void deleteRecentContact(RecentContact recent);

    /** keeps the tag and extension set on recent */
    void updateRecent(RecentContact recent);

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    void setChattingAccount(String account, SessionTypeEnum sessionType);

    int getTotalUnreadCount(boolean queryMute);

    InvocationFuture<StickTopSessionInfo> addStickTopSession(String sessionId, SessionTypeEnum sessionType, String ext);

    InvocationFuture<Void> removeStickTopSession(String sessionId, SessionTypeEnum sessionType, String ext);

    boolean isStickTopSession(String sessionId, SessionTypeEnum sessionType);

    List<StickTopSessionInfo> queryStickTopSessionBlock();

    LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    void registerIMMessageFilter(IMMessageFilter filter);
}
