/*
 * Suspends while memberDayApi.exchangeDetail loads the integral goods detail, sending the given id
 * in the map under the key activityPackageId.
 */
package com.alnolio.app.mall.feature.intergrals

import com.melrovan.core.network.internal.IResponse
import com.melrovan.data.model.IntergralGoodsDetail
import com.alnolio.app.mall.data.api.memberDayApi

/**
 * 积分商品详情弹窗请求
 */
suspend fun exchangeDetailRequest(id: String): IResponse<IntergralGoodsDetail> {
    val map = mapOf("activityPackageId" to id)
    return memberDayApi.exchangeDetail(map)
}
