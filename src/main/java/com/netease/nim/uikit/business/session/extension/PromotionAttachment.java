/*
 * Holds a promotion or raffle activity sent as a custom chat message. parseData logs the raw
 * payload, then fills fifteen fields through two private helpers, getString and getInt, which
 * return null or 0 for a missing key. packData writes the same fifteen fields back under the same
 * keys. As a result the three int fields never read as absent: a payload without raffleCount packs
 * back with raffleCount 0. Apart from key_activityPackageId, the key constants are public so other
 * code can read the raw JSON by the same names.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.melrovan.utils.LogUtils;

//优惠卷
public class PromotionAttachment extends CustomAttachment {

    private final static String key_activityPackageId = "activityPackageId";
    public final static String key_activityStatusEnum = "activityStatusEnum";
    public final static String key_createTime = "createTime";
    public final static String key_startTime = "startTime";
    public final static String key_endTime = "endTime";
    public final static String key_groupIds = "groupIds";
    public final static String key_introduction = "introduction";
    public final static String key_name = "name";
    public final static String key_picUrl = "picUrl";
    public final static String key_prize = "prize";
    public final static String key_prizeType = "prizeType";
    public final static String key_raffleCondition = "raffleCondition";
    public final static String key_raffleCount = "raffleCount";
    public final static String key_raffleType = "raffleType";
    public final static String key_raffeUserCount = "raffeUserCount";
    public final static String key_isOpen= "isOpen";


    private String activityPackageId;
    /**
     * Read through getInt, so 0 stands both for a missing key and for a 0 that was actually sent.
     */
    private int activityStatusEnum;
    private String createTime;
    private String startTime;
    private String endTime;
    /**
     * Stored as the single string that getString returns; this class does not split it.
     */
    private String groupIds;
    private String introduction;
    private String name;//名称
    private String picUrl;
    private String prize;//奖励
    private String prizeType;
    private String raffleCondition;
    /**
     * Read through getInt, so a missing key gives 0. The same holds for raffeUserCount.
     */
    private int raffleCount;
    private String raffleType;
    private int raffeUserCount;

    public PromotionAttachment() {
        super(CustomAttachmentType.PROMOTION);
    }

    @Override
    protected void parseData(JSONObject data) {
        // The whole payload is logged before any field is read, so the log shows what arrived even
        // if a later read fails.
        LogUtils.i("解析PromotionAttachment:", data.toString());
        activityPackageId = getString(key_activityPackageId, data);
        activityStatusEnum = getInt(key_activityStatusEnum, data);
        createTime = getString(key_createTime, data);
        startTime = getString(key_startTime, data);
        endTime = getString(key_endTime, data);
        groupIds = getString(key_groupIds, data);
       introduction = getString(key_introduction, data);
       name = getString(key_name, data);
        picUrl = getString(key_picUrl, data);
        prize = getString(key_prize, data);
        prizeType = getString(key_prizeType, data);
        raffleCondition = getString(key_raffleCondition, data);
        raffleCount = getInt(key_raffleCount, data);
        raffleType = getString(key_raffleType, data);
        raffeUserCount = getInt(key_raffeUserCount, data);
    }

    /**
     * The containsKey check returns null for a missing key. A present value that is not a string
     * comes back as its text form from getString.
     */
    private String getString(String key, JSONObject data) {
        return data.containsKey(key) ? data.getString(key) : null;
    }
    /**
     * Returns 0 when the key is absent. Otherwise getInteger converts the value, so a payload of
     * {"raffleCount":"3"} yields 3.
     */
    private int getInt(String key, JSONObject data) {
        return data.containsKey(key) ? data.getInteger(key) : 0;
    }
    @Override
    protected JSONObject packData() {
        // All fifteen fields are put, including ints left at 0 and strings left null, so the map
        // holds every key that parseData reads.
        JSONObject data = new JSONObject();
        data.put(key_activityPackageId, activityPackageId);
        data.put(key_activityStatusEnum, activityStatusEnum);
        data.put(key_createTime, createTime);
        data.put(key_startTime, startTime);
        data.put(key_endTime, endTime);
        data.put(key_groupIds, groupIds);
        data.put(key_introduction, introduction);
        data.put(key_name, name);
        data.put(key_picUrl, picUrl);
        data.put(key_prize, prize);
        data.put(key_prizeType, prizeType);
        data.put(key_raffleCondition, raffleCondition);
        data.put(key_raffleCount, raffleCount);
        data.put(key_raffleType, raffleType);
        data.put(key_raffeUserCount, raffeUserCount);
        return data;
    }

    public int getRaffeUserCount() {
        return raffeUserCount;
    }

    public void setRaffeUserCount(int raffeUserCount) {
        this.raffeUserCount = raffeUserCount;
    }

    public String getActivityPackageId() {
        return activityPackageId;
    }

    public void setActivityPackageId(String activityPackageId) {
        this.activityPackageId = activityPackageId;
    }

    public int getActivityStatusEnum() {
        return activityStatusEnum;
    }

    public void setActivityStatusEnum(int activityStatusEnum) {
        this.activityStatusEnum = activityStatusEnum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }

    public String getRaffleCondition() {
        return raffleCondition;
    }

    public void setRaffleCondition(String raffleCondition) {
        this.raffleCondition = raffleCondition;
    }

    public int getRaffleCount() {
        return raffleCount;
    }

    public void setRaffleCount(int raffleCount) {
        this.raffleCount = raffleCount;
    }

    public String getRaffleType() {
        return raffleType;
    }

    public void setRaffleType(String raffleType) {
        this.raffleType = raffleType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

}
