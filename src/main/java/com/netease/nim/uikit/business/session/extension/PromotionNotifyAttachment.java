/*
 * Holds a promotion notice sent as a custom chat message: message type, activity id, deadline and
 * title, all as strings. parseData reads them from a JSONObject with getString, which gives null
 * for a missing key. packData writes them back under the same public keys. The constructor tags it
 * with CustomAttachmentType.PROMOTION_NOTIFY_ADDRESS.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

//优惠卷
public class PromotionNotifyAttachment extends CustomAttachment {

    public final static String key_msgType = "msgType";
    public final static String key_activityPackageId = "activityPackageId";
    public final static String key_deadline = "deadline";
    /**
     * The constant is spelled key_tittle, but its JSON key is "title". parseData and packData both
     * use it for the title field.
     */
    public final static String key_tittle = "title";

    /**
     *  消息类型
     * */
   private String msgType;
    /**
     * 活动ID*/
   private String activityPackageId;
    /**
     * 活动截止时间
     * */
   private String deadline;
    /**
     * 活动名称
     * */
   private String title;

    public PromotionNotifyAttachment() {
        super(CustomAttachmentType.PROMOTION_NOTIFY_ADDRESS);
    }

    @Override
    protected void parseData(JSONObject data) {
        msgType = data.getString(key_msgType);
        activityPackageId = data.getString(key_activityPackageId);
        // deadline is kept as the string that was sent, and a numeric value becomes its decimal
        // text. Nothing here parses it as a time.
        deadline = data.getString(key_deadline);
        title = data.getString(key_tittle);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(key_msgType, msgType);
        data.put(key_activityPackageId, activityPackageId);
        data.put(key_deadline, deadline);
        data.put(key_tittle, title);
        return data;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getActivityPackageId() {
        return activityPackageId;
    }

    public void setActivityPackageId(String activityPackageId) {
        this.activityPackageId = activityPackageId;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
