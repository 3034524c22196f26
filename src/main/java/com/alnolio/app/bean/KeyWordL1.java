package com.alnolio.app.bean;

import com.alnolio.app.http.BaseJSONObject;

/**
 * A child category: its number, name and picture.
 */
public class KeyWordL1 {
    public String numId;
    public String name;
    public String picUrl;

    public KeyWordL1(BaseJSONObject json) {
        numId = json.optString("numId");
        name = json.optString("name");
        picUrl = json.optString("picUrl");
    }
}
