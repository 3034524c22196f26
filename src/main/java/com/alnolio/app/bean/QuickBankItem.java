package com.alnolio.app.bean;

import com.alnolio.app.http.BaseJSONObject;

/**
 * One bound card of the quick-pay (LianLian) list on the payment sheet: bank logo, bank name, card
 * type, card number tail and the single and daily limits.
 */
public class QuickBankItem {
    public String src;
    public String name;
    public String type;
    public String number;
    public double singleAmt;
    public double dayAmt;

    public QuickBankItem(BaseJSONObject jsonObject) {
        src = jsonObject.optString("src");
        name = jsonObject.optString("name");
        type = jsonObject.optString("type");
        number = jsonObject.optString("number");
        singleAmt = jsonObject.optDouble("singleAmt", 0);
        dayAmt = jsonObject.optDouble("dayAmt", 0);
    }
}
