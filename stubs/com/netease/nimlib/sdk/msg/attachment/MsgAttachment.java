// Stand-in for the NetEase NIM SDK: the attachment of a message; toJson(true) is what is sent, toJson(false) what is stored.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
