package com.netease.nim.uikit.business.session.helper;

import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Message checks of the chat screens (multi-select, forwarding) and tip messages.
 */
public class MessageHelper {

    private static final MessageHelper instance = new MessageHelper();

    public static MessageHelper getInstance() {
        return instance;
    }

    /**
     * A tip in the session with the given text; the map (subType, msg, data...) goes into the
     * remote extension, which the tip holder reads. Tips neither push nor count as unread.
     */
    public static IMMessage createCustomTip(String sessionId, SessionTypeEnum sessionType, String content, Map<String, Object> remoteExtension) {
        IMMessage tip = MessageBuilder.createTipMessage(sessionId, sessionType);
        tip.setContent(content);
        if (remoteExtension != null) {
            tip.setRemoteExtension(remoteExtension);
        }
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false;
        config.enableUnreadCount = false;
        tip.setConfig(config);
        return tip;
    }

    /** The checked messages, in list order. */
    public List<IMMessage> getCheckedItems(List<IMMessage> items) {
        List<IMMessage> checked = new ArrayList<>();
        if (items != null) {
            for (IMMessage item : items) {
                if (Boolean.TRUE.equals(item.isChecked())) {
                    checked.add(item);
                }
            }
        }
        return checked;
    }

    /** Whether a message can be picked in multi-select mode: not tips or notifications. */
    public boolean isAvailableInMultiRetweet(IMMessage message) {
        MsgTypeEnum type = message.getMsgType();
        return type != MsgTypeEnum.tip && type != MsgTypeEnum.notification;
    }

    /** Messages that are not sent yet, tips, notifications, robot messages and those the app filters. */
    public boolean canNotForward(IMMessage message) {
        MsgTypeEnum type = message.getMsgType();
        if (type == MsgTypeEnum.tip || type == MsgTypeEnum.notification || type == MsgTypeEnum.robot
                || type == MsgTypeEnum.avchat || type == MsgTypeEnum.nrtc_netcall) {
            return true;
        }
        if (message.getStatus() == MsgStatusEnum.fail || message.getStatus() == MsgStatusEnum.sending) {
            return true;
        }
        MsgForwardFilter filter = NimUIKitImpl.getMsgForwardFilter();
        return filter != null && filter.shouldIgnore(message);
    }
}
