// Stand-in for the NetEase NIM SDK: a custom notification (not stored as a message), e.g. the server's notice
// that a team's pinned message changed; its content is the text the sender gave (JSON by convention).
package com.netease.nimlib.sdk.msg.model;

public class CustomNotification {
    private final String content;

    public CustomNotification(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
