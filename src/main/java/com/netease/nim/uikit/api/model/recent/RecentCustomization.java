package com.netease.nim.uikit.api.model.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * How the conversation list describes a session's last message.
 */
public class RecentCustomization {

    public String getDefaultDigest(RecentContact recent) {
        return recent.getContent();
    }
}
