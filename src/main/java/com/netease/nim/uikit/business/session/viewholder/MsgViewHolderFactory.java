/*
 * Picks the row holder class for a message. Text, image, video and notification messages map to
 * fixed holders, and tip messages use the registered tip holder when there is one. Every other
 * message is looked up by its attachment class and the class's superclasses in a static registry
 * the app fills through register. Anything not found gets the unknown holder. The registries are
 * static and shared by all lists, so registration must happen before messages are bound.
 */
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Which row holder shows a message: by message type, and for custom messages by attachment class
 * (as registered by the app).
 */
public class MsgViewHolderFactory {

    /**
     * Keyed by exact attachment class; registering the same class again replaces the earlier
     * holder.
     */
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();

    private static Class<? extends MsgViewHolderBase> tipMsgViewHolder;

    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        tipMsgViewHolder = viewHolder;
    }

    public static Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        MsgTypeEnum type = message.getMsgType();
        if (type == MsgTypeEnum.text) {
            return MsgViewHolderText.class;
        } else if (type == MsgTypeEnum.image) {
            return MsgViewHolderPicture.class;
        } else if (type == MsgTypeEnum.video) {
            return MsgViewHolderVideo.class;
        } else if (type == MsgTypeEnum.tip) {
            // A holder registered for tips takes precedence; without one, tips reuse the
            // notification holder as centred text.
            return tipMsgViewHolder != null ? tipMsgViewHolder : MsgViewHolderNotification.class;
        } else if (type == MsgTypeEnum.notification) {
            return MsgViewHolderNotification.class;
        }
        MsgAttachment attachment = message.getAttachment();
        // Walks the superclass chain, so a subclass of a registered attachment class gets its
        // parent's holder unless it is registered itself. Interfaces are not checked. A null
        // attachment skips the loop and falls through to the unknown holder.
        for (Class<?> c = attachment == null ? null : attachment.getClass(); c != null; c = c.getSuperclass()) {
            Class<? extends MsgViewHolderBase> holder = viewHolders.get(c);
            if (holder != null) {
                return holder;
            }
        }
        return MsgViewHolderUnknown.class;
    }
}
