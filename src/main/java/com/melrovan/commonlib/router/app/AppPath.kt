/*
 * Route path constants for the app module. Each path begins with "/app", the first segment that
 * ARouter treats as the group. Each string must match its @Route annotation exactly, including
 * case.
 */
package com.melrovan.commonlib.router.app

object AppPath {
    //组
    private const val groupPath: String = "/app"

    //activity
    const val activity_my_order: String = groupPath + "/myOrderActivity"
    const val activity_address: String = groupPath + "/addressListActivity"
    const val activity_my_score: String = groupPath + "/myScoreActivity"
    const val activity_apply_integral: String = groupPath + "/applyIntegralActivity"
    const val activity_aluminium: String = groupPath + "/aluminiumActivity"
    const val activity_active: String = groupPath + "/activeActivity"
    const val activity_coupon: String = groupPath + "/couponActivity"
    const val activity_confirm_order: String = groupPath + "/confirmOrderActivity"
    /**
     * The case differs from its neighbours ("/app/SendMyCardActivity"), and the target's
     * annotation must use the same spelling.
     */
    const val activity_send_card: String = groupPath + "/SendMyCardActivity"

    // todo: 整理这个区域的路由
    const val ACTIVITY_GOODS_DETAIL: String = groupPath + "/goodsDetail"
    const val ACTIVITY_ORDERDETAIL: String = groupPath + "/OrdersDetailActivity"
    const val ACTIVITY_INTEGRAL_APPLY_RESULT: String = groupPath + "/applyIntegralResultActivity"
    const val ACTIVITY_INTEGRAL_CONVERT: String = groupPath + "/IntegralAutoConvertActivity"

    //service
    const val SERVICE_MAIN: String = groupPath + "/AppServices"
    const val SERVICE_TEMP: String = groupPath + "/AppTempServices"
}
