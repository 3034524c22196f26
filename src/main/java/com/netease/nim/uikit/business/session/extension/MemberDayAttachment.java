/*
 * Carries a member day notice in a custom message under the MEMBER_DAY type. Three fields travel
 * as strings and membersDay travels as a number. Both sides use the same keys, so a round trip
 * keeps all four values.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * Member day notice: activity id, title, content and the member day. Each field uses the JSON key of its name.
 */
public class MemberDayAttachment extends CustomAttachment {

    private String id;
    private String title;
    private String content;
    /**
     * The field is boxed so that a notice without the key keeps null instead of reading as zero.
     */
    private Long membersDay;

    public MemberDayAttachment() {
        super(CustomAttachmentType.MEMBER_DAY);
    }

    @Override
    protected void parseData(JSONObject data) {
        id = data.getString("id");
        title = data.getString("title");
        content = data.getString("content");
        // getLong returns null for a missing key, and a numeric string such as "12" is converted
        // to 12.
        membersDay = data.getLong("membersDay");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("id", id);
        data.put("title", title);
        data.put("content", content);
        data.put("membersDay", membersDay);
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

    public Long getMembersDay() {
        return membersDay;
    }

    public void setMembersDay(Long membersDay) {
        this.membersDay = membersDay;
    }
}
