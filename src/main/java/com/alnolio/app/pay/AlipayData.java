/*
 * Holds the details of one order for an Alipay payment: order number, order id, amount, and the
 * prepay order string taken from the server's pay response. PayManager reads the prepay string,
 * runs the payment, and writes the raw SDK result back with setResult. It then passes the same
 * object to its handler for parsing.
 */
package com.alnolio.app.pay;

import com.alnolio.app.bean.req.PayResponse;

public class AlipayData {

    private String mOrderNum;
    private String mOrderId;
    /**
     * Raw result string returned by PayTask.pay. It stays null until setResult is called, and
     * bindAlipyResult parses it.
     */
    private String mResult;
    private String mPayMoney;
    /**
     * Set only by the constructor and has no setter. It stays null when the response or its prepay
     * string is null.
     */
    private String aliRes;
    private String mPayNumber;
    private String mReturnUrl;//支付宝支付成功后返回的
    /**
     * Boxed Boolean that starts false. The getter returns null if null was passed to the setter.
     */
    private Boolean isReserveOrderTail = false;
    private String orderType = "normal";
    private int payFrom;


    public int getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(int payFrom) {
        this.payFrom = payFrom;
    }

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

    /**
     * Only the prepay string is copied from the response; its other fields are not read here.
     */
    public AlipayData(String orderNum, String orderId, String payMoney, PayResponse response) {
        this.mOrderNum = orderNum;
        this.mOrderId = orderId;
        this.mPayMoney = payMoney;
        if (response != null && response.getAliPrePayOrderStr() != null) {
            aliRes = response.getAliPrePayOrderStr();
        }
    }

    public String getPayNumber() {
        return mPayNumber;
    }

    public void setPayNumber(String payNumber) {
        this.mPayNumber = payNumber;
    }

    public String getReturnUrl() {
        return mReturnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.mReturnUrl = returnUrl;
    }

    public String getPayMoney() {
        return mPayMoney;
    }

    public void setPayMoney(String payMoney) {
        this.mPayMoney = payMoney;
    }

    public String getOrderNum() {
        return mOrderNum;
    }

    public void setOrderNum(String orderNum) {
        this.mOrderNum = orderNum;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    public String getResult() {
        return mResult;
    }

    public String getAliRes() {
        return aliRes;
    }

    public void setResult(String result) {
        this.mResult = result;
    }
}
