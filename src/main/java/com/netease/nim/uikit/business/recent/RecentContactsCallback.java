package com.netease.nim.uikit.business.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * What the screen hosting the conversation list does with it.
 */
public interface RecentContactsCallback {

    void onRecentContactsLoaded();

    void onUnreadCountChange(int unreadCount);

    void onItemClick(RecentContact recent);

    /** Digest of a custom message; null for the default. */
    String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment);

    /** Digest of a tip message; null for the default. */
    String getDigestOfTipMsg(RecentContact recent);
}
