/*
 * Maps page keys to display names and to the code names and carriers (activity, fragment, Compose
 * screen or dialog) that show each page, and hands out PageDescriptor values for them. The single
 * registrations list is indexed two ways when the object initializes: by key for find and get, and
 * by Binding (code name plus carrier) for resolve, which only succeeds when a binding belongs to
 * exactly one page. Descriptors are built fresh from a registration and one of its bindings on
 * each lookup, and contains checks a descriptor against that same data. validate returns problems
 * with the registrations as messages rather than throwing.
 */
package com.melrovan.core.analytics

/** 页面事实源：登记每个页面的名字与真实代码名字，并给唯一 pageKey。 */
object PageCatalog {
    /**
     * Order matters here: within a registration the first binding is the default used by all, find
     * and get without a code name. The same binding may sit under several keys, as
     * FragmentActiveDetail does under three raffle pages, and resolve then returns null for it.
     */
    private val registrations = listOf(
        page("Splash_Page", "启动页", activity("SplashActivity")),
        page("Home_Page", "首页", fragment("HomeFragment")),
        container("Shop_Home_Page", "商店首页", fragment("StoreFragmentV2")),
        page("Game_List_Page", "游乐园", fragment("ServiceGameFragment")),
        page("Mine_Home_Page", "我的", fragment("UserMineFragment")),
        page("Map_Home_Page", "地图", fragment("ParkFragment")),
        page("BargainShop_List_Page", "捡漏香铺列表", activity("ConvenienceStoreActivity")),
        page("BargainShop_Detail_Page", "捡漏香铺详情", dialog("ConvenienceGoodsPop")),
        page("Raffle_Raffle_List_Page", "抽奖报名列表", fragment("FragmentTryoutGoods")),
        page("Raffle_Raffle_Detail_Page", "抽奖报名详情", fragment("FragmentActiveDetail")),
        page("Raffle_My_Page", "我的抽奖", fragment("FragmentActiveApplied")),
        page("Raffle_Logistics_Page", "抽奖物流信息", dialog("PopWuliu")),
        page("Raffle_Try_List_Page", "试用报名列表", fragment("FragmentTryoutGoods")),
        page("Raffle_Try_Detail_Page", "试用报名详情", fragment("FragmentActiveDetail")),
        page("Raffle_Try_My_Page", "我的报名", fragment("FragmentActiveApplied")),
        page("AlumTube_Home_Page", "铝管回收主页", compose("AluRecycleHomePage")),
        page("AlumTube_MyEnergy_Page", "我的能量值", compose("MyEnergyPage")),
        page("AlumTube_RecycleRecord_List_Page", "我的回收记录", dialog("RecycleRecordsPage")),
        page("AlumTube_Exchange_List_Page", "能量值订单列表", compose("EnergiesRecordsPage")),
        page("AlumTube_RecycleRecord_Edit_Page", "铝管回收编辑", compose("AluRecycleConfigPage")),
        page("AlumTube_RecycleRecord_Confirm_Page", "铝管回收待确认", dialog("ConfirmSubmitDialog"), dialog("AluRecycleDetailSheet")),
        page("AlumTube_RecycleRecord_Detail_Page", "铝管回收详情", dialog("AluRecycleDetailSheet")),
        page("AlumTube_Exchange_Edit_Page", "能量值兑换编辑", compose("ExchangeConfigPage")),
        page("AlumTube_Exchange_Detail_Page", "能量值订单详情", compose("ExchangeOrderDetailPage")),
        page("MembersDay_Page", "会员日", activity("ActivityMemberDayActive")),
        page("GradeAward_Page", "升学奖励", activity("HighSchoolRewardActivity")),
        page("Blackboard_Home_Page", "学园黑板报", compose("BlackboardListScreen")),
        page("Blackboard_Theme_List_Page", "黑板报主题列表", compose("ThemeListScreen")),
        page("Blackboard_Theme_Page", "黑板报主题详情", activity("ThemeActivity")),
        page("Blackboard_Detail_Page", "黑板报详情", activity("BlackboardDetailActivity")),
        page("Blackboard_Post_Page", "黑板报编辑页面", compose("PublishesScreen")),
        page("Blackboard_Post_Item_Page", "黑板报编辑关联商品", compose("CommodityLayout")),
        page("ExchangeItem_List_Page", "学分兑换列表", fragment("IntegralExchangeFragment")),
        page("ExchangeItem_Detail_Page", "学分兑换详情", activity("IntegralDetailActivity"), dialog("PopIntegralDetail")),
        page("FlipPrize_Page", "翻翻乐", activity("ActivityFlipRaffle")),
        page("Shop_Series_Page", "系列", fragment("SeriesFragmentV2")),
        page("Shop_Category_Page", "分类", fragment("Category2Fragment")),
        page("Shop_Hot_Page", "热卖", fragment("HotProductFragment")),
        page("Shop_Cart_Page", "购物车", fragment("CartTabFragment")),
        page("Shop_Detail_Page", "商品详情", activity("GoodsDetailActivity")),
        page("Shop_Package_Page", "商品套餐", dialog("PopGoodsPackage")),
        page("Shop_ItemGroup_Page", "商品组合", activity("CommodityTeamActivity")),
        page("Shop_Search_Page", "搜索", activity("SearchActivity")),
        page("Game_GiftNotice_Page", "奖励通知", activity("GameRewardActivity")),
        page("Game_Puzzle_Page", "拼一拼", fragment("FragmentPuzzleGame")),
        page("Game_Puzzle_Record_Page", "拼一拼游戏记录", dialog("PopPuzzleHistory")),
        page("Game_Puzzle_Rank_Page", "拼一拼排行榜", dialog("PopPuzzleWeekRank"), dialog("PopLastWeekRank")),
        page("Game_MatchBlast_Page", "消消乐", activity("SheepAndSheepActivity")),
        page("Game_MatchBlast_Task_Page", "消消乐周任务", dialog("RewardWeeklyPop")),
        page("Game_MatchBlast_Rank_Page", "消消乐排行榜", dialog("GameRankPop"), dialog("PopPuzzleWeekRank")),
        page("Game_SmallGame_Page", "寻香之旅", activity("FoundPathActivity")),
        page("Game_SmallGame_Rank_Page", "寻香之旅排行榜", dialog("PopRank"), dialog("GameRankPop")),
        page("Game_SmallGame_Record_Page", "寻香之旅游戏记录", dialog("FdRecordPop")),
        page("Game_SmallGame_Answer_Page", "寻香之旅答题页面", dialog("AnswerPop")),
        page("Game_CatchDoll_Page", "抓娃娃", activity("ClawMachineActivity")),
        page("Game_CatchDoll_Record_Page", "抓娃娃记录", dialog("ClawRecordPop")),
        page("IM_Session_List_Page", "会话列表", fragment("MySessionFragment"), fragment("RecentContactsFragment")),
        page("IM_Session_Detail_Page", "会话详情", activity("TeamMessageActivity"), activity("SuperTeamMessageActivity")),
        page("IM_Notification_Page", "消息通知", activity("PlatFormMessageListActivity")),
        page("IM_Session_Info_Page", "群信息页面", activity("GroupSettingActivity")),
        page("IM_Session_Info_TeamMember_Page", "群信息群成员", activity("AdvancedTeamMemberActivity"), activity("GroupMemberActivity")),
        page("IM_Session_Info_TeamAnnouncement_Page", "群信息群公告", activity("AdvancedTeamAnnounceActivity"), activity("AnnounceActivity")),
        page("IM_Session_Info_Essence_Page", "群信息群精华", activity("NicePiecesActivity")),
        page("IM_Session_Info_EditNick_Page", "群信息昵称", activity("AdvancedTeamNicknameActivity"), activity("EditMyNickNameActivity")),
        page("IM_Session_Info_ConversationBG_Page", "群信息背景", activity("SettingChatBackGroundActivity")),
        page("IM_Session_RedPeak_Page", "群红包", activity("SendRedEnvelopeActivity")),
        page("IM_Session_PickDragon_Page", "群接龙", activity("JieLongActivity"), activity("JieLongJoinActivity")),
        page("IM_Session_Info_InviteFriend_Page", "群邀请好友", activity("GroupQRCodeActivity")),
        page("IM_Session_Shop_Page", "群内购", activity("BuyInGroupExhibitionActivity"), activity("BuyInGroupActivity")),
        page("IM_Session_Activity_Page", "群抽奖", fragment("GroupRaffleFragment")),
        page("Mine_Credit_Page", "我的学分", activity("ScoreActivity")),
        page("Get_More_Credit_Page", "获取更多学分", dialog("AcquireScoreDialog")),
        page("Mine_Credit_Rule_Page", "如何获得学分", activity("SimpleWebViewActivity")),
        page("Order_List_Page", "订单列表", fragment("OrderListFragment")),
        page("Order_Detail_Page", "订单详情", activity("OrdersDetailActivity")),
        page("Order_Logistics_Page", "订单物流", activity("WxLogisticsTrackActivity")),
        page("Order_PayResult_Page", "支付结果", activity("PayResultNewActivity"), activity("PayResultActivity")),
        page("AfterSale_List_Page", "售后列表", fragment("OrderTuikuanFragment")),
        page("AfterSale_Detail_Page", "售后详情", activity("OrderRefundDetailActivity")),
        page("AfterSale_Apply_Page", "申请售后", activity("OrderRefundConfirmActivity")),
        page("AfterSale_FreightApply_Page", "运费售后", activity("TuikuanApplyFreightActivity")),
        page("CreditApply_Entry_Page", "学分申请入口", activity("ApplyIntegralActivity")),
        page("CreditApply_Form_Page", "学分申请表单", compose("IntegralApplyScreen")),
        page("CreditApply_Record_Page", "学分申请记录", compose("IntegralRecordScreen")),
        page("CreditApply_Sample_Page", "学分申请截图示例", dialog("PhotoDetailPop")),
        page("CreditApply_Result_Page", "学分申请结果", activity("ApplyScoreResultActivity")),
        page("Credit_AutoTransfer_Page", "学分自动转换", compose("AutoConvertScreen")),
        page("Coupon_My_Page", "我的礼券/优惠券", fragment("CouponFragment")),
        page("Address_List_Page", "收货地址列表", fragment("AddressListFragment")),
        page("Address_Add_Page", "收货地址管理", activity("AddressEditActivity")),
        page("Address_Edit_Page", "收货地址编辑", activity("AddressEditActivity")),
        page("Address_RegionSelect_Page", "选择地区", fragment("AddressAreaFragment")),
        page("OfflineStore_List_Page", "线下门店", compose("OfflineStoreHomePage")),
        page("OfflineStore_Detail_Page", "线下门店详情", dialog("OfflineStoreDetailPop")),
        page("OfflineStore_CitySelect_Page", "城市选择", compose("CitySelectionPage")),
        page("Favorite_List_Page", "我的收藏", fragment("GoodCollectFragment")),
        page("InvitationCode_Page", "邀请码", dialog("PopInvitePeople")),
        page("CustomerService_Chat_Page", "客服会话", activity("P2PMessageActivity")),
        page("Blackboard_My_Page", "我发布的", fragment("BlackBoardMineFragment")),
        page("Mine_Setting_Page", "设置", activity("SettingsActivity")),
        page("Mine_AccountSetting_Page", "账户设置", activity("EditAccountActivity")),
        page("Account_VerifyCode_Page", "验证码校验", activity("VerifyCodeActivity"), fragment("FragmentVerifyCode")),
        page("Account_ResetPassword_Page", "设置密码", activity("SetPassWordActivity")),
        page("Mine_AccountCancel_Page", "注销账号", activity("UnRegisterActivity"), activity("UnRegisterWithPhoneCode")),
        page("Mine_AboutUs_Page", "关于我们", activity("WebViewActivity")),
        page("Mine_Privacy_Page", "隐私政策", activity("BrowserActivity"), activity("WebViewActivity"), activity("SimpleWebViewActivity")),
        page("Mine_User_Agreement", "用户协议", activity("SimpleWebViewActivity")),
        page("Mine_Agreement_Page", "学园公约", activity("WebViewActivity")),
        page("Mine_PushSetting_Page", "消息通知设置", activity("SettingNotificationActivity")),
        page("Mine_PaySetting_Page", "支付设置", activity("ActivityPWDSettings")),
        page("Mine_PayPassword_Page", "支付密码", activity("ActivityPasswordSet")),
        page("Mine_PayPasswordModify_Page", "修改支付密码", activity("ActivityPasswordSet")),
        page("Mine_Archives_Page", "学员档案", activity("UserExtendActivity")),
        page("Mine_AvatarPendant_Page", "我的头像挂件", activity("SettingPendentActivity")),
        page("MemberBenefits_Detail_Page", "会员权益", activity("MembershipIntroductionActivity")),
        page("MemberBenefits_Level_Page", "等级说明", compose("LevelDescriptionScreen")),
        page("MemberBenefits_LevelRule_Page", "会员等级成长说明", activity("BrowserActivity")),
        page("MemberBenefits_Rule_Page", "权益说明", activity("BrowserActivity")),
        page("MemberBenefits_CouponList_Page", "会员权益礼券列表", dialog("MemberCouponPop")),
        page("Member_QRCode_Page", "会员码", activity("MemberCodeActivity")),
        page("Assistant_Chat_Page", "AI 助教", compose("AiChatScreen")),
        page("Assistant_History_Page", "AI 历史会话", dialog("HistoryBottomSheet")),
        page("Assistant_Share_Page", "分享长图", compose("SharePreviewScreen")),
        page("AluminumRecycle_Verify_Page", "铝管核销", compose("VerificationPage")),
        page("BargainShop_Rule_Page", "捡漏香铺规则", activity("BrowserActivity")),
        page("Raffle_InformationConfirm_Page", "抽奖收货信息确认", fragment("FragmentActiveDetail")),
        page("Festival_Activity_Page", "节日活动", activity("ActivityNormalActive")),
        page("Sensory_Garden_Page", "感官花园", activity("ActivityGarden")),
        page("Checkout_Page", "确认订单", fragment("OrderConfirmFragment")),
        page("Order_Search_Page", "订单搜索", activity("OrderSearchActivity")),
        page("Payment_Method_Page", "支付方式", activity("PayPatternActivity")),
        page("Fragrance_Store_Page", "香氛馆", activity("ActivityIndoor")),
    )

    /** 页面目录；页面 key 是唯一标识，每页取第一个绑定。 */
    val all: List<PageDescriptor> = registrations.map { it.defaultDescriptor() }

    /**
     * associateBy keeps the last registration for a repeated key, so for a duplicate key only the
     * later entry is reachable through find and get; validate is where duplicates are reported.
     */
    private val byKey = registrations.associateBy { it.key }

    /**
     * Inverts the catalog so each Binding maps to every registration that lists it, e.g.
     * Binding("AddressEditActivity", ACTIVITY) maps to both Address_Add_Page and
     * Address_Edit_Page.
     */
    private val byBinding = registrations
        .flatMap { registration -> registration.bindings.map { it to registration } }
        .groupBy({ it.first }, { it.second })

    /**
     * These shortcuts call get while the object initializes, so they must stay below registrations
     * and byKey; declared above them, get would read a byKey that is not yet assigned and fail. An
     * unknown key here throws from checkNotNull during initialization.
     */
    @JvmField
    val HOME: PageDescriptor = get("Home_Page")

    /** 商店首页是容器页，默认不启用。 */
    @JvmField
    val SHOP_HOME: PageDescriptor = get("Shop_Home_Page")

    @JvmField
    val GAME_LIST: PageDescriptor = get("Game_List_Page")

    @JvmField
    val MINE_HOME: PageDescriptor = get("Mine_Home_Page")

    @JvmField
    val MAP_HOME: PageDescriptor = get("Map_Home_Page")

    /**
     * Unlike get, returns null for an unknown key instead of throwing, and always uses the first
     * binding.
     */
    fun find(key: String): PageDescriptor? = byKey[key]?.defaultDescriptor()

    /**
     * Throws IllegalStateException when the key is unknown or the code name is not among the
     * page's bindings; with no code name it picks the first binding.
     */
    fun get(key: String, pageCodeName: String? = null): PageDescriptor {
        val registration = checkNotNull(byKey[key]) { "Page key is not registered: $key" }
        val binding = if (pageCodeName != null) {
            // Matches on code name only, ignoring carrier, and takes the first hit:
            // get("Account_VerifyCode_Page", "FragmentVerifyCode") yields the FRAGMENT binding,
            // while leaving the name out yields VerifyCodeActivity as an ACTIVITY.
            checkNotNull(registration.bindings.firstOrNull { it.codeName == pageCodeName }) {
                "Page code name is not registered for $key: $pageCodeName"
            }
        } else {
            registration.bindings.first()
        }
        return registration.descriptor(binding)
    }

    /** 只有当代码名字与载体唯一对应一个页面时才返回。 */
    internal fun resolve(codeName: String, carrier: PageCarrier): PageDescriptor? {
        // Both parts must match, because Binding is a data class compared by value, so a code name
        // under the wrong carrier finds nothing.
        val binding = Binding(codeName, carrier)
        // Zero or several owners both give null: resolve("HomeFragment", FRAGMENT) returns
        // Home_Page, but resolve("FragmentActiveDetail", FRAGMENT) finds three pages and returns
        // null, as does an unregistered name. The descriptor carries the queried binding, so a
        // non-default binding such as GroupMemberActivity comes back as itself rather than as the
        // page's first binding.
        return byBinding[binding].orEmpty().singleOrNull()?.descriptor(binding)
    }

    /**
     * A descriptor counts as registered only if its key, name, enabled flag and code-name/carrier
     * pair all agree with the catalog. Anything built by get, find or resolve passes, while one
     * with a changed name or a carrier other than the registered one fails.
     */
    internal fun contains(page: PageDescriptor): Boolean {
        val registration = byKey[page.key] ?: return false
        return page.name == registration.name &&
            page.enabled == registration.enabled &&
            Binding(page.pageCodeName, page.carrier) in registration.bindings
    }

    /**
     * Collects every problem instead of stopping at the first; an empty list means all
     * registrations passed these checks.
     */
    internal fun validate(): List<String> {
        val errors = mutableListOf<String>()
        // eachCount counts registrations per key, and only keys seen more than once are kept.
        val duplicateKeys = registrations.groupingBy { it.key }.eachCount().filterValues { it > 1 }.keys
        if (duplicateKeys.isNotEmpty()) errors += "Duplicate page keys: $duplicateKeys"
        // Keys must start with an ASCII letter followed by letters, digits or underscores, so
        // "Home_Page" passes but "2Home" or "Home-Page" are reported.
        if (registrations.any { !Regex("""^[A-Za-z][A-Za-z0-9_]*$""").matches(it.key) }) {
            errors += "Invalid page keys: ${registrations.filterNot { Regex("""^[A-Za-z][A-Za-z0-9_]*$""").matches(it.key) }.map { it.key }}"
        }
        if (registrations.any { it.name.isBlank() }) {
            errors += "Blank page names: ${registrations.filter { it.name.isBlank() }.map { it.key }}"
        }
        // Empty bindings make defaultDescriptor throw while all is built during initialization,
        // before validate can be called, so blank code names are what this check can actually
        // report.
        if (registrations.any { it.bindings.isEmpty() || it.bindings.any { binding -> binding.codeName.isBlank() } }) {
            errors += "Invalid page bindings: ${registrations.filter { it.bindings.isEmpty() || it.bindings.any { binding -> binding.codeName.isBlank() } }.map { it.key }}"
        }
        return errors
    }

    /**
     * Registers an enabled page; the bindings keep the order given, which decides the default.
     */
    private fun page(key: String, name: String, vararg bindings: Binding): Registration =
        Registration(key = key, name = name, bindings = bindings.toList())

    /** 容器页默认不启用。 */
    private fun container(key: String, name: String, vararg bindings: Binding): Registration =
        Registration(key = key, name = name, bindings = bindings.toList(), enabled = false)

    /**
     * Each helper tags a code name with the carrier that shows it, so one name under two carriers
     * would be two distinct bindings.
     */
    private fun activity(codeName: String): Binding = Binding(codeName, PageCarrier.ACTIVITY)
    private fun fragment(codeName: String): Binding = Binding(codeName, PageCarrier.FRAGMENT)
    private fun compose(codeName: String): Binding = Binding(codeName, PageCarrier.COMPOSE)
    private fun dialog(codeName: String): Binding = Binding(codeName, PageCarrier.DIALOG)

    /**
     * Value equality lets it serve as the byBinding map key and in the membership check of
     * contains.
     */
    private data class Binding(val codeName: String, val carrier: PageCarrier)

    /**
     * Holds one page's catalog data; enabled defaults to true unless the entry was built through
     * container.
     */
    private data class Registration(
        val key: String,
        val name: String,
        val bindings: List<Binding>,
        val enabled: Boolean = true,
    ) {
        // Throws NoSuchElementException if bindings is empty.
        fun defaultDescriptor(): PageDescriptor = descriptor(bindings.first())

        // Builds a new descriptor from this page's key, name and enabled flag plus the given
        // binding. It does not check that the binding belongs to this registration; get and
        // resolve pass only bindings taken from it or matched against it.
        fun descriptor(binding: Binding): PageDescriptor = PageDescriptor(
            key = key,
            name = name,
            pageCodeName = binding.codeName,
            carrier = binding.carrier,
            enabled = enabled,
        )
    }
}
