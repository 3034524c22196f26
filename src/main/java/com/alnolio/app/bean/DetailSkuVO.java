package com.alnolio.app.bean;

import java.math.BigDecimal;

/**
 * One sku of the older goods detail's sku list (skuAVOList / skuBVOList): specification, stock,
 * the tier prices (price1 from 1, price2 from num2, price3 from num3), box price and box size
 * (minNum), the reference prices and the coupon of the sku.
 */
public class DetailSkuVO {
    public String id;
    public String specification;
    public String spec;
    public String barCode;
    public String picUrl;
    public String isGift;
    public String giftInfo;
    public String isReserve;
    public int storage;
    public int minNum;
    public int num2;
    public int num3;
    public double price1;
    public double price2;
    public double price3;
    public double boxPrice;
    public double vipPrice;
    public double explosivePrice;
    public double cShopPrice;
    public double flagshipPrice;
    public double newOrActivePrice;
    public BigDecimal couponFeeTotal = BigDecimal.ZERO;
    public BigDecimal couponDisCount = BigDecimal.ZERO;
}
