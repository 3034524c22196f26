package com.alnolio.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of the older goods detail (app/item/detailV2 "itemVO"): titles, pictures, the price
 * ranges (normal, VIP, explosive, activity, retail), stock, mix flag and the page modules.
 */
public class DetailItemVO {
    public String id;
    public String numId;
    public String title;
    public String mainPicUrl;
    public List<String> picUrlList = new ArrayList<>();
    public List<String> picUrlCommentList = new ArrayList<>();
    public List<String> brightSpotList;
    @SerializedName("isFav")
    public boolean fav;
    public String isMix;
    public String mininum;
    public int storage;
    public String supplierShowName;
    public String isExternalSupplier;
    public String isExplosiveItem;
    public String activityType;
    public double minPrice;
    public double maxPrice;
    public double minVipPrice;
    public double maxVipPrice;
    public double minExplosivePrice;
    public double maxExplosivePrice;
    public double activeMinPrice;
    public double activeMaxPrice;
    public double minRetailPrice;
    public double maxRetailPrice;
    public double gain;
    public String profitRate;
    public List<DetailPropertyMap> propertiesList = new ArrayList<>();
    public List<ModuleItemVO> moduleVOS = new ArrayList<>();

    /** Mixed batches allowed ("isMix" is "Y"). */
    public boolean getMix() {
        return "Y".equals(isMix);
    }
}
