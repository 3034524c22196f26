/*
 * Describes one goods item for the code GOODS (26), which CustomAttachParser.parse maps to this
 * class: id, picture, number id, name, merchant, price range and a message type. parseData fills
 * all eight string fields from a data object, and packData writes them back under the same keys.
 * Values read through getString come back as the same strings that were put.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 商品
 */
public class GoodsAttachment extends CustomAttachment {
    /**
     * The constant key_itemID holds "itemId". The last three keys are public, while the rest stay
     * private to this class.
     */
    private static final String key_itemID = "itemId";
    private static final String key_picUrl = "picUrl";
    private static final String key_numId = "numId";
    private static final String key_itemName = "itemName";
    private static final String key_merchantName = "merchantName";
    public static final String key_minPrice = "minPrice";
    public static final String key_maxPrice = "maxPrice";
    public static final String key_msgType = "msgType";


    private String itemId; //商品id
    private String picUrl;
    private String numId;//商品淘宝编号
    private String itemName;//商品名称
    private String merchantName;//商家名字
    /**
     * minPrice and maxPrice are both strings; no numeric check or ordering between them is made
     * here.
     */
    private String minPrice;//价格区间
    private String maxPrice;
    /**
     * msgType travels inside the data object and is separate from the envelope's "type" code that
     * selects this class.
     */
    private String msgType;


    public GoodsAttachment() {
        super(CustomAttachmentType.GOODS);
    }


    @Override
    protected void parseData(JSONObject data) {
        // data must be non-null; each absent key leaves its field null.
        itemId = data.getString(key_itemID);
        picUrl=data.getString(key_picUrl);
        numId=data.getString(key_numId);
        itemName=data.getString(key_itemName);
        merchantName =data.getString(key_merchantName);
        minPrice =data.getString(key_minPrice);
        maxPrice =data.getString(key_maxPrice);
        msgType =data.getString(key_msgType);
    }

    @Override
    protected JSONObject packData() {
        // A new object is built on each call, holding every field, nulls included.
        JSONObject data = new JSONObject();
        data.put(key_itemID, itemId);
        data.put(key_picUrl, picUrl);
        data.put(key_numId, numId);
        data.put(key_itemName, itemName);
        data.put(key_merchantName, merchantName);
        data.put(key_minPrice, minPrice);
        data.put(key_maxPrice, maxPrice);
        data.put(key_msgType, msgType);

        return data;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getNumId() {
        return numId;
    }

    public void setNumId(String numId) {
        this.numId = numId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
