/*
 * Mutable request bean for coupon list queries; a caller sets only the fields its query needs and
 * leaves the others at their defaults.
 */
package com.alnolio.app.bean.req;

/**
 * Query of the coupon lists: coupon code / template, status, and the goods content.
 */
public class CouponReq {
    private String couponCode;
    /**
     * couponTemplateId and status are ints, so when unset they read as 0 while the unset String
     * fields stay null; a 0 here cannot be told apart from a value that was never set.
     */
    private int couponTemplateId;
    private int status;
    private String content;
    private String itemNumId;

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public int getCouponTemplateId() {
        return couponTemplateId;
    }

    public void setCouponTemplateId(int couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public String getItemNumId() {
        return itemNumId;
    }

    public void setItemNumId(String itemNumId) {
        this.itemNumId = itemNumId;
    }
}
