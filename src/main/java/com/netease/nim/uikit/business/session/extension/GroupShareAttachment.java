/*
 * Holds a shared group invitation for a custom chat message. parseData fills five string fields
 * from a JSONObject, and packData writes them back under the same keys. The constructor tags it
 * with CustomAttachmentType.GROUP_SHARE.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

public class GroupShareAttachment extends CustomAttachment {

    private final String KEY_GROUP_NAME = "groupName";
    /**
     * The icon is stored in the JSON under "groupUrl", not "groupIcon". The field groupUrl holds
     * it, and getGroupIcon and setGroupIcon read and write that field.
     */
    private final String KEY_GROUP_ICON = "groupUrl";
    private final String KEY_GROUP_ID = "groupId";
    private final String KEY_GROUP_MARK = "groupMark";
    private final String KEY_GROUP_CODE = "invitationCode";

    /**
     * 邀请码
     */
    private String invitationCode;
    private String groupMark;
    /**
     * 群id
     */
    private String groupId;
    /**
     * 群名
     */
    private String groupName;
    /**
     * 群图标
     */
    private String groupUrl;

    public GroupShareAttachment() {
        super(CustomAttachmentType.GROUP_SHARE);
    }

    @Override
    protected void parseData(JSONObject data) {
        // getString gives null for a missing key, so each field stays null unless the payload
        // carries it.
        this.groupUrl = data.getString(KEY_GROUP_ICON);
        this.groupName = data.getString(KEY_GROUP_NAME);
        this.groupId = data.getString(KEY_GROUP_ID);
        this.groupMark = data.getString(KEY_GROUP_MARK);
        this.invitationCode = data.getString(KEY_GROUP_CODE);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_GROUP_NAME, groupName);
        data.put(KEY_GROUP_ICON, groupUrl);
        data.put(KEY_GROUP_ID, groupId);
        data.put(KEY_GROUP_MARK, groupMark);
        data.put(KEY_GROUP_CODE, invitationCode);
        return data;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getGroupMark() {
        return groupMark;
    }

    public void setGroupMark(String groupMark) {
        this.groupMark = groupMark;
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

    /**
     * Returns the value that was read from, and will be packed under, the "groupUrl" key.
     */
    public String getGroupIcon() {
        return groupUrl;
    }

    public void setGroupIcon(String groupUrl) {
        this.groupUrl = groupUrl;
    }

}
