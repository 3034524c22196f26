package com.alnolio.app.bean;

import com.alnolio.app.http.BaseJSONObject;

/**
 * A brand of the brand list; indexKey is the key of its group.
 */
public class SubBrandItem {
    public String numId;
    public String chName;
    public String enName;
    public String logoUrl;
    public String brandAuthorize;
    public String indexKey;

    public SubBrandItem(BaseJSONObject json) {
        numId = json.optString("numId");
        chName = json.optString("chName");
        enName = json.optString("enName");
        logoUrl = json.optString("logoUrl");
        brandAuthorize = json.optString("brandAuthorize");
    }
}
