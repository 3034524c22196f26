/*
 * Describes a sticker image sent as a custom chat message: its URL, type, width and height, all
 * kept as strings. parseData reads them from a JSONObject with getString, and packData writes them
 * back under the same keys. The constructor tags it with CustomAttachmentType.STICKER2.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

public class Sticker2Attachment extends CustomAttachment {

    private static final String key_ossUrl = "ossUrl";
    private static final String key_imageType = "imageType";
    private static final String key_imageWidth = "imageWidth";
    private static final String key_imageHeight = "imageHeight";

    private String ossUrl;//图片地址
    private String imageType;//图片类型
    /**
     * Width and height are strings, so a numeric value such as 240 is read as "240". Callers that
     * size a view must parse them and handle null when the key is missing.
     */
    private String imageWidth;//图片宽
    private String imageHeight;//图片高

    public Sticker2Attachment() {
        super(CustomAttachmentType.STICKER2);
    }

    @Override
    protected void parseData(JSONObject data) {
        ossUrl = data.getString(key_ossUrl);
        imageType = data.getString(key_imageType);
        imageWidth = data.getString(key_imageWidth);
        imageHeight = data.getString(key_imageHeight);
    }

    @Override
    protected JSONObject packData() {
        // The dimensions are packed back as strings, so a payload that sent them as numbers goes
        // out with quoted values.
        JSONObject data = new JSONObject();
        data.put(key_ossUrl, ossUrl);
        data.put(key_imageType, imageType);
        data.put(key_imageWidth, imageWidth);
        data.put(key_imageHeight, imageHeight);
        return data;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(String imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(String imageHeight) {
        this.imageHeight = imageHeight;
    }
}
