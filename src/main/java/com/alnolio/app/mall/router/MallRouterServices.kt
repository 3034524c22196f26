/*
 * Exposes mall popups to other modules through an ARouter-registered service that implements
 * MallRouterApi. Each method forwards its arguments unchanged to PopGoodsPackage or
 * PopIntegralDetail, and the caller's callback receives whatever result the popup reports. Nothing
 * is kept between calls.
 */
package com.alnolio.app.mall.router

import android.content.Context
import com.melrovan.commonlib.bean.mall.GoodsBuyNowRequestBean
import com.melrovan.commonlib.router.app.routes.PageConfirmOrderSeq
import com.melrovan.commonlib.router.mall.MallRouterApi
import com.alnolio.app.mall.feature.goods.packages.PopGoodsPackage
import com.alnolio.app.mall.feature.intergrals.PopIntegralDetail
import com.melrovan.commonlib.router.mall.MallPath
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = MallPath.mallCommonService)
class MallRouterServices : MallRouterApi {

    override fun packageGoods(
        id: String,
        memberDayId: String,
        memberDayType: String,
        activitySkuId: String,
        callback: (PageConfirmOrderSeq) -> Unit
    ) {
        PopGoodsPackage.show(id, memberDayId, memberDayType, activitySkuId, callback)
    }

    override fun integralDetail(
        id: String,
        callback: (PageConfirmOrderSeq) -> Unit
    ) {
        PopIntegralDetail.show(id, callback)
    }

    override fun packageCommon(
        activitySkuId: String,
        activityPackageId: String,
        associatedActivityId: String,
        associatedActivityType: String,
        associatedActivityRecordId: String,
        commonCallback: (data: GoodsBuyNowRequestBean) -> Unit
    ) {
        // The literal "common" goes ahead of the caller's arguments, which keep their order. Of
        // the three methods, this is the one whose callback takes a GoodsBuyNowRequestBean rather
        // than a PageConfirmOrderSeq.
        PopGoodsPackage.showCommon(
            "common",
            activitySkuId,
            activityPackageId,
            associatedActivityId,
            associatedActivityType,
            associatedActivityRecordId,
            commonCallback
        )
    }

    /**
     * The service keeps no state, so there is nothing to set up here.
     */
    override fun init(context: Context) {

    }
}
