// Stand-in for the NetEase NIM SDK: tells observers that a message was revoked, and by whom.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class RevokeMsgNotification implements Serializable {
    private final IMMessage message;
    private final String revokeAccount;

    public RevokeMsgNotification(IMMessage message, String revokeAccount) {
        this.message = message;
        this.revokeAccount = revokeAccount;
    }

    public IMMessage getMessage() {
        return message;
    }

    public String getRevokeAccount() {
        return revokeAccount;
    }
}
