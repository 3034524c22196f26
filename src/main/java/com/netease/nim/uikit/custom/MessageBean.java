/*
 * Adapts an IM message to the image viewer's OpenImageUrl interface so image and video messages
 * can be opened in a preview. Every getter reads the attachment of the message stored by
 * setMessage, so setMessage must run first; image attachments give a picture, video attachments a
 * thumbnail plus a playable URL.
 */
package com.netease.nim.uikit.custom;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBean implements OpenImageUrl {
    private IMMessage message;

    public void setMessage(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }

    @Override
    public String getCoverImageUrl() {
        return null;
    }

    @Override
    public String getImageUrl() {
        MsgAttachment attachment = message.getAttachment();
        // For a video the thumbnail serves as the still image, while getVideoUrl gives the stream.
        if(attachment instanceof ImageAttachment){
            return ((ImageAttachment)attachment).getUrl();
        }else if(attachment instanceof VideoAttachment){
            return ((VideoAttachment)attachment).getThumbUrl();
        }
        return null;
    }

    @Override
    public String getVideoUrl() {
        MsgAttachment attachment = message.getAttachment();
        if(attachment instanceof VideoAttachment){
            return ((VideoAttachment)attachment).getUrl();
        }
        return null;
    }

    @Override
    public MediaType getType() {
        MsgAttachment attachment = message.getAttachment();
        if(attachment instanceof ImageAttachment){
           return  MediaType.IMAGE ;
        }else if(attachment instanceof VideoAttachment){
            return MediaType.VIDEO;
        }
        // Any other attachment, including none, reports NONE.
        return MediaType.NONE;
    }
}
