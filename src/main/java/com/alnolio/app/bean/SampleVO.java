package com.alnolio.app.bean;

/**
 * A sample of the sample centre: name, picture, stock, apply window end and the user's apply state
 * (HAVE_APPLYED, NOT_ALLOW_APPLY, ...); priceToString marks the first row that may not be applied for.
 */
public class SampleVO {
    private String numId;
    private String name;
    private String picUrl;
    private int storage;
    private String applyStatus;
    private String endTime;
    private String priceToString;

    public String getNumId() {
        return numId;
    }

    public void setNumId(String numId) {
        this.numId = numId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getStorage() {
        return storage;
    }

    public void setStorage(int storage) {
        this.storage = storage;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPriceToString() {
        return priceToString;
    }

    public void setPriceToString(String priceToString) {
        this.priceToString = priceToString;
    }
}
