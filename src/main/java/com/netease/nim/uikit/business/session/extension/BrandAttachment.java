/*
 * A custom message attachment that carries one brand. parseData fills the fields from the
 * attachment's JSON data, packData writes them back under the same keys, and the getters and
 * setters give the UI direct access to each field.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Brand: id, name, price, country, logo and main categories. Each field uses the JSON key of its name.
 */
public class BrandAttachment extends CustomAttachment {

    private String brandId;
    private String brandName;
    private String brandPrice;
    private String brandCountry;
    private String logoUrl;
    private List<String> mainCategoryList;

    public BrandAttachment() {
        // The BRAND type is passed to the base class, which uses it to tell this attachment from
        // the other custom kinds.
        super(CustomAttachmentType.BRAND);
    }

    @Override
    protected void parseData(JSONObject data) {
        // fastjson's getString returns null for a missing key, so absent fields stay null instead
        // of failing.
        brandId = data.getString("brandId");
        brandName = data.getString("brandName");
        brandPrice = data.getString("brandPrice");
        brandCountry = data.getString("brandCountry");
        logoUrl = data.getString("logoUrl");
        // Without a "mainCategoryList" key the list is null; an array is turned into a List of
        // String.
        mainCategoryList = data.containsKey("mainCategoryList") ? data.getJSONArray("mainCategoryList").toJavaList(String.class) : null;
    }

    @Override
    protected JSONObject packData() {
        // Every field is written, including null ones, under the keys parseData reads, so packing
        // and then parsing gives back the same values.
        JSONObject data = new JSONObject();
        data.put("brandId", brandId);
        data.put("brandName", brandName);
        data.put("brandPrice", brandPrice);
        data.put("brandCountry", brandCountry);
        data.put("logoUrl", logoUrl);
        data.put("mainCategoryList", mainCategoryList);
        return data;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandPrice() {
        return brandPrice;
    }

    public void setBrandPrice(String brandPrice) {
        this.brandPrice = brandPrice;
    }

    public String getBrandCountry() {
        return brandCountry;
    }

    public void setBrandCountry(String brandCountry) {
        this.brandCountry = brandCountry;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public List<String> getMainCategoryList() {
        return mainCategoryList;
    }

    public void setMainCategoryList(List<String> mainCategoryList) {
        this.mainCategoryList = mainCategoryList;
    }
}
