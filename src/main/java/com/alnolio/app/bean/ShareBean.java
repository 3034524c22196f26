/*
 * Plain holder of what one share needs; every field starts null and is filled through its setter.
 * Nothing here checks that exactly one of the image url and the bitmap is set, so both or neither
 * may arrive at the share code.
 */
package com.alnolio.app.bean;

import android.graphics.Bitmap;

/**
 * What a share carries: title, text, the page path or link, and either an image url or a bitmap.
 */
public class ShareBean {

    private String title;
    private String shareText;
    private String shareUrl;
    /**
     * The accessors keep the field's m prefix, so they are named getmImgUrl and setmImgUrl.
     */
    private String mImgUrl;
    private Bitmap bitmap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getmImgUrl() {
        return mImgUrl;
    }

    public void setmImgUrl(String mImgUrl) {
        this.mImgUrl = mImgUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
