/*
 * A plain holder of share fields with getters and setters and no checks. Every field starts as
 * null until a caller sets it.
 */
package com.alnolio.app.msg.bean;

import android.graphics.Bitmap;

/**
 * What a WeChat share of a link carries: title, link, picture (URL or bitmap), time and place.
 */
public class ShareBean {
    private String mImgUrl;
    private String shareUrl;
    private String title;
    /**
     * Held in memory only. Nothing here converts between it and mImgUrl, so a caller sets
     * whichever one the share uses.
     */
    private Bitmap bitmap;
    private String time;
    private String address;

    public String getmImgUrl() {
        return mImgUrl;
    }

    public void setmImgUrl(String mImgUrl) {
        this.mImgUrl = mImgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
