// Stand-in for the NetEase NIM SDK: result of MsgService.checkLocalAntiSpam.
// operator: 0 pass, 1 content replaced, 2 refuse locally, 3 send but let the server refuse.
package com.netease.nimlib.sdk.msg.model;

public class LocalAntiSpamResult {
    private final int operator;
    private final String content;

    public LocalAntiSpamResult(int operator, String content) {
        this.operator = operator;
        this.content = content;
    }

    public int getOperator() {
        return operator;
    }

    public String getContent() {
        return content;
    }
}
