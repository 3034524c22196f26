/*
 * Carries a freight-ticket coupon for the code FREIGHT_TICKET (57), which CustomAttachParser.parse
 * maps to this class. parseData reads six values from a data object: discount, coupon type, count,
 * fee rule, id and use type. packData writes them back under the same keys. All six are held as
 * strings, so any numeric meaning is left to whoever reads them.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

public class FrightTicketCouponAttachment extends CustomAttachment {

    /**
     * parseData and packData share each of these key names, so changing a value changes both the
     * form that is read and the form that is written.
     */
    private static final String KEY_COUPON_DISCOUNT = "couponDiscount";
    private static final String KEY_ACTIVITY_COUPON_TYPE = "activityCouponType";
    private static final String KEY_COUPON_COUNT = "couponCount";
    private static final String KEY_FEERULE = "feeRule";
    private static final String KEY_ID = "id";
    private static final String KEY_USE_TYPE = "useType";

    /**
     * Declared as String even for the count and the discount. getString returns the text form of
     * the stored value, and a missing key leaves null.
     */
    private String couponDiscount;
    private String activityCouponType;
    private String couponCount;
    private String feeRule;
    private String id;
    private String useType;

    public FrightTicketCouponAttachment() {
        super(CustomAttachmentType.FREIGHT_TICKET);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Requires a non-null data object; every getString call still runs when earlier keys are
        // missing.
        couponDiscount = data.getString(KEY_COUPON_DISCOUNT);
        activityCouponType = data.getString(KEY_ACTIVITY_COUPON_TYPE);
        couponCount = data.getString(KEY_COUPON_COUNT);
        feeRule = data.getString(KEY_FEERULE);
        id = data.getString(KEY_ID);
        useType = data.getString(KEY_USE_TYPE);
    }

    @Override
    protected JSONObject packData() {
        // Fields that are still null go into the map as null values.
        JSONObject data = new JSONObject();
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
