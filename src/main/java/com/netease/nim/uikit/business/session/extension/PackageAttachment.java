/*
 * Describes a product package offer sent as a custom chat message: activity and SKU ids, title,
 * picture URL, points and current price, all kept as strings. parseData copies them from a
 * JSONObject, and packData writes them back under the same private keys. The two methods stay in
 * step only while both use the KEY_ constants. The constructor tags the attachment with
 * CustomAttachmentType.ACTIVITY_PACKAGE.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

public class PackageAttachment extends CustomAttachment {

    private static final String KEY_ACTIVITY_PACKAGE_ID = "activityPackageId";
    private static final String KEY_ACTIVITY_SKU_ID = "activitySkuId";
    private static final String KEY_TITLE = "title";
    private static final String KEY_PIC_URL = "picUrl";
    private static final String KEY_INTEGRAL = "integral";
    private static final String KEY_TOTAL_PRICE = "totalPrice";
    /**
     * 卡端活动ID
     */
    private String activityPackageId;

    /**
     * sku号
     */
    private String activitySkuId;


    /**
     * 商品标题
     */
    private String title;

    /**
     * 商品图片
     */
    private String picUrl;

    /**
     * 积分
     */
    private String integral;

    /**
     * 现价
     */
    private String totalPrice;

    public PackageAttachment() {
        super(CustomAttachmentType.ACTIVITY_PACKAGE);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Each getString call returns null when its key is missing.
        this.activityPackageId = data.getString(KEY_ACTIVITY_PACKAGE_ID);
        this.activitySkuId = data.getString(KEY_ACTIVITY_SKU_ID);
        this.title = data.getString(KEY_TITLE);
        this.picUrl = data.getString(KEY_PIC_URL);
        // integral and totalPrice are read with getString, so a numeric JSON value such as 199
        // becomes the text "199". packData later writes it back as a string, not a number.
        this.integral = data.getString(KEY_INTEGRAL);
        this.totalPrice = data.getString(KEY_TOTAL_PRICE);
    }

    @Override
    protected JSONObject packData() {
        // The payload is built from the current field values, so values set after parsing are the
        // ones sent.
        JSONObject data = new JSONObject();
        data.put(KEY_ACTIVITY_PACKAGE_ID, activityPackageId);
        data.put(KEY_ACTIVITY_SKU_ID, activitySkuId);
        data.put(KEY_TITLE, title);
        data.put(KEY_PIC_URL, picUrl);
        data.put(KEY_INTEGRAL, integral);
        data.put(KEY_TOTAL_PRICE, totalPrice);
        return data;
    }

    public String getActivityPackageId() {
        return activityPackageId;
    }

    public void setActivityPackageId(String activityPackageId) {
        this.activityPackageId = activityPackageId;
    }

    public String getActivitySkuId() {
        return activitySkuId;
    }

    public void setActivitySkuId(String activitySkuId) {
        this.activitySkuId = activitySkuId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
