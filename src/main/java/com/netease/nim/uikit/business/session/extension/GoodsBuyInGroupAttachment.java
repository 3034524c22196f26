/*
 * Describes a group-buy goods offer for the code BUY_IN_GROUP (28), which CustomAttachParser.parse
 * maps to this class. Nineteen string fields cover the slogan, picture, SKUs, item, brand and
 * activity package, plus the activity's start, end and status. They also hold the create and
 * update times, the paying-customer count, the in-group price range, the base price and an
 * integral amount. parseData copies each field from a data object and packData writes each back
 * under the same key. The key table, the field list and both methods must therefore grow together.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

public class GoodsBuyInGroupAttachment extends CustomAttachment {
    /**
     * Each constant's value equals the name of the field it serves. All are private, so these key
     * strings are spelled only inside this class.
     */
    private static final String key_slogan = "slogan";
    private static final String key_picUrl = "picUrl";
    private static final String key_skuId = "skuId";
    private static final String key_itemNumId = "itemNumId";
    private static final String key_activityPackageId = "activityPackageId";
    private static final String key_brandId = "brandId";
    private static final String key_chName = "chName";
    private static final String key_itemName = "itemName";
    private static final String key_activityStartTime = "activityStartTime";
    private static final String key_activityEndTime = "activityEndTime";
    private static final String key_activityStatus = "activityStatus";
    private static final String key_createTime = "createTime";
    private static final String key_updateTime = "updateTime";
    private static final String key_payCustomerCount = "payCustomerCount";
    private static final String key_groupInnerMinPrice = "groupInnerMinPrice";
    private static final String key_groupInnerMaxPrice = "groupInnerMaxPrice";
    private static final String key_minPrice = "minPrice";
    private static final String key_defaultSkuId = "defaultSkuId";
    private static final String key_integral = "integral";


    /**
     * Declared first but read and written last; order does not matter, because lookups go by key.
     */
    private String integral; //0元购积分额度 判断是0元购还是就是拼货
    private String slogan;
    private String picUrl;
    private String skuId;
    private String itemNumId;//商品淘宝编号
    private String activityPackageId; //活动包id
    private String brandId; //品牌id
    private String chName;//品牌名字
    private String itemName;//商品名称
    private String activityStartTime;//活动开始时间
    /**
     * Times are kept as raw strings with no parsing or range check, so an end before the start
     * passes through unchanged.
     */
    private String activityEndTime;
    private String activityStatus; //活动状态
    private String createTime;
    private String updateTime;
    /**
     * Held as text, so a JSON number such as 12 comes back from getString as "12".
     */
    private String payCustomerCount;
    private String groupInnerMinPrice;//小组价
    /**
     * Pairs with groupInnerMinPrice as the in-group range; nothing here checks that the minimum
     * does not exceed the maximum.
     */
    private String groupInnerMaxPrice;
    private String minPrice;//原价
    private String defaultSkuId; //默认的skuId 防止用户直接进入的时候 由于skuId 不存在 从而页面报错


    /**
     * Passes BUY_IN_GROUP to the superclass, the same code as the parse case that creates this
     * class.
     */
    public GoodsBuyInGroupAttachment() {
        super(CustomAttachmentType.BUY_IN_GROUP);
    }

    @Override
    protected void parseData(JSONObject data) {
        // data must be non-null, and each absent key leaves its field null. defaultSkuId is read
        // separately from skuId, so both can end up null.
        slogan = data.getString(key_slogan);
        picUrl = data.getString(key_picUrl);
        skuId = data.getString(key_skuId);
        itemNumId = data.getString(key_itemNumId);
        activityPackageId = data.getString(key_activityPackageId);
        brandId = data.getString(key_brandId);
        chName = data.getString(key_chName);
        itemName = data.getString(key_itemName);
        activityStartTime = data.getString(key_activityStartTime);
        activityEndTime = data.getString(key_activityEndTime);
        activityStatus = data.getString(key_activityStatus);
        createTime = data.getString(key_createTime);
        updateTime = data.getString(key_updateTime);
        payCustomerCount = data.getString(key_payCustomerCount);
        groupInnerMinPrice = data.getString(key_groupInnerMinPrice);
        groupInnerMaxPrice = data.getString(key_groupInnerMaxPrice);
        minPrice = data.getString(key_minPrice);
        defaultSkuId = data.getString(key_defaultSkuId);
        integral = data.getString(key_integral);
    }

    @Override
    protected JSONObject packData() {
        // Writes all nineteen keys, nulls included, into a new object on each call.
        JSONObject data = new JSONObject();
        data.put(key_slogan, slogan);
        data.put(key_picUrl, picUrl);
        data.put(key_skuId, skuId);
        data.put(key_itemNumId, itemNumId);
        data.put(key_activityPackageId, activityPackageId);
        data.put(key_brandId, brandId);
        data.put(key_chName, chName);
        data.put(key_itemName, itemName);
        data.put(key_activityStartTime, activityStartTime);
        data.put(key_activityEndTime, activityEndTime);
        data.put(key_activityStatus, activityStatus);
        data.put(key_createTime, createTime);
        data.put(key_updateTime, updateTime);
        data.put(key_payCustomerCount, payCustomerCount);
        data.put(key_groupInnerMinPrice, groupInnerMinPrice);
        data.put(key_groupInnerMaxPrice, groupInnerMaxPrice);
        data.put(key_minPrice, minPrice);
        data.put(key_defaultSkuId, defaultSkuId);
        data.put(key_integral, integral);
        return data;
    }

    /**
     * Returns the raw string as stored; nothing in this class interprets the value.
     */
    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }



    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getItemNumId() {
        return itemNumId;
    }

    public void setItemNumId(String itemNumId) {
        this.itemNumId = itemNumId;
    }

    public String getActivityPackageId() {
        return activityPackageId;
    }

    public void setActivityPackageId(String activityPackageId) {
        this.activityPackageId = activityPackageId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getPayCustomerCount() {
        return payCustomerCount;
    }

    public void setPayCustomerCount(String payCustomerCount) {
        this.payCustomerCount = payCustomerCount;
    }

    public String getGroupInnerMinPrice() {
        return groupInnerMinPrice;
    }

    public void setGroupInnerMinPrice(String groupInnerMinPrice) {
        this.groupInnerMinPrice = groupInnerMinPrice;
    }

    public String getGroupInnerMaxPrice() {
        return groupInnerMaxPrice;
    }

    public void setGroupInnerMaxPrice(String groupInnerMaxPrice) {
        this.groupInnerMaxPrice = groupInnerMaxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    /**
     * Returns the stored value only, with no fallback from defaultSkuId to skuId or the other way
     * round.
     */
    public String getDefaultSkuId() {
        return defaultSkuId;
    }

    public void setDefaultSkuId(String defaultSkuId) {
        this.defaultSkuId = defaultSkuId;
    }
}
