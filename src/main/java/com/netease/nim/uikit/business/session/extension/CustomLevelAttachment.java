/*
 * Holds a picture URL, a grade id and a title for the code CUSTOM_LEVEL (63), which
 * CustomAttachParser.parse maps to this class. parseData copies the three strings from a data
 * object, and packData writes them back under the same keys.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

//定制等级 组件
public class CustomLevelAttachment extends CustomAttachment {

    private static final String key_picUrl = "picUrl";
    private static final String key_gradeId = "gradeId";
    private static final String key_title = "title";

    private String picUrl;
    private String gradeId;
    private String title;

    public CustomLevelAttachment() {
        super(CustomAttachmentType.CUSTOM_LEVEL);
    }

    @Override
    protected void parseData(JSONObject data) {
        // data must be non-null; any key that is absent leaves its field null.
        picUrl =data.getString(key_picUrl);
        gradeId = data.getString(key_gradeId);
        title = data.getString(key_title);
    }

    @Override
    protected JSONObject packData() {
        // A fresh object is built on each call, so later changes to it do not alter this
        // instance's fields.
        JSONObject data = new JSONObject();
        data.put(key_picUrl, picUrl);
        data.put(key_gradeId, gradeId);
        data.put(key_title, title);
        return data;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
