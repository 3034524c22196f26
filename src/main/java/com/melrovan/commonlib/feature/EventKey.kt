package com.melrovan.commonlib.feature

/**
 * Each value equals its property name exactly, so keep the two identical when adding a key. These
 * are val, not const val, so they cannot be used as annotation arguments.
 */
object EventKey {
    //me
    val Home_MyGroup_PageShow: String = "Home_MyGroup_PageShow"
    val Home_GroupList_PageShow: String = "Home_GroupList_PageShow"

    //group
    val Group_Essence_PageShow: String = "Group_Essence_PageShow"
    val Group_MemberList_PageShow: String = "Group_MemberList_PageShow"
    val Group_ConversationBG_PageShow: String = "Group_ConversationBG_PageShow"

    //shop
    val Shop_Home_PageShow: String = "Shop_Home_PageShow"
    val Shop_Detail_PageShow: String = "Shop_Detail_PageShow"
    val Shop_Cart_PageShow: String = "Shop_Cart_PageShow"
    /**
     * The Order_ keys sit with the shop pages but carry their own prefix. The string decides the
     * event name, not the group it is listed under.
     */
    val Order_OrderList_PageShow: String = "Order_OrderList_PageShow"
    val Order_OrderDetail_PageShow: String = "Order_OrderDetail_PageShow"

    //Service
    val Service_Home_PageShow: String = "Service_Home_PageShow"
    val Service_Brand_PageShow: String = "Service_Brand_PageShow"
    val Service_Story_PageShow: String = "Service_Story_PageShow"
    /**
     * Values are case-sensitive. "Videolist" here and "Myintegral" below keep their lowercase
     * letters.
     */
    val Service_Videolist_PageShow: String = "Service_Videolist_PageShow"
    val Service_ExchangeItem_PageShow: String = "Service_ExchangeItem_PageShow"
    val Service_TryRaffle_PageShow: String = "Service_TryRaffle_PageShow"

    //Mine
    val Mine_Home_PageShow: String = "Mine_Home_PageShow"
    val Mine_Myintegral_PageShow: String = "Mine_Myintegral_PageShow"
    val Mine_IntegralApply_PageShow: String = "Mine_IntegralApply_PageShow"

    //辅助页
    //map
    val Map_School_Click: String = "Map_School_Click"
    val Map_Service_Click: String = "Map_Service_Click"
    val Map_Garden_Click: String = "Map_Garden_Click"
    val Map_Shop_Click: String = "Map_Shop_Click"

    //me
    val Home_AddressBook_Click: String = "Home_AddressBook_Click"

    //shop
    val Shop_Series_Click: String = "Shop_Series_Click"
    val Shop_Category_Click: String = "Shop_Category_Click"
    val Shop_HotSale_Click: String = "Shop_HotSale_Click"
    /**
     * ShopSeries_Banner_Click and Shop_Series_Click are different names, because only the first
     * has an underscore after "Shop".
     */
    val ShopSeries_Banner_Click: String = "ShopSeries_Banner_Click"
    val ShopCategory_Tab_Click: String = "ShopCategory_Tab_Click"
    val ShopCategory_Banner_Click: String = "ShopCategory_Banner_Click"
    val ShopHotSale_ShopCard_Click: String = "ShopHotSale_ShopCard_Click"

    //service
    val Service_Brand_Click: String = "Service_Brand_Click"
    val Service_Story_Click: String = "Service_Story_Click"
    val Service_Videolist_Click: String = "Service_Videolist_Click"
    val Service_ExchangeItem_Click: String = "Service_ExchangeItem_Click"
    val Service_TryRaffle_Click: String = "Service_TryRaffle_Click"

    //mine
    val Mine_SignIn_Click: String = "Mine_SignIn_Click"

    //blackboard
    val Blackboard_List_PageShow: String = "Blackboard_List_PageShow"
    val Blackboard_Detail_PageShow: String = "Blackboard_Detail_PageShow"
    /**
     * Listed with the blackboard pages but prefixed Service_, like the other Service_ click keys.
     */
    val Service_Blackboard_Click: String = "Service_Blackboard_Click"

    //TubeRecycle
    val Service_TubeRecycle_Click: String = "Service_TubeRecycle_Click"

    //Popup Menu
    //点击群右上角切换按钮
    val GroupMenu_Switch_Click: String = "GroupMenu_Switch_Click"

    //点击进入商城
    val GroupMenu_Shop_Click: String = "GroupMenu_Shop_Click"

    //点击进入抽奖
    val GroupMenu_Raffle_Click: String = "GroupMenu_Raffle_Click"

    //点击进入公告栏
    val GroupMenu_Blackboard_Click: String = "GroupMenu_Blackboard_Click"

    //点击进入精华帖
    val GroupMenu_Essence_Click: String = "GroupMenu_Essence_Click"

    //点击进入试用
    val GroupMenu_Trial_Click: String = "GroupMenu_Trial_Click"

    //点击进入积分兑换
    val GroupMenu_IntegralExchange_Click: String = "GroupMenu_IntegralExchange_Click"

    //点击进入积分申请
    val GroupMenu_IntegralApply_Click: String = "GroupMenu_IntegralApply_Click"
}
