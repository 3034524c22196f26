// Stand-in for the NetEase NIM SDK: lets the app keep chosen incoming messages (e.g. team notifications)
// out of history and recent sessions.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface IMMessageFilter {
    boolean shouldIgnore(IMMessage message);
}
