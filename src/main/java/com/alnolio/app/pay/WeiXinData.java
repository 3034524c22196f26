/*
 * Copies the WeChat prepay fields of a PayResponse once, in the constructor, and carries three
 * settable values beside them. When the response or its prepay object is null, all seven prepay
 * fields stay null, so every prepay getter returns null.
 */
package com.alnolio.app.pay;

import com.alnolio.app.bean.req.WXPayData;
import com.alnolio.app.bean.req.PayResponse;

/**
 * The WeChat prepay parameters of a pay answer, with the order kind and the screen that started
 * the payment, for PayManager.doWeixin.
 */
public class WeiXinData {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonce;
    private String timeStamp;
    private String packageValue;
    private String sign;
    /**
     * Until set, isReserveOrderTail is false, orderType is "normal" and payFrom is 0.
     */
    private Boolean isReserveOrderTail = false;
    private String orderType = "normal";
    private int payFrom;

    public WeiXinData(PayResponse response) {
        // These null checks let a failed or empty pay answer still build an object instead of
        // throwing.
        WXPayData vo = response == null ? null : response.getWxPrePayVO();
        if (vo != null) {
            appId = vo.getAppId();
            partnerId = vo.getPartnerId();
            prepayId = vo.getPrepayId();
            nonce = vo.getNonceStr();
            timeStamp = vo.getTimeStamp();
            packageValue = vo.getPackageValue();
            sign = vo.getSign();
        }
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonce() {
        return nonce;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }

    /**
     * This is a boxed Boolean, so it returns null if setReserveOrderTail was given null.
     */
    public Boolean getReserveOrderTail() {
        return isReserveOrderTail;
    }

    public void setReserveOrderTail(Boolean reserveOrderTail) {
        isReserveOrderTail = reserveOrderTail;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(int payFrom) {
        this.payFrom = payFrom;
    }
}
