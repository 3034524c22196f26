/*
 * Carries a shared live room in a custom message under the CHATROOM_SHARE type. parseData and
 * packData mirror each other over the three keys, so a round trip keeps all three values. All
 * three are kept as strings, liveTime included, so no time parsing or formatting happens here.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * Shared live room: id, name and time. Each field uses the JSON key of its name.
 */
public class CustomerChatRoomShareAttachment extends CustomAttachment {

    private String liveId;
    private String liveName;
    private String liveTime;

    public CustomerChatRoomShareAttachment() {
        super(CustomAttachmentType.CHATROOM_SHARE);
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing key leaves the field null rather than failing the parse.
        liveId = data.getString("liveId");
        liveName = data.getString("liveName");
        liveTime = data.getString("liveTime");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("liveId", liveId);
        data.put("liveName", liveName);
        data.put("liveTime", liveTime);
        return data;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }
}
