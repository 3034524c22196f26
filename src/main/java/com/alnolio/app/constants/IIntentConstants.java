/*
 * Gathers the string keys that screens use to name Intent extras, plus a few fixed values such as
 * the pay-channel names. Every field of an interface is implicitly public static final, so a
 * sender and a receiver agree on an extra only when both refer to the same value.
 */
package com.alnolio.app.constants;

public interface IIntentConstants {

    /**
     * The key string is "isReserveOrderTail", which differs in spelling from the field name; only
     * the value matters to Intent lookups.
     */
    String ISRESERVERORDERTAIL = "isReserveOrderTail";
    String PACKAGE_DETAL = "PACKAGE_DETAL";
    String SEARCH_TEXT = "searchText";
    String SEARCH_BID = "searchBid";
    String SEARCH_CID = "searchCid";
    String ORDER_SEARCH = "ORDER_SEARCH"; //   订单跳转到搜索
    String IS_CROP_IMAGE = "isCropImage";//  是否裁剪图片
    String REGISTER = "register";     //  注册
    String AREA = "area";
    String URL = "url";
    String TYPE = "type";
    String STATUS = "status";

    String SOURCE = "source";
    String FROM_RESERVE_PAY = "activityFromReservePay";
    String FROM_ORDER = "activityFromOrder";
    String FROM_ORDER_CONFIRM = "activityFromOrderConfirm";
    String TITLE = "title";
    String NAME = "name";
    String ACTION = "action";
    String LOAD_TYPE = "load_type";
    String ACTIVITY_FROM_CLASSNAME = "activityFromClassName";
    String FIRST_ADDR = "firstAddr";
    String AUTH_TYPE = "authType";
    String ADDRESS_ID = "addressId";
    String ADDRESS_FIRST = "address_first"; // 地址是否为第一次
    String ADDRESS_TYPE = "address_type";
    String PROVINCE = "province";
    String CITY = "city";
    String ARRAY_DATA = "arrayData"; // 传递的数据
    String ARRAY_RESULT = "arrayResult"; //返回的数据
    String ADDRESS_RESULT = "addressResult";
    String RECHARGE = "recharge";
    /**
     * The extra key is "packageNumId", not the field name, so code that reads the extra by a
     * literal string must use that value.
     */
    String PACKAGE_ID = "packageNumId";
    String IMAGE_RESULT = "imageResult";
    String ASPECT_X = "AspectX";
    String ASPECT_Y = "AspectY";
    String ORDER_ID = "orderId";
    String ORDER_TYPE = "order_type";
    String REFUNDID = "refundId";
    String PAY_RESULT = "payResult";
    /**
     * NALAClassActivity puts the server's payMoney string here, not the 198.00 it sent.
     */
    String PAY_MONEY = "payMoney";  // 充值金额 或者应付总价
    String WAALET_BALANCE = "walletBalance"; // 钱包余额
    String PAY_CHANNEL = "payChannel"; // 支付渠道
    String PAY_TYPE = "payType";
    String PAY_CHANNEL_WEIXIN = "weiXin";
    String PAY_CHANEL_WALLET = "wallet";
    String PAY_CHANNEL_ALIPAY = "'alipay";
    String PAY_NO_NEED = "payNoNeed";
    String PAY_CHANNEL_NO_NEED = "noNeed";
    String PAY_CHANNEL_LIANLIAN = "lianlianPay";
    String PAY_CHANNEL_CAILIAN = "cailianPay";
    String PAY_RECHARGE_DATA = "payRecharge";
    String RECHARGE_MONEY = "rechargeMoney";
    String ACCOUNTRECORDNUM = "accountRecordNum";
    String ORDER_OUTLINE_ACCOUNT = "extraOutLineAccount";
    String ORDER_OUTLINE_CLIENT_ACCOUNT = "extraOutLineClientAccount";
    String ORDER_QUICK_BANK = "extraQuickBank";
    /**
     * These three use their own names as values, so a literal of the name and the constant are the
     * same key.
     */
    String TrainingMaterialDetail = "TrainingMaterialDetail";
    String BrandTrainingMaterialDetail = "BrandTrainingMaterialDetail";
    String GoodsTrainingMaterialDetail = "GoodsTrainingMaterialDetail";
    String COUPON_REFRESH = "COUPON_REFRESH";
    String LOGISTICS_COMPANY_NAME = "logisticsCompanyName";
    String LOGISTICS_ICON = "logisticsIcon";
    String PAY_SUCCESS = "paySuccess";
    String PAY_DATA = "payData"; // 支付数据
    String ARTICLE = "ArticleModel";
    String SHAREURL = "SHAREURL";
    String NEED_SHARE = "NEED_SHARE";
    String ORDER_PAGE = "orderPage";
    String PLATFORM_ORDER_TIME = "platform_order_time";
    /**
     * NALAClassActivity stores the recharge response's vipRecordNum under this key when it opens
     * PayPatternActivity, so the receiver reads the order number from "orderNum", not from
     * VIP_RECORD_NUM.
     */
    String ORDER_NUM = "orderNum"; // 订单编号
    String VIP_RECORD_NUM = "vipRecordNum"; // 订单编号
    String USER_TYPE = "user_type";
    // sample
    String SAMPLE_ID = "sampleId";
    String ITEMPRICE = "itemPrice"; //价格
    String FREIGHT = "freight"; // 运费
    String TRANSACTIONFEES = "transactionFees"; // 手续费
    String LOGISTICS_IDS = "logisticsIds"; // 物流编号
    String SHARETITLE = "SHARETITLE";
    String WXLOGIN = "wxlogin";
    String MOBILELOGIN = "mobilelogin";
}
