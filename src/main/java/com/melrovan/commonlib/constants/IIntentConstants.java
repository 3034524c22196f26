/*
 * Key and value strings shared by screens that pass data through Intent extras; sender and
 * receiver must use the same constant, because extra lookups match the exact, case-sensitive
 * string. No two constants here share a value, so one Intent can carry any mix of them without one
 * extra overwriting another.
 */
package com.melrovan.commonlib.constants;

public interface IIntentConstants {
    String ACCOUNTRECORDNUM = "accountRecordNum";
    //VIP卡号
    String VIP_RECORD_NUM = "vipRecordNum";
    // 来访Activity ClassName
    String ACTIVITY_FROM_CLASSNAME = "activityFromClassName";
    //来自订单
    String FROM_ORDER = "activityFromOrder";
    //来自确认订单
    String FROM_ORDER_CONFIRM = "activityFromOrderConfirm";
    //来自预约订单支付
    String FROM_RESERVE_PAY = "activityFromReservePay";
    //支付数据
    String PAY_DATA = "payData";
    //来自充值界面
    String PAY_RECHARGE_DATA = "payRecharge";
    //来自充值界面跳转支付需要充值金额
    String RECHARGE_MONEY = "rechargeMoney";
    //支付通道
    String PAY_CHANNEL = "payChannel";
    /**
     * Strings in this pay-channel group differ from one another, so equality checks can tell them
     * apart; PAY_CHANEL_WALLET has a single N in CHANEL and must be referenced exactly as written.
     */
    String PAY_CHANNEL_WEIXIN = "weiXin";
    String PAY_CHANNEL_ALIPAY = "'alipay";
    String PAY_CHANNEL_LIANLIAN = "lianlianPay";
    String PAY_CHANNEL_CAILIAN = "cailianPay";
    String PAY_CHANNEL_NO_NEED = "noNeed";
    String PAY_CHANEL_WALLET = "wallet";
    //包裹ID
    String PACKAGE_ID = "packageNumId";
    //info信息
    String ARRAY_DATA = "arrayData";
    String ARRAY_RESULT = "arrayResult";
    //订单传递的信息
    String ORDER_ID = "orderId";
    /**
     * ORDER_ID and ORDER_NUM are separate keys, so a screen reading one does not see a value sent
     * under the other.
     */
    String ORDER_NUM = "orderNum";
    String REFUNDID = "refundId";
    String ORDER_PAGE = "orderPage";
    String ORDER_TYPE = "order_type";
    String ORDER_SEARCH = "ORDER_SEARCH";
    String PACKAGE_DETAL = "PACKAGE_DETAL";
    // 用户支付完毕
    String PAY_SUCCESS = "paySuccess";
    // 微信登录
    String WXLOGIN = "wxlogin";
    //交易手续费
    String TRANSACTIONFEES = "transactionFees";
    // 手机号登录
    String MOBILELOGIN = "mobilelogin";
    // 注册手机
    String REGISTER = "register";
    String ASPECT_X = "AspectX";
    String ASPECT_Y = "AspectY";

    //图像选择适用传递数据
    String IMAGE_RESULT = "imageResult";
    //地址选择适用的跳转key值
    String ADDRESS_RESULT = "addressResult";
    //地址id
    String ADDRESS_ID = "addressId";
    /**
     * These short, generic keys can clash with extras of the same name put on the same Intent by
     * other code; a second put under the same key replaces the first.
     */
    String SOURCE = "source";
    String NAME = "name";
    String TYPE = "type";
    String PROVINCE = "province";
    String CITY = "city";
    String AREA = "area";
    String ACTION = "action";
    String RECHARGE = "recharge";
    //提现金额
    String PAY_MONEY = "payMoney";
    /**
     * PAY_NO_NEED holds payNoNeed, which differs from the noNeed value of PAY_CHANNEL_NO_NEED, so
     * the two cannot be swapped.
     */
    String PAY_NO_NEED = "payNoNeed";
    String PAY_RESULT = "payResult";
    //支付类型
    String PAY_TYPE = "payType";
    //是否从确认订单跳转
    String ADDRESS_FIRST = "address_first";
    //云贝确认订单地址传递
    String FIRST_ADDR = "firstAddr";
    //角色注册登录页名称
    String AUTH_TYPE = "authType";
    String STATUS = "status";
    String USER_TYPE = "user_type";
    //收货地址
    String ADDRESS_TYPE = "address_type";
    //跳转地址页加载类型
    String LOAD_TYPE = "load_type";
    //订单页面传入的数据
    String WAALET_BALANCE = "walletBalance";
    //订单页面传入的数据
    String LOGISTICS_COMPANY_NAME = "logisticsCompanyName";
    //订单页面传入的数据
    String LOGISTICS_ICON = "logisticsIcon";
    //订单页面传入的数据
    String LOGISTICS_IDS = "logisticsIds";
    //订单页面传入的数据
    String ITEMPRICE = "itemPrice";
    //地址选择跳转传递的地址
    String ADDRESS_BACK_DEFAULT = "address_back_default";
    //消息传递的分享数据
    String URL = "url";
    /**
     * URL and TITLE are lowercase keys, while SHAREURL and SHARETITLE use uppercase values; since
     * keys are case-sensitive, the two pairs never collide.
     */
    String TITLE = "title";
    String SHAREURL = "SHAREURL";
    String SHARETITLE = "SHARETITLE";
    String NEED_SHARE = "NEED_SHARE";
    String ARTICLE = "ArticleModel";
    String FREIGHT = "freight";
    //自营商城搜索界面
    String SEARCH_CID = "searchCid";
    String SEARCH_BID = "searchBid";
    //选择样本的id
    String SAMPLE_ID = "sampleId";
    //监听优惠券使用
    String COUPON_REFRESH = "COUPON_REFRESH";
    //线下客户账户
    String ORDER_OUTLINE_CLIENT_ACCOUNT = "extraOutLineClientAccount";
    //线下账户
    String ORDER_OUTLINE_ACCOUNT = "extraOutLineAccount";
    //快捷银行
    String ORDER_QUICK_BANK = "extraQuickBank";
    //搜索文字
    String SEARCH_TEXT = "searchText";
    //平台订单是否从预约订单跳转
    String ISRESERVERORDERTAIL = "isReserveOrderTail";
    //平台订单时间轴传值
    String PLATFORM_ORDER_TIME = "platform_order_time";

    //训练资料-品牌详情
    String BrandTrainingMaterialDetail = "BrandTrainingMaterialDetail";
    // 训练资料-商品详情
    String GoodsTrainingMaterialDetail = "GoodsTrainingMaterialDetail";
    // 训练资料-标签详情
    String TrainingMaterialDetail = "TrainingMaterialDetail";

    //图片裁剪选取框是否为正方形
    String IS_CROP_IMAGE = "isCropImage";
}
