package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * Customer chat room message. Nothing reads its fields, so the data object is kept as received
 * and packed back unchanged.
 */
public class CustomerChatRoomAttachment extends CustomAttachment {

    private JSONObject data;

    public CustomerChatRoomAttachment() {
        super(CustomAttachmentType.CHATROOM);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }

    @Override
    protected JSONObject packData() {
        return data;
    }
}
