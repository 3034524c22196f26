package com.alnolio.app.bean;

/**
 * A brand tab of the legacy category search: shown name, alias, brand id and logo.
 */
public class BrandListData {
    public String showName;
    public String brandAlias;
    public String numId;
    public String logoUrl;

    public BrandListData(String showName, String brandAlias, String numId, String logoUrl) {
        this.showName = showName;
        this.brandAlias = brandAlias;
        this.numId = numId;
        this.logoUrl = logoUrl;
    }
}
