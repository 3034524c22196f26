/*
 * Custom attachment of type ALU_RECYCLE whose JSON body holds a picture URL and a title. packData
 * writes both keys and parseData reads them back.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 *  模块名      报废附件
 *  摘要        { "picUrl": ..., "title": ... }
 *          type：64
 */
public class AluRecycleAttachment extends CustomAttachment {
    private static final String key_gradeId = "gradeId";
    private static final String key_picUrl = "picUrl";
    private static final String key_title = "title";

    private String picUrl;
    private String title;

    public AluRecycleAttachment() {
        super(CustomAttachmentType.ALU_RECYCLE);
    }

    @Override
    protected void parseData(JSONObject data) {
        // fastjson getString yields null for a missing key, so absent fields stay null.
        this.picUrl = data.getString(key_picUrl);
        this.title = data.getString(key_title);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // Only picUrl and title go into the body.
        data.put(key_picUrl, picUrl);
        data.put(key_title, title);
        return data;
    }

    /**
     * Plain accessors; a change shows up at the next packData.
     */
    public String getPicUrl() {return picUrl; }
    public void setPicUrl(String picUrl) { this.picUrl = picUrl;
    }
    public String getTitle() { return title;}
    public void setTitle(String title) { this.title = title;}

}
