package com.alnolio.app.bean;

import com.alnolio.app.http.BaseJSONObject;

import java.io.Serializable;

/**
 * A goods card of the legacy lists (brand page, new goods, categories, combos): picture, title,
 * price ranges (sale, member, retail) and stock state (0 in stock, 1 sold out).
 */
public class GoodItemVO implements Serializable {

    public String numId;
    public String title;
    public String mainPicUrl;
    public double minPrice;
    public double maxPrice;
    public double minVipPrice;
    public double maxVipPrice;
    public double minRetailPrice;
    public double maxRetailPrice;
    public String isVip;
    public int storageStatus;
    public String floorId;

    public GoodItemVO() {
    }

    public GoodItemVO(BaseJSONObject json) {
        numId = json.optString("numId");
        title = json.optString("title");
        mainPicUrl = json.optString("mainPicUrl");
        minPrice = json.optDouble("minPrice", 0);
        maxPrice = json.optDouble("maxPrice", 0);
        minVipPrice = json.optDouble("minVipPrice", 0);
        maxVipPrice = json.optDouble("maxVipPrice", 0);
        minRetailPrice = json.optDouble("minRetailPrice", 0);
        maxRetailPrice = json.optDouble("maxRetailPrice", 0);
        isVip = json.optString("isVip");
        storageStatus = json.optInt("storageStatus");
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }
}
