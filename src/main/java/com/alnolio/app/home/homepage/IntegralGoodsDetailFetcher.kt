/*
 * Requests the integral goods detail from memberDayApi. It sends the item's activityPackageId as
 * the single entry of the request map and returns the response unchanged.
 */
package com.alnolio.app.home.homepage

import com.melrovan.core.network.internal.IResponse
import com.melrovan.data.model.IntergralGoodsDetail
import com.alnolio.app.mall.data.api.memberDayApi
import com.alnolio.app.mall.feature.integralexchange.data.IntegralExchangeListBean

internal suspend fun fetchIntegralGoodsDetail(item: IntegralExchangeListBean): IResponse<IntergralGoodsDetail> {
    return memberDayApi.exchangeDetail(mapOf("activityPackageId" to item.activityPackageId))
}
