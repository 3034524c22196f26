/*
 * Carries a beauty-circle note in a custom message under the NOTE type. parseData and packData
 * mirror each other over four keys. contentType is the only number; the other three fields are
 * strings.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * Beauty-circle note: id, content type (1 = picture), picture and text. Each field uses the JSON key of its name.
 */
public class NoteAttachment extends CustomAttachment {

    private String id;
    /**
     * The field is primitive, so it can never be null and is always packed.
     */
    private int contentType;
    private String avatar;
    private String content;

    public NoteAttachment() {
        super(CustomAttachmentType.NOTE);
    }

    @Override
    protected void parseData(JSONObject data) {
        id = data.getString("id");
        // getIntValue yields 0 when the key is missing, so a note without it does not count as a
        // picture note (1). A numeric string such as "1" is converted to 1.
        contentType = data.getIntValue("contentType");
        avatar = data.getString("avatar");
        content = data.getString("content");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("id", id);
        data.put("contentType", contentType);
        data.put("avatar", avatar);
        data.put("content", content);
        return data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
