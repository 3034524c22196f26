// Stand-in for the NetEase NIM SDK: turns the JSON of a custom message back into the app's attachment
// (registered through MsgService.registerCustomAttachmentParser).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
