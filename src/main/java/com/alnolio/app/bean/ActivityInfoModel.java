package com.alnolio.app.bean;

/**
 * A promotion row of the older goods detail: a gift (isGift "Y") of activityInfoList or a
 * buy-and-get sku (isBuyGift "Y") of buyGiftSkuList. isFirst marks the row that shows the tag.
 */
public class ActivityInfoModel {
    public String title;
    public String picUrl;
    public String isGift;
    public String isBuyGift;
    public boolean isFirst;
}
