package com.alnolio.app.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A training material's detail: its type (ARTICLE / ARTICLE_NALA open as a web page, anything
 * else is a video), address, whether it is for VIP members, and its tabs.
 */
public class TrainingMaterial implements Serializable {

    private String id;
    private String title;
    private String type;
    private String url;
    private String tabs;
    private boolean isVip;

    public TrainingMaterial(JSONObject json) {
        if (json == null) {
            return;
        }
        id = json.optString("id");
        title = json.optString("title");
        type = json.optString("type");
        url = json.optString("url");
        tabs = json.optString("tabs");
        String vip = json.optString("isVip");
        isVip = "Y".equalsIgnoreCase(vip) || "true".equalsIgnoreCase(vip);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getTabs() {
        return tabs;
    }

    public boolean isVip() {
        return isVip;
    }
}
