package com.alnolio.app.bean;

import com.alnolio.app.http.BaseJSONArray;
import com.alnolio.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A payment deal of the bill list: serial number, time, amount, status and the orders it paid.
 */
public class BillData {
    private final String dealNum;
    private final String tradeTime;
    private final String payPrice;
    private final String tradeStatus;
    private final List<SubOrder> subOrderList = new ArrayList<>();

    public BillData(BaseJSONObject json) {
        dealNum = json.optString("dealNum");
        tradeTime = json.optString("tradeTime");
        payPrice = json.optString("payPrice");
        tradeStatus = json.optString("tradeStatus");
        BaseJSONArray array = json.optBaseJSONArray("subOrderList");
        for (int i = 0, size = array == null ? 0 : array.length(); i < size; i++) {
            subOrderList.add(new SubOrder(array.getJSONObject(i)));
        }
    }

    public String getDealNum() {
        return dealNum;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public List<SubOrder> getSubOrderList() {
        return subOrderList;
    }

    /** An order paid by the deal: its number, the batch order id its detail opens with, its amount. */
    public static class SubOrder {
        public String orderNum;
        public String batchOrderId;
        public String money;

        public SubOrder(BaseJSONObject json) {
            orderNum = json.optString("orderNum");
            batchOrderId = json.optString("batchOrderId");
            money = json.optString("money");
        }
    }
}
