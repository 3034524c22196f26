/*
 * Converts exchange responses into results and exchange goods into request items.
 */
@file:JvmName("GoodsExchangeResultKt")

package com.alnolio.app.mall.domain.alurecycle.entity

import com.alnolio.app.mall.data.alurecycle.model.EnergyExchangeDetailResponse
import com.alnolio.app.mall.data.alurecycle.model.ExchangeItemDTO

fun EnergyExchangeDetailResponse.toResultDomain(): GoodsExchangeResult {
    // A missing out-of-stock list becomes empty, so this mapping never yields null despite the
    // nullable type.
    return GoodsExchangeResult(
        id = id,
        noStockItems = noStockVOList?.map { it.toDomain() } ?: emptyList(),
    )
}

/**
 * 转换为请求格式 (ExchangeItemDTO)
 */
fun ExchangeGoods.toRequestVO(): ExchangeItemDTO {
    return ExchangeItemDTO(
        count = this.count,
        id = this.id,
        itemId = this.itemId,
        itemNum = this.itemNum,
    )
}
