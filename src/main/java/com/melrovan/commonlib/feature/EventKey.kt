/*
 * Defines string keys for page-show and click events, grouped by screen area under short heading
 * comments. It also defines one key for switching the main page tab. The object holds no logic or
 * mutable state. Each value is a plain String, so it fits the event parameter of pushEvent in this
 * package.
 */
package com.melrovan.commonlib.feature

/**
 * Each value is its property name with the first letter capitalized; keep them so when adding a key. These
 * are val, not const val, so they cannot be used as annotation arguments.
 */
object EventKey {
    //me
    val home_MyGroup_PageShow: String = "Home_MyGroup_PageShow"
    /**
     * Page-show keys follow the pattern Area_Screen_PageShow. The Home prefix is shared by the
     * group list and the me section above.
     */
    val home_GroupList_PageShow: String = "Home_GroupList_PageShow"

    //group
    val group_Essence_PageShow: String = "Group_Essence_PageShow"
    /**
     * Group screen keys use the Group prefix, with the screen name in the middle part.
     */
    val group_MemberList_PageShow: String = "Group_MemberList_PageShow"
    val group_ConversationBG_PageShow: String = "Group_ConversationBG_PageShow"

    //shop
    val shop_Home_PageShow: String = "Shop_Home_PageShow"
    val shop_Detail_PageShow: String = "Shop_Detail_PageShow"
    val shop_Cart_PageShow: String = "Shop_Cart_PageShow"
    /**
     * Order keys sit under the shop heading but carry their own Order prefix, so their values
     * start with Order rather than Shop.
     */
    val order_OrderList_PageShow: String = "Order_OrderList_PageShow"
    val order_OrderDetail_PageShow: String = "Order_OrderDetail_PageShow"

    //Service
    val service_Home_PageShow: String = "Service_Home_PageShow"
    val service_Brand_PageShow: String = "Service_Brand_PageShow"
    val service_Story_PageShow: String = "Service_Story_PageShow"
    /**
     * Videolist keeps a lowercase l in both the property and the value. String comparison is
     * case-sensitive, so recasing it yields a different event name.
     */
    val service_Videolist_PageShow: String = "Service_Videolist_PageShow"
    val service_ExchangeItem_PageShow: String = "Service_ExchangeItem_PageShow"
    val service_TryRaffle_PageShow: String = "Service_TryRaffle_PageShow"

    //Mine
    val mine_Home_PageShow: String = "Mine_Home_PageShow"
    /**
     * Myintegral likewise keeps its lowercase i in the value.
     */
    val mine_Myintegral_PageShow: String = "Mine_Myintegral_PageShow"
    val mine_IntegralApply_PageShow: String = "Mine_IntegralApply_PageShow"

    //辅助页
    //map
    val map_School_Click: String = "Map_School_Click"
    /**
     * Map keys end in _Click rather than _PageShow, marking clicks instead of page shows.
     */
    val map_Service_Click: String = "Map_Service_Click"
    val map_Garden_Click: String = "Map_Garden_Click"
    val map_Shop_Click: String = "Map_Shop_Click"

    //me
    val home_AddressBook_Click: String = "Home_AddressBook_Click"

    //shop
    val shop_Series_Click: String = "Shop_Series_Click"
    val shop_Category_Click: String = "Shop_Category_Click"
    val shop_HotSale_Click: String = "Shop_HotSale_Click"
    /**
     * Entry clicks use the Shop prefix. Clicks inside those screens use ShopSeries, ShopCategory
     * or ShopHotSale as a single camel-cased area.
     */
    val shopSeries_Banner_Click: String = "ShopSeries_Banner_Click"
    val shopCategory_Tab_Click: String = "ShopCategory_Tab_Click"
    val shopCategory_Banner_Click: String = "ShopCategory_Banner_Click"
    val shopHotSale_ShopCard_Click: String = "ShopHotSale_ShopCard_Click"

    //service
    val service_Brand_Click: String = "Service_Brand_Click"
    /**
     * These click keys reuse the middle parts of the Service page-show keys and differ only in
     * suffix, for example Service_Story_Click versus Service_Story_PageShow.
     */
    val service_Story_Click: String = "Service_Story_Click"
    val service_Videolist_Click: String = "Service_Videolist_Click"
    val service_ExchangeItem_Click: String = "Service_ExchangeItem_Click"
    val service_TryRaffle_Click: String = "Service_TryRaffle_Click"

    //mine
    val mine_SignIn_Click: String = "Mine_SignIn_Click"

    //blackboard
    val blackboard_List_PageShow: String = "Blackboard_List_PageShow"
    val blackboard_Detail_PageShow: String = "Blackboard_Detail_PageShow"
    /**
     * This click lives under the blackboard heading but keeps the Service prefix of the area it is
     * clicked from.
     */
    val service_Blackboard_Click: String = "Service_Blackboard_Click"

    //TubeRecycle
    val service_TubeRecycle_Click: String = "Service_TubeRecycle_Click"

    //Popup Menu
    //点击群右上角切换按钮
    val groupMenu_Switch_Click: String = "GroupMenu_Switch_Click"

    //点击进入商城
    val groupMenu_Shop_Click: String = "GroupMenu_Shop_Click"

    //点击进入抽奖
    val groupMenu_Raffle_Click: String = "GroupMenu_Raffle_Click"

    //点击进入公告栏
    val groupMenu_Blackboard_Click: String = "GroupMenu_Blackboard_Click"

    //点击进入精华帖
    val groupMenu_Essence_Click: String = "GroupMenu_Essence_Click"

    //点击进入试用
    val groupMenu_Trial_Click: String = "GroupMenu_Trial_Click"

    //点击进入积分兑换
    val groupMenu_IntegralExchange_Click: String = "GroupMenu_IntegralExchange_Click"

    //点击进入积分申请
    val groupMenu_IntegralApply_Click: String = "GroupMenu_IntegralApply_Click"

    /**
     * LiveEvent key that switches the main page to the integral store tab.
     */
    val MAIN_TAB_INTEGRAL_STORE: String = "MAIN_TAB_INTEGRAL_STORE"
}
