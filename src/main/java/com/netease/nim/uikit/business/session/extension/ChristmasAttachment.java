/*
 * Custom attachment of type CHRISTMAS for an activity card: activity type, title and associated
 * activity id, all strings. packData writes the three keys and parseData reads them back, so a
 * round trip keeps each field.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 活动卡片自定义消息
 */
public class ChristmasAttachment extends CustomAttachment {

    private static final String key_activityType = "activityType";
    private static final String key_title = "title";
    private static final String key_associatedActivityId = "associatedActivityId";

    private String activityType;
    private String title;
    private String associatedActivityId;

    public ChristmasAttachment() {
        super(CustomAttachmentType.CHRISTMAS);
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing key leaves its field null.
        this.activityType = data.getString(key_activityType);
        this.title = data.getString(key_title);
        this.associatedActivityId = data.getString(key_associatedActivityId);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // Only these three fields are sent; nothing else about the activity goes into the message.
        data.put(key_activityType, activityType);
        data.put(key_title, title);
        data.put(key_associatedActivityId, associatedActivityId);

        return data;
    }

    public String getActivityType() {
        return activityType;
    }

    /**
     * Setters take effect in the JSON at the next packData.
     */
    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAssociatedActivityId() {
        return associatedActivityId;
    }

    public void setAssociatedActivityId(String associatedActivityId) {
        this.associatedActivityId = associatedActivityId;
    }

}
