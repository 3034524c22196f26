/*
 * Carries a shared credit exchange item in a custom message under the ACTIVITY_INTEGRAL_EXCHANGE
 * type. parseData and packData use the same four keys, so the values survive a round trip. id is
 * stored as a string even if the sender put a number, because getString turns any value into its
 * string form.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * Credit exchange share: goods id, title, content and picture. Each field uses the JSON key of its name.
 */
public class IntegralExchangeAttachment extends CustomAttachment {

    private String id;
    private String title;
    private String content;
    private String picUrl;

    public IntegralExchangeAttachment() {
        super(CustomAttachmentType.ACTIVITY_INTEGRAL_EXCHANGE);
    }

    @Override
    protected void parseData(JSONObject data) {
        id = data.getString("id");
        title = data.getString("title");
        content = data.getString("content");
        picUrl = data.getString("picUrl");
    }

    @Override
    protected JSONObject packData() {
        // Null fields are put as null values, so every key is present in the map that packData
        // returns.
        JSONObject data = new JSONObject();
        data.put("id", id);
        data.put("title", title);
        data.put("content", content);
        data.put("picUrl", picUrl);
        return data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
