/*
 * Carries a red packet in a custom chat message: sender name and id, total amount, descriptions,
 * counts, type, two times and an inCome value. parseData reads strings with getString and the
 * numeric fields with getIntValue or getLongValue. packData writes every field back under the same
 * keys, with numbers stored as numbers. The constructor tags it with
 * CustomAttachmentType.RED_PACKAGE. Because the numeric reads default to 0, a payload missing
 * those keys packs back with explicit zeros.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

public class RedPackageAttachment extends CustomAttachment {

    private static final String key_packageId = "packageId";
    private static final String key_senderName = "senderName";
    private static final String key_senderId = "senderId";
    private static final String key_packageType = "packageType";
    private static final String key_totalAmount = "totalAmount";
    /**
     * The constant is named key_expendDesc but holds the key "expandDesc", which matches the field
     * it fills.
     */
    private static final String key_expendDesc = "expandDesc";
    /**
     * Named key_useTag but maps to the key "userTag", which fills the userTag field.
     */
    private static final String key_useTag = "userTag";
    private static final String key_packageNum = "packageNum";
    private static final String key_desc = "desc";
    private static final String key_deadTime = "deadTime";
    private static final String key_msgType = "msgType";
    private static final String key_inCome = "inCome";
    private static final String key_startTime = "startTime";

    private String packageId;
    private String senderName;
    private String senderId;
    private int packageType;
    /**
     * Kept as a string, so a numeric JSON amount such as 12.5 is read as the text "12.5". It is
     * packed back as a string, with its decimal places exactly as sent.
     */
    private String totalAmount;
    private String expandDesc;
    private String userTag;
    private int packageNum;
    private String desc;
    /**
     * deadTime and startTime are longs. Their getters and setters deal only in the raw number and
     * apply no unit or conversion.
     */
    private long deadTime;
    private long startTime;
    private String msgType;
    private int inCome;

    public RedPackageAttachment() {
        super(CustomAttachmentType.RED_PACKAGE);
    }

    /**
     * packageType, packageNum and inCome are read with getIntValue, and deadTime and startTime
     * with getLongValue, so a missing key reads as 0. The payload is expected to carry them as
     * numbers or numeric strings.
     */
    @Override
    protected void parseData(JSONObject data) {
        this.packageId = data.getString(key_packageId);
        this.senderName = data.getString(key_senderName);
        this.senderId = data.getString(key_senderId);
        this.packageType = data.getIntValue(key_packageType);
        this.totalAmount = data.getString(key_totalAmount);
        this.expandDesc = data.getString(key_expendDesc);
        this.userTag = data.getString(key_useTag);
        this.packageNum = data.getIntValue(key_packageNum);
        this.desc = data.getString(key_desc);
        this.deadTime = data.getLongValue(key_deadTime);
        this.msgType = data.getString(key_msgType);
        this.inCome = data.getIntValue(key_inCome);
        this.startTime = data.getLongValue(key_startTime);

    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(key_packageId, packageId);
        data.put(key_senderName, senderName);
        data.put(key_senderId, senderId);
        // packageType, packageNum, inCome, deadTime and startTime are put as boxed numbers. The
        // packed JSON carries them as numbers even if they arrived as numeric strings, for example
        // "5" goes out as 5.
        data.put(key_packageType, packageType);
        data.put(key_totalAmount, totalAmount);
        data.put(key_expendDesc, expandDesc);
        data.put(key_useTag, userTag);
        data.put(key_packageNum, packageNum);
        data.put(key_desc, desc);
        data.put(key_deadTime, deadTime);
        data.put(key_msgType, msgType);
        data.put(key_inCome, inCome);
        data.put(key_startTime, startTime);

        return data;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getExpandDesc() {
        return expandDesc;
    }

    public void setExpandDesc(String expandDesc) {
        this.expandDesc = expandDesc;
    }

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    public int getPackageNum() {
        return packageNum;
    }

    public void setPackageNum(int packageNum) {
        this.packageNum = packageNum;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getDeadTime() {
        return deadTime;
    }

    public void setDeadTime(long deadTime) {
        this.deadTime = deadTime;
    }

    public int getInCome() {
        return inCome;
    }

    public void setInCome(int inCome) {
        this.inCome = inCome;
    }
}
