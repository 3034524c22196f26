/*
 * Custom attachment of type BLACK_BOARD_USER holding a report id, message type, media type, title
 * and description as strings. packData and parseData use the same five keys, so a round trip keeps
 * each field. The class has getters only, so its fields are set only by parseData.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

public class BlackBoardUserAttachment extends CustomAttachment {
    private static final String KEY_ID = "blackboardReportId";
    private static final String KEY_MSG_TYPE = "msgType";
    private static final String KEY_MEDIA_TYPE = "mediaType";
    private static final String KEY_TITLE = "title";
    /**
     * This key is "desc" and carries the desc field in both directions.
     */
    private static final String KEY_COMMENT_COUNT = "desc";

    private String msgType;
    private String blackboardReportId;
    private String mediaType;
    private String title;
    private String desc;

    public BlackBoardUserAttachment() {
        super(CustomAttachmentType.BLACK_BOARD_USER);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.msgType = data.getString(KEY_MSG_TYPE);
        // The report id uses "blackboardReportId", the same key as BlackBoardAttachment.
        this.blackboardReportId = data.getString(KEY_ID);
        this.mediaType = data.getString(KEY_MEDIA_TYPE);
        this.title = data.getString(KEY_TITLE);
        this.desc = data.getString(KEY_COMMENT_COUNT);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_MSG_TYPE, msgType);
        data.put(KEY_ID, blackboardReportId);
        data.put(KEY_MEDIA_TYPE, mediaType);
        data.put(KEY_TITLE, title);
        data.put(KEY_COMMENT_COUNT, desc);
        return data;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getBlackboardReportId() {
        return blackboardReportId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
