/*
 * Carries a group card inside a custom chat message. parseData reads six string fields out of a
 * JSONObject, and packData writes them back under the same public keys, so a card that is parsed
 * and then repacked keeps every key. The constructor tags the attachment with
 * CustomAttachmentType.GROUP_CARD. The public KEY_ constants let other code read or build the same
 * payload directly without going through this class.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

public class GroupCardAttachment extends CustomAttachment {

    /**
     * These keys are public so that callers building or reading the raw JSON use the same names
     * that parseData and packData use.
     */
    public static final String KEY_GROUP_ID = "groupId";
    public static final String KEY_GROUP_NAME = "groupName";
    public static final String KEY_GROUP_ICON = "groupIcon";
    public static final String KEY_GROUP_INTRO = "groupIntro";
    public static final String KEY_GROUP_TYPE = "groupType";
    public static final String KEY_MSG_TYPE = "msgType";
    /**
     * This is the value meant for the msgType field. Nothing in this class assigns it, so a sender
     * has to pass it to setMsgType for the packed payload to carry it.
     */
    public static final String MSG_TYPE = "GroupShareCard";

    private String groupId;
    private String groupName;
    private String groupIcon;
    private String groupIntro;
    private String groupType;
    private String msgType;

    public GroupCardAttachment() {
        super(CustomAttachmentType.GROUP_CARD);
    }

    @Override
    protected void parseData(JSONObject data) {
        // getString returns null for a missing key. An absent field therefore makes the matching
        // getter return null rather than fail.
        groupId = data.getString(KEY_GROUP_ID);
        groupName = data.getString(KEY_GROUP_NAME);
        groupIcon = data.getString(KEY_GROUP_ICON);
        groupIntro = data.getString(KEY_GROUP_INTRO);
        groupType = data.getString(KEY_GROUP_TYPE);
        msgType = data.getString(KEY_MSG_TYPE);
    }

    @Override
    protected JSONObject packData() {
        // A new object is built on each call from the current field values, so setters called
        // after parsing show up in the next pack.
        JSONObject data = new JSONObject();
        data.put(KEY_GROUP_ID, groupId);
        data.put(KEY_GROUP_NAME, groupName);
        data.put(KEY_GROUP_ICON, groupIcon);
        data.put(KEY_GROUP_INTRO, groupIntro);
        data.put(KEY_GROUP_TYPE, groupType);
        data.put(KEY_MSG_TYPE, msgType);
        return data;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getGroupIntro() {
        return groupIntro;
    }

    public void setGroupIntro(String groupIntro) {
        this.groupIntro = groupIntro;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
