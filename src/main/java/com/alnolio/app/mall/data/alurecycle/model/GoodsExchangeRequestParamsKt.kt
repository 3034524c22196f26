@file:JvmName("GoodsExchangeRequestParamsKt")

package com.alnolio.app.mall.data.alurecycle.model

import com.alnolio.app.mall.domain.alurecycle.entity.GoodsExchangeParams
import com.alnolio.app.mall.domain.alurecycle.entity.toRequestVO

/**
 * 兑换请求参数扩展：将兑换领域实体转换为数据层请求模型
 * @receiver 兑换请求参数领域实体
 * @return 数据层兑换请求参数
 */
fun GoodsExchangeParams.toRequest(): GoodsExchangeRequestParams {
    // 调用兑换商品项扩展，转换商品列表为数据层DTO
    val exchangeItems = itemList.map { goods ->
        goods.toRequestVO()
    }
    // 构建并返回数据层兑换请求参数
    return GoodsExchangeRequestParams(
        storeInfoId = storeInfoId,
        ExchangeItemListDTO = exchangeItems
    )
}
