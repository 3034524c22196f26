/*
 * Custom attachment of type BRAND2 carrying a brand card: id, logo URL, numId, English and Chinese
 * names, authorisation, introduction, country, country name and a price range. packData writes all
 * eleven fields under matching keys and parseData reads the same keys back, so a round trip keeps
 * every field. Each value is a string.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 品牌自定义消息
 */
public class Brand2Attachment extends CustomAttachment {

    /**
     * The keys are the JSON field names and equal the Java field names.
     */
    private static final String key_brandId = "brandId";
    private static final String key_logoUrl = "logoUrl";
    /**
     * numId is a separate key from brandId, and both are sent.
     */
    private static final String key_numId = "numId";
    private static final String key_enName = "enName";
    private static final String key_chName = "chName";
    private static final String key_brandAuthorize = "brandAuthorize";
    private static final String key_introduction = "introduction";
    private static final String key_country = "country";
    private static final String key_countryName = "countryName";
    /**
     * The price bounds are text; nothing here parses them or compares minPrice with maxPrice.
     */
    private static final String key_minPrice = "minPrice";
    private static final String key_maxPrice = "maxPrice";

    private String brandId;
    private String logoUrl;
    private String numId;
    private String enName;
    private String chName;
    private String brandAuthorize;
    private String introduction;
    private String country;
    private String countryName;
    private String minPrice;
    private String maxPrice;

    public Brand2Attachment() {
        super(CustomAttachmentType.BRAND2);
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing key leaves the matching field null, since fastjson getString returns null for
        // it.
        this.brandId = data.getString(key_brandId);
        this.logoUrl = data.getString(key_logoUrl);
        this.numId = data.getString(key_numId);
        this.enName = data.getString(key_enName);
        this.chName = data.getString(key_chName);
        this.brandAuthorize = data.getString(key_brandAuthorize);
        this.introduction = data.getString(key_introduction);
        this.country = data.getString(key_country);
        this.countryName = data.getString(key_countryName);
        this.minPrice = data.getString(key_minPrice);
        this.maxPrice = data.getString(key_maxPrice);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // Order of puts does not matter; the JSON object is a map keyed by name.
        data.put(key_brandId, brandId);
        data.put(key_logoUrl, logoUrl);
        data.put(key_numId, numId);
        data.put(key_enName, enName);
        data.put(key_chName, chName);
        data.put(key_brandAuthorize, brandAuthorize);
        data.put(key_introduction, introduction);
        data.put(key_country, country);
        data.put(key_countryName, countryName);
        data.put(key_minPrice, minPrice);
        data.put(key_maxPrice, maxPrice);

        return data;
    }

    /**
     * Getters return the stored values as they are. An attachment built by the no-argument
     * constructor returns null until each field is set or parsed.
     */
    public String getBrandId() {
        return brandId;
    }

    /**
     * Setters change only this object; the change reaches the JSON at the next packData.
     */
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getNumId() {
        return numId;
    }

    public void setNumId(String numId) {
        this.numId = numId;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public String getBrandAuthorize() {
        return brandAuthorize;
    }

    public void setBrandAuthorize(String brandAuthorize) {
        this.brandAuthorize = brandAuthorize;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Returns the value under "country"; the display name is kept separately in countryName.
     */
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getMinPrice() {
        return minPrice;
    }

    /**
     * Stores the price text unchanged, and packData writes it under "minPrice".
     */
    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    /**
     * The same applies to the upper bound under "maxPrice".
     */
    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }
}
