/*
 * A plain holder filled through setters; ActivityCouponAdapter reads name, feeRule, timeString and
 * couponDiscount, and the goods list couponItemVo has a getter but no setter here.
 */
package com.alnolio.app.bean;

import java.util.List;

/**
 * A coupon of the coupon lists (name, rule, validity text, status, discount, share picture).
 */
public class ActivityCoupon {
    private String name;
    private String feeRule;
    private String timeString;
    /**
     * An int, unlike the other fields; the coupon adapter dims rows by the list's status from
     * setStatus, not by this value.
     */
    private int status;
    private String couponDiscount;
    private String couponSharePicUrl;
    /**
     * Only a getter exists; these setters never assign it, so it stays null unless filled another
     * way.
     */
    private List<GoodItemVO> couponItemVo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFeeRule() {
        return feeRule;
    }

    public void setFeeRule(String feeRule) {
        this.feeRule = feeRule;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public String getCouponSharePicUrl() {
        return couponSharePicUrl;
    }

    public void setCouponSharePicUrl(String couponSharePicUrl) {
        this.couponSharePicUrl = couponSharePicUrl;
    }


    public List<GoodItemVO> getCouponItemVo() {
        return couponItemVo;
    }
}
