/*
 * Mall operations exposed through the router, each delivering its result by callback. Package
 * purchase data arrives as a GoodsBuyNowRequestBean, and package or points goods arrive as a
 * PageConfirmOrderSeq.
 */
package com.melrovan.commonlib.router.mall

import com.alibaba.android.arouter.facade.template.IProvider
import com.melrovan.commonlib.bean.mall.GoodsBuyNowRequestBean
import com.melrovan.commonlib.router.app.routes.PageConfirmOrderSeq

/**
 * path : /Mall/packageGoodsService
 */
interface MallRouterApi : IProvider {
    fun packageCommon(
        activitySkuId: String,
        activityPackageId: String,
        associatedActivityId: String,
        associatedActivityType: String,
        associatedActivityRecordId: String,
        commonCallback:(data:GoodsBuyNowRequestBean)-> Unit,
    )
    /**
     * Only id and callback are required. The member-day and SKU parameters default to empty
     * strings.
     */
    fun packageGoods(id: String, memberDayId: String = "", memberDayType: String = "", activitySkuId: String = "",callback: (data: PageConfirmOrderSeq) -> Unit)


    /**
     * 获取积分兑换商品
     */
    fun integralDetail(id: String, callback: (data: PageConfirmOrderSeq) -> Unit)
}
