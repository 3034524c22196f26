// Stand-in for the NetEase NIM SDK: the message object behind IMMessage. The attachment is kept both as
// the object and as its JSON (attachStr), so a serialized message (e.g. an Intent extra) gets it back
// through the registered MsgAttachmentParser.
package com.netease.nimlib.session;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class IMMessageImpl implements IMMessage {
    private String uuid = UUID.randomUUID().toString().replace("-", "");
    private long serverId;
    private long messageId;
    private String sessionId;
    private SessionTypeEnum sessionType;
    private String fromAccount;
    private String fromNick;
    private MsgTypeEnum msgType = MsgTypeEnum.text;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private String content;
    private long time;
    private transient MsgAttachment attachment;
    private String attachStr;
    private AttachStatusEnum attachStatus = AttachStatusEnum.def;
    private CustomMessageConfig config;
    private HashMap<String, Object> remoteExtension;
    private HashMap<String, Object> localExtension;
    private String pushContent;
    private HashMap<String, Object> pushPayload;
    private MemberPushOption memberPushOption;
    private boolean clientAntiSpam;
    private String env;
    private Boolean checked;
    private boolean msgAck;
    private boolean hasSendAck;
    private int teamMsgAckCount;
    private int teamMsgUnAckCount;
    private boolean remoteRead;
    /** set for a message saved locally only: the one account that sees it */
    private String localOwner;

    public IMMessageImpl deepClone() {
        IMMessageImpl copy = new IMMessageImpl();
        copy.copyFrom(this);
        copy.uuid = uuid;
        copy.serverId = serverId;
        copy.messageId = messageId;
        copy.sessionId = sessionId;
        copy.sessionType = sessionType;
        copy.fromAccount = fromAccount;
        copy.fromNick = fromNick;
        copy.msgType = msgType;
        copy.direct = direct;
        copy.time = time;
        copy.clientAntiSpam = clientAntiSpam;
        copy.msgAck = msgAck;
        copy.hasSendAck = hasSendAck;
        copy.teamMsgAckCount = teamMsgAckCount;
        copy.teamMsgUnAckCount = teamMsgUnAckCount;
        copy.remoteRead = remoteRead;
        copy.localOwner = localOwner;
        return copy;
    }

    /** Takes over the fields a client may change on a stored message (updateIMMessage). */
    void copyFrom(IMMessageImpl other) {
        status = other.status;
        content = other.content;
        attachment = other.attachment;
        attachStr = other.attachStr;
        attachStatus = other.attachStatus;
        config = other.config;
        remoteExtension = copy(other.remoteExtension);
        localExtension = copy(other.localExtension);
        pushContent = other.pushContent;
        pushPayload = copy(other.pushPayload);
        memberPushOption = other.memberPushOption;
        env = other.env;
        checked = other.checked;
    }

    private static HashMap<String, Object> copy(Map<String, Object> map) {
        return map == null ? null : new HashMap<>(map);
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    @Override
    public boolean isTheSame(IMMessage other) {
        return other != null && uuid != null && uuid.equals(other.getUuid());
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public void setMsgType(MsgTypeEnum msgType) {
        this.msgType = msgType;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    /** Out when the logged-in account sent it, else In. */
    @Override
    public MsgDirectionEnum getDirect() {
        // Whenever fromAccount and a logged-in account are both known, the direction is worked out
        // again on each call, so a value passed to setDirect is not returned; in the SDK getDirect
        // returns the direction kept on the message.
        String me = NimCore.account();
        if (fromAccount != null && me != null) {
            return fromAccount.equals(me) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
        }
        return direct;
    }

    @Override
    public void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public MsgAttachment getAttachment() {
        if (attachment == null && attachStr != null) {
            attachment = parse(msgType, attachStr);
        }
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
        this.attachStr = attachment == null ? null : attachment.toJson(false);
    }

    /** Re-encodes the attachment object after the app changed it (before a send or an update). */
    void refreshAttachStr() {
        if (attachment != null) {
            attachStr = attachment.toJson(false);
        }
    }

    @Override
    public String getAttachStr() {
        return attachStr;
    }

    public void setAttachStr(String attachStr) {
        this.attachStr = attachStr;
        this.attachment = null;
    }

    /** The SDK's own kinds are read here; custom ones go through the app's parser. */
    static MsgAttachment parse(MsgTypeEnum type, String json) {
        switch (type) {
            case image:
                return new ImageAttachment(json);
            case video:
                return new VideoAttachment(json);
            case file:
            case audio:
                return new FileAttachment(json);
            case notification:
                return new NotificationAttachment(json);
            case robot:
                return new RobotAttachment(json);
            case custom:
                MsgAttachmentParser parser = NimCore.attachmentParser;
                return parser == null ? null : parser.parse(json);
            default:
                return null;
        }
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    @Override
    public void setAttachStatus(AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;
    }

    @Override
    public CustomMessageConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = copy(remoteExtension);
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = copy(localExtension);
    }

    @Override
    public String getPushContent() {
        return pushContent;
    }

    @Override
    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }

    @Override
    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = copy(pushPayload);
    }

    @Override
    public MemberPushOption getMemberPushOption() {
        return memberPushOption;
    }

    @Override
    public void setMemberPushOption(MemberPushOption pushOption) {
        this.memberPushOption = pushOption;
    }

    @Override
    public void setClientAntiSpam(boolean hit) {
        this.clientAntiSpam = hit;
    }

    @Override
    public String getEnv() {
        return env;
    }

    @Override
    public void setEnv(String env) {
        this.env = env;
    }

    @Override
    public Boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean needMsgAck() {
        return msgAck;
    }

    @Override
    public void setMsgAck() {
        msgAck = true;
    }

    public void setMsgAck(boolean msgAck) {
        this.msgAck = msgAck;
    }

    @Override
    public boolean hasSendAck() {
        return hasSendAck;
    }

    public void setHasSendAck(boolean hasSendAck) {
        this.hasSendAck = hasSendAck;
    }

    @Override
    public int getTeamMsgAckCount() {
        return teamMsgAckCount;
    }

    public void setTeamMsgAckCount(int teamMsgAckCount) {
        this.teamMsgAckCount = teamMsgAckCount;
    }

    @Override
    public int getTeamMsgUnAckCount() {
        return teamMsgUnAckCount;
    }

    public void setTeamMsgUnAckCount(int teamMsgUnAckCount) {
        this.teamMsgUnAckCount = teamMsgUnAckCount;
    }

    @Override
    public boolean isRemoteRead() {
        return remoteRead;
    }

    void setRemoteRead(boolean remoteRead) {
        this.remoteRead = remoteRead;
    }

    String getLocalOwner() {
        return localOwner;
    }

    void setLocalOwner(String localOwner) {
        this.localOwner = localOwner;
    }
}
