/*
 * Route paths for the mall module, all built on the "/Mall" prefix. The first two are provider
 * services and the remaining constants are activity routes.
 */
package com.melrovan.commonlib.router.mall

object MallPath {
    private const val MALL_PATH = "/Mall"

    /**
     * MallProvider.obtain resolves this path and casts the result to MallRouterApi.
     */
    const val mallCommonService = "$MALL_PATH/packageGoodsService"
    /**
     * MemberDayProvider.obtainMemberDayApi resolves this path and casts the result to
     * IMemberDayService.
     */
    const val memberDayService = "$MALL_PATH/memberDayService"


    const val ACTIVITY_USER_ACTIVITY = "$MALL_PATH/NormalActivity"

    const val ACTIVITY_INTEGRAL_DETAIL = "$MALL_PATH/IntegralDetailActivity" //积分商品

    /**
     * MemberDayRoutes.route opens this path with a "memberDayId" string extra.
     */
    const val ACTIVITY_MEMBER_DAY = "$MALL_PATH/MemberActive" //会员专区
    const val ACTIVITY_PACKAGE_ACTIVE= "$MALL_PATH/ActivePackageActivity" //活动包
    const val ACTIVITY_RAFFLE= "$MALL_PATH/Raffle" //抽奖
    const val activity_commodity_group= "$MALL_PATH/commodityGroupActivity" //组合赠送详情

    const val ACTIVITY_SURPRISE_BOX= "$MALL_PATH/SurpriseBoxActivity" //惊喜盲盒
    const val ACTIVITY_CHRISTMAS= "$MALL_PATH/ChristmasActivity" //圣诞节
    const val ACTIVITY_CHRISTMAS2= "$MALL_PATH/ChristmasActivity2" //圣诞节2
    const val ACTIVITY_FESTIVAL = "$MALL_PATH/FestivalActivity"
    const val ACTIVITY_CONVENIENCE_STORE = "$MALL_PATH/ConvenienceStoreActivity" //便利店
    const val ACTIVITY_OFFLINE_STORE = "$MALL_PATH/OfflineStoreActivity" //线下基地
    const val ACTIVITY_ALURECYCLE = "$MALL_PATH/AluRecycleActivity"
    const val ACTIVITY_FRAGRANCE = "$MALL_PATH/FragranceHallActivity"


}
