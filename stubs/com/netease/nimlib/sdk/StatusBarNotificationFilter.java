// Stand-in for the NetEase NIM SDK: decides per incoming message whether a status bar notification is shown.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface StatusBarNotificationFilter {
    FilterPolicy apply(IMMessage message);

    enum FilterPolicy {
        /** the SDK's own rules decide */
        DEFAULT,
        PERMIT,
        DENY
    }
}
