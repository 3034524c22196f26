/*
 * Custom attachment of type BLACK_BOARD carrying a blackboard topic's picture, title, comment
 * count, media type, id, creation time and interaction type, all as strings. packData writes each
 * field under its key and parseData reads the same keys back, so a round trip keeps every field.
 * isSubject is still read and written next to interactionType, so both keys appear in the JSON.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 *  模块名      黑板报话题附件
 *  摘要        { "picUrl": ..., "title": ..., "commentCount": ..., "isSubject": ..., "mediaType": ... }
 *          type：44
 *  2.3.0 isSubject 由 interactionType 取代
 */
public class BlackBoardAttachment extends CustomAttachment {
    /**
     * JSON key names. parseData and packData must use the same key for a field, or a packed value
     * is lost when it is read back.
     */
    private static final String KEY_PIC_URL = "picUrl";
    private static final String KEY_TITLE = "title";
    private static final String KEY_COMMENT_COUNT = "commentCount";
    private static final String KEY_IS_SUBJECT = "isSubject";
    private static final String KEY_MEDIA_TYPE = "mediaType";

    private static final String KEY_ID = "blackboardReportId";
    private static final String KEY_CREATE_TIME = "createTime";
    private static final String KEY_INTERACTION_TYPE = "interactionType";
    private static final String KEY_USER_LIKE_COUNT = "userLikeCount";

    private String picUrl;
    private String title;
    /**
     * Kept as text, not a number; parsing and packing pass it through unchanged.
     */
    private String commentCount;
    /**
     * Marked deprecated in favour of interactionType, but still parsed and packed.
     */
    @Deprecated(since = "2.3.0 replaced by interactionType")
    private String isSubject;
    private String mediaType;

    private String blackboardReportId;
    private String createTime;
    private String interactionType;

    public BlackBoardAttachment() {
        super(CustomAttachmentType.BLACK_BOARD);
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing key gives null under fastjson getString.
        this.picUrl = data.getString(KEY_PIC_URL);
        this.title = data.getString(KEY_TITLE);
        this.commentCount = data.getString(KEY_COMMENT_COUNT);
        this.isSubject = data.getString(KEY_IS_SUBJECT);
        this.mediaType = data.getString(KEY_MEDIA_TYPE);

        this.blackboardReportId = data.getString(KEY_ID);
        this.createTime = data.getString(KEY_CREATE_TIME);
        this.interactionType = data.getString(KEY_INTERACTION_TYPE);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_PIC_URL, picUrl);
        data.put(KEY_TITLE, title);
        data.put(KEY_COMMENT_COUNT, commentCount);
        data.put(KEY_IS_SUBJECT, isSubject);
        data.put(KEY_MEDIA_TYPE, mediaType);

        // The id travels under "blackboardReportId", not under a plain "id" key.
        data.put(KEY_ID, blackboardReportId);
        data.put(KEY_CREATE_TIME, createTime);
        data.put(KEY_INTERACTION_TYPE, interactionType);
        return data;
    }

    /**
     * Setter for the field that supersedes isSubject; the value goes out at the next packData.
     */
    public void setInteractionType(String interactionType) {
        this.interactionType = interactionType;
    }

    public String getInteractionType() {
        return interactionType;
    }

    /**
     * Delegates to the base class unchanged.
     */
    @Override
    public int getType() {
        return super.getType();
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getIsSubject() {
        return isSubject;
    }

    /**
     * Still settable, and packData writes it next to interactionType.
     */
    public void setIsSubject(String isSubject) {
        this.isSubject = isSubject;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getBlackboardReportId() {
        return blackboardReportId;
    }

    public void setBlackboardReportId(String blackboardReportId) {
        this.blackboardReportId = blackboardReportId;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * The time is stored as the given text; no format is checked.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
