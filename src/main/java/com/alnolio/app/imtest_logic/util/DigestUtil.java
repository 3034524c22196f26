/*
 * Maps a message's session type and message type to the short preview text that is stored as its
 * content. Text-like types return the message's existing content. In session type 1, every other
 * listed type returns a fixed bracketed placeholder. Anything unlisted returns a shared fallback
 * placeholder. MessageHelper calls this right after setting the message type, so both fields must
 * already be set.
 */
package com.alnolio.app.imtest_logic.util;

import com.alnolio.app.imtest_logic.bean.IMsg;

public class DigestUtil {

    public static String getDefaultDigest(IMsg message) {

        // Session type 1 has the full table. Every other session type passes content through only
        // for types 10, 11 and 16.
        if (message.getSessionType() == 1) {

            int msgType = message.getMessageType();
            switch (msgType){
                case 1:
                case 6:
                    return message.getMessageContent();
                case 3:
                    return "[\u56fe\u7247]";
                case 2:
                    return "[\u8bed\u97f3\u6d88\u606f]";
                case 4:
                    return "[\u89c6\u9891]";
                case 5:
                    return "[\u540d\u7247\u6d88\u606f]";
                case 16:{
                    return "[\u6d3b\u52a8\u6d88\u606f]";
                }
                case 20:{
                    return "[\u7fa4\u5206\u4eab\u6d88\u606f]";
                }
                case 12:
                case 13:
                case 30:
                case 31:
                    return message.getMessageContent();
                case 17:
                    return "[\u54c1\u724c\u6d88\u606f]";
                case 27: {
                    return "[\u54c1\u724c]";
                }
                case 26: {
                    return "[\u5546\u54c1]";
                }
                case 28: {
                    return "[\u5185\u8d2d]";
                }
                case 18:{
                    return "[\u7f8e\u5986\u5708\u52a8\u6001\u6d88\u606f]";
                }
                case 19:{
                    return "[\u76f4\u64ad\u6d88\u606f]";
                }
                case 40:
                    return "[\u7ea2\u5305]";
                case 41:
                    return "[\u8d34\u56fe]";
                case 42:
                    return "[\u6d3b\u52a8]";
                // Unlisted types get this fallback string, which ends with a space. That includes
                // any customType passed to createCustomIMsg.
                default:
                    return "[\u81ea\u5b9a\u4e49\u6d88\u606f] ";
            }

        } else {
            int msgType = message.getMessageType();
            // Type 16 depends on the session: here it returns the current content, but in session
            // type 1 it gets a placeholder.
            switch (msgType){
                case 11:
                case 16:
                    return message.getMessageContent();
                case 10:
                    return message.getMessageContent();
                default:
                    return "[\u81ea\u5b9a\u4e49\u6d88\u606f] ";
            }

        }

    }
}
