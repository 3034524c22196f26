package com.alnolio.app.mall.feature.intergrals

import com.melrovan.core.network.internal.IResponse
import com.melrovan.data.model.IntergralGoodsDetail
import com.alnolio.app.mall.data.api.memberDayApi

class PopIntegralDetail {

    /**
     * 积分详情
     * */
    suspend fun queryExchangeDetail(id: String): IResponse<IntergralGoodsDetail> {
        // The id is sent as activityPackageId.
        return memberDayApi.exchangeDetail(mapOf("activityPackageId" to id))
    }
}
