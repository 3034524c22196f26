/*
 * Custom attachment of type BLACK_BOARD_THEME for a blackboard theme: picture, message type,
 * description, theme id, title, activity-reward flag and comment count. packData puts each field
 * under its key and parseData reads the same keys back. The comment count is the only numeric
 * field.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 黑板报话题自定义消息
 */
public class BlackBoardThemeAttachment extends CustomAttachment {


    private static final String KEY_PIC_URL = "picUrl";
    private static final String KEY_MSG_TYPE = "msgType";
    /**
     * The desc field travels under "desc".
     */
    private static final String KEY_DESCRIPTION = "desc";

    private static final String KEY_TITLE = "title";
    private static final String KEY_IS_ACTIVITY_REWARD = "isActivityReward";
    private static final String KEY_COMMENT_COUNT = "commentCount";

    /**
     * Theme id key, distinct from the "blackboardReportId" key used by BlackBoardAttachment.
     */
    private static final String KEY_ID = "blackboardReportThemeId";

    private String picUrl;
    private String msgType;
    private String desc;
    private String blackboardReportThemeId;
    private String title;
    /**
     * The flag is kept as a string, not a boolean, and passes through unchanged.
     */
    private String isActivityReward;

    /**
     * Defaults to 0, and stays 0 when the key is missing or null.
     */
    private int commentCount;


    public BlackBoardThemeAttachment() {
        super(CustomAttachmentType.BLACK_BOARD_THEME);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.picUrl = data.getString(KEY_PIC_URL);
        this.msgType = data.getString(KEY_MSG_TYPE);
        this.desc = data.getString(KEY_DESCRIPTION);
        this.blackboardReportThemeId = data.getString(KEY_ID);
        this.title = data.getString(KEY_TITLE);
        this.isActivityReward = data.getString(KEY_IS_ACTIVITY_REWARD);
        // fastjson getIntValue returns 0 for a missing or null key and converts numeric strings,
        // so "12" becomes 12.
        this.commentCount = data.getIntValue(KEY_COMMENT_COUNT);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_PIC_URL, picUrl);
        data.put(KEY_MSG_TYPE, msgType);
        data.put(KEY_DESCRIPTION, desc);
        data.put(KEY_ID, blackboardReportThemeId);
        data.put(KEY_TITLE, title);
        data.put(KEY_IS_ACTIVITY_REWARD, isActivityReward);
        // Written as a JSON number, not a string.
        data.put(KEY_COMMENT_COUNT, commentCount);
        return data;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getMsgType() {
        return msgType;
    }

    /**
     * Returns the value stored under "desc".
     */
    public String getDesc() {
        return desc;
    }

    public String getBlackboardReportThemeId() {
        return blackboardReportThemeId;
    }

    public String getTitle() {
        return title;
    }

    public String getIsActivityReward() {
        return isActivityReward;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setBlackboardReportThemeId(String blackboardReportThemeId) {
        this.blackboardReportThemeId = blackboardReportThemeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIsActivityReward(String isActivityReward) {
        this.isActivityReward = isActivityReward;
    }

    /**
     * Setters change only this object; the JSON reflects them at the next packData.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
