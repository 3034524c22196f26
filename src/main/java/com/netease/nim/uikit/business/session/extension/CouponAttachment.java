/*
 * Custom attachment of type COUPON describing a coupon: discount, activity coupon type, count, fee
 * rule, id and use type. packData writes each field under its key and parseData reads the same
 * keys back, so a round trip keeps all six. Every value is a string.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 模块名      优惠券
 * 摘要
 * {
 * "couponDiscount", "activityCouponType", "couponCount", "feeRule", "id", "useType"
 * }
 */
public class CouponAttachment extends CustomAttachment {

    private static final String KEY_COUPON_DISCOUNT = "couponDiscount";
    private static final String KEY_ACTIVITY_COUPON_TYPE = "activityCouponType";
    private static final String KEY_COUPON_COUNT = "couponCount";
    private static final String KEY_FEERULE = "feeRule";
    /**
     * The coupon id travels under the plain key "id".
     */
    private static final String KEY_ID = "id";
    private static final String KEY_USE_TYPE = "useType";

    private String couponDiscount;
    private String activityCouponType;
    /**
     * The count is text, not a number; nothing here parses or bounds it.
     */
    private String couponCount;
    private String feeRule;
    private String id;
    private String useType;

    public CouponAttachment() {
        super(CustomAttachmentType.COUPON);
    }

    @Override
    protected void parseData(JSONObject data) {
        // fastjson getString gives null for a missing key and turns a numeric JSON value into its
        // text, so a couponDiscount of 5 reads as "5".
        this.couponDiscount = data.getString(KEY_COUPON_DISCOUNT);
        this.activityCouponType = data.getString(KEY_ACTIVITY_COUPON_TYPE);
        this.couponCount = data.getString(KEY_COUPON_COUNT);
        this.feeRule = data.getString(KEY_FEERULE);
        this.id = data.getString(KEY_ID);
        this.useType = data.getString(KEY_USE_TYPE);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // Values are written back as strings, so a number read by parseData is sent as text.
        data.put(KEY_COUPON_DISCOUNT, couponDiscount);
        data.put(KEY_ACTIVITY_COUPON_TYPE, activityCouponType);
        data.put(KEY_COUPON_COUNT, couponCount);
        data.put(KEY_FEERULE, feeRule);
        data.put(KEY_ID, id);
        data.put(KEY_USE_TYPE, useType);

        return data;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    /**
     * Setters change only this object; the JSON follows at the next packData.
     */
    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public String getActivityCouponType() {
        return activityCouponType;
    }

    public void setActivityCouponType(String activityCouponType) {
        this.activityCouponType = activityCouponType;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getFeeRule() {
        return feeRule;
    }

    public void setFeeRule(String feeRule) {
        this.feeRule = feeRule;
    }

    /**
     * Returns the value stored under "id".
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }
}
