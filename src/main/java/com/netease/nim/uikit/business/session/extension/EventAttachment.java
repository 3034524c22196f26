/*
 * Carries an offline event in a custom message under the EVENT type. parseData and packData mirror
 * each other over five keys, so a packed event parses back to the same id, name, address, picture
 * and time. The time is a plain string, so no date parsing or formatting happens here. Setters
 * fill the event before sending, and getters serve whatever view shows it.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * Offline event: id, name, address, picture and time. Each field uses the JSON key of its name.
 */
public class EventAttachment extends CustomAttachment {

    private String activityId;
    private String activityName;
    private String activityAddr;
    private String activityImgUrl;
    private String activityTime;

    public EventAttachment() {
        super(CustomAttachmentType.EVENT);
    }

    @Override
    protected void parseData(JSONObject data) {
        // This runs only for a non-null data object, through CustomAttachment.fromJson. Any
        // missing key leaves its field null, and packData writes that back as a null value.
        activityId = data.getString("activityId");
        activityName = data.getString("activityName");
        activityAddr = data.getString("activityAddr");
        activityImgUrl = data.getString("activityImgUrl");
        activityTime = data.getString("activityTime");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("activityId", activityId);
        data.put("activityName", activityName);
        data.put("activityAddr", activityAddr);
        data.put("activityImgUrl", activityImgUrl);
        data.put("activityTime", activityTime);
        return data;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityAddr() {
        return activityAddr;
    }

    public void setActivityAddr(String activityAddr) {
        this.activityAddr = activityAddr;
    }

    public String getActivityImgUrl() {
        return activityImgUrl;
    }

    public void setActivityImgUrl(String activityImgUrl) {
        this.activityImgUrl = activityImgUrl;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }
}
