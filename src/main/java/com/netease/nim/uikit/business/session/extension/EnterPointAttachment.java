/*
 * Carries an entrance share in a custom message under the ENTER_POINT type. parseData reads and
 * packData writes the same four keys, so a parsed attachment packs back to the same values.
 * subType, url and webUrl are stored as plain strings with no check on their content.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * Entrance share (garden, fragrance lab...): sub type, title, picture and web page. Each field uses the JSON key of its name.
 */
public class EnterPointAttachment extends CustomAttachment {

    private String subType;
    private String title;
    private String url;
    private String webUrl;

    public EnterPointAttachment() {
        super(CustomAttachmentType.ENTER_POINT);
    }

    @Override
    protected void parseData(JSONObject data) {
        subType = data.getString("subType");
        title = data.getString("title");
        url = data.getString("url");
        webUrl = data.getString("webUrl");
    }

    @Override
    protected JSONObject packData() {
        // Each call builds a fresh object, so editing the returned object does not change the
        // fields.
        JSONObject data = new JSONObject();
        data.put("subType", subType);
        data.put("title", title);
        data.put("url", url);
        data.put("webUrl", webUrl);
        return data;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
